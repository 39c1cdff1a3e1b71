/*
 * Turns a raw ad unit into the pieces the loaders use: a trimmed key, a URL-encoded key, and the
 * Ad Manager path. encodeAdUnit and getAdUnitId read the static BrireFenSDK.accountId, so their
 * results depend on a client ID having been validated first.
 */
package util;

import com.brirefen.sdk.BrireFenSDK;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import model.AdError2;

/**
 * Maps a mediation ad unit to the ids of the two loaders, and Ad Manager's error codes to AdError2.
 */
public class AdErrorMapper {
    // Ad Manager's code for a request that got no ad.
    private static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Only trims: a blank unit such as two spaces becomes an empty string, which encodeAdUnit then
     * refuses.
     */
    public static String toAdUnitKey(String adUnit) {
        return adUnit == null ? null : adUnit.trim();
    }

    /**
     * Null when there is nothing to load: no key, or no account from a validated client ID.
     */
    public static String encodeAdUnit(String adUnitKey) {
        if (adUnitKey == null || adUnitKey.isEmpty() || BrireFenSDK.accountId == null) {
            return null;
        }
        // URLEncoder turns a space into a plus sign, so level end becomes level+end.
        return URLEncoder.encode(adUnitKey, StandardCharsets.UTF_8);
    }

    // The Ad Manager ad unit path: the account is the network code.
    public static String getAdUnitId(String adUnitKey) {
        // For account 12345678901 and key level_end this gives /12345678901/level_end, the path
        // the interstitial test passes to InterstitialObriVex.
        return "/" + BrireFenSDK.accountId + "/" + adUnitKey;
    }

    public static AdError2 mapError(int code) {
        // Every code other than 3 becomes INTERNAL_ERROR.
        return code == ERROR_CODE_NO_FILL ? AdError2.NO_FILL : AdError2.INTERNAL_ERROR;
    }
}
