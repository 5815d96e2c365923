/*
 * Receives an adapter's initialization outcome: either it finished, or it failed with a
 * YbiException.
 */
package me.garrera.ads.common;

public interface YbiAdapterInitializationListener {

    void onInitializationFinished();

    void onInitializationFailed(YbiException error);
}
