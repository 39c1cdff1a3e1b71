/*
 * Both methods split on one test: NO_FILL maps to LevelPlay's no-fill type and its no-ads code,
 * and every other AdError2 maps to the internal type and code. That includes null, because the ==
 * test against NO_FILL is then false.
 */
package com.ironsource.adapters.custom.utils;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrors;
import com.ironsource.mediationsdk.logger.IronSourceError;

import model.AdError2;

/**
 * Maps a load error to the type and code LevelPlay expects.
 */
public class ErrorUtils {
    public static AdapterErrorType getISAdapterErrorCode(AdError2 adError) {
        return adError == AdError2.NO_FILL ? AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL : AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL;
    }

    /**
     * Uses the same test as getISAdapterErrorCode, so one error always gives a matching type and
     * code.
     */
    public static int getISErrorCode(AdError2 adError) {
        return adError == AdError2.NO_FILL ? IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW : AdapterErrors.ADAPTER_ERROR_INTERNAL;
    }
}
