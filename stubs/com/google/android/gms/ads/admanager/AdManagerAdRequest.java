// Stand-in for Google Mobile Ads: an Ad Manager request, which here fills from no server by the ad
// unit's form alone.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

import java.util.regex.Pattern;

public class AdManagerAdRequest {
    // Ad Manager's rule: /<network code>/<code>, the code of letters, digits and _ - . * / \ ! : ( )
    private static final Pattern AD_UNIT = Pattern.compile("/\\d+/[A-Za-z0-9_\\-.*/\\\\!:()]+");
    // Ad Manager's code for an invalid request.
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdManagerAdRequest() {
    }

    /**
     * Null when the request fills for this ad unit, else the error it fails with.
     */
    public LoadAdError check(String adUnitId) {
        boolean fills = adUnitId != null && AD_UNIT.matcher(adUnitId).matches();
        return fills ? null : new LoadAdError(ERROR_CODE_INVALID_REQUEST);
    }

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
