package me.garrera.ads.common;

import java.util.Map;

/**
 * Handed in by the mediation host: the network's server parameters and the user's consent.
 */
public interface YbiAdapterInitializationParameters {

    Map<String, ?> getServerParameters();

    boolean hasUserConsent();
}
