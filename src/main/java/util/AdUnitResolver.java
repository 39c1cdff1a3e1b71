/*
 * Joins the account and an already encoded unit with a hyphen: 12345678901 and level+end give
 * 12345678901-level+end.
 */
package util;

import com.brirefen.sdk.BrireFenSDK;

/**
 * Gives the oRTB config id that the fallback loaders ask the server for.
 */
public class AdUnitResolver {
    public static String resolve(String encodedAdUnit) {
        return BrireFenSDK.accountId + "-" + encodedAdUnit;
    }
}
