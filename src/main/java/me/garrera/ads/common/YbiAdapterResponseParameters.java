package me.garrera.ads.common;

/**
 * Handed in by the mediation host for each load and show.
 */
public interface YbiAdapterResponseParameters {

    String getAdUnitId();

    String getThirdPartyAdPlacementId();

    boolean hasUserConsent();
}
