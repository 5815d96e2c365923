package me.garrera.ads.common;

import java.util.Map;

/**
 * Extra values that a network reports with a load failure.
 */
public interface ExternalInfo {

    Map<String, Object> getInfo();
}
