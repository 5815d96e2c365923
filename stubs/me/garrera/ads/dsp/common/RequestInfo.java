// Stand-in for the Garrera DSP SDK, which no registry here serves: what the DSP tells of a request.
package me.garrera.ads.dsp.common;

public class RequestInfo {

    private final String requestID;
    private final String ironSourceAppID;
    private final String ironSourceInterstitialPlacementID;
    private final String ironSourceRewardedPlacementID;
    private final String yandexInterstitialUnitID;
    private final String yandexRewardedUnitID;

    public RequestInfo(String requestID, String ironSourceAppID, String ironSourceInterstitialPlacementID,
                       String ironSourceRewardedPlacementID, String yandexInterstitialUnitID, String yandexRewardedUnitID) {
        this.requestID = requestID;
        this.ironSourceAppID = ironSourceAppID;
        this.ironSourceInterstitialPlacementID = ironSourceInterstitialPlacementID;
        this.ironSourceRewardedPlacementID = ironSourceRewardedPlacementID;
        this.yandexInterstitialUnitID = yandexInterstitialUnitID;
        this.yandexRewardedUnitID = yandexRewardedUnitID;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getIronSourceAppID() {
        return ironSourceAppID;
    }

    public String getIronSourceInterstitialPlacementID() {
        return ironSourceInterstitialPlacementID;
    }

    public String getIronSourceRewardedPlacementID() {
        return ironSourceRewardedPlacementID;
    }

    public String getYandexInterstitialUnitID() {
        return yandexInterstitialUnitID;
    }

    public String getYandexRewardedUnitID() {
        return yandexRewardedUnitID;
    }
}
