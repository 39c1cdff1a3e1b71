/*
 * Reads the network's ad unit out of the AdData that LevelPlay passes in.
 */
package com.ironsource.adapters.custom.utils;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

public class Utils {
    // The key under which LevelPlay hands on the ad unit that the publisher set for this network.
    private static final String AD_UNIT_ID = "adUnitId";

    /**
     * Returns the stored value as is, untrimmed and unchecked.
     */
    public static String getAdUnitFromAdData(AdData adData) {
        return adData.getString(AD_UNIT_ID);
    }
}
