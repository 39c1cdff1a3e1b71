/*
 * Checks an encrypted client ID and then starts Prebid and Google Mobile Ads, reporting the
 * outcome through a listener. setClientId must come before initialize. The ID is Base64-decoded,
 * decrypted with AES, and must read "mi_" or "ma_" plus eleven digits. The mode and account ID are
 * then kept in static fields. The Prebid callback sends SUCCESS or FAILED, and success sets flags
 * so that later calls answer SUCCESS at once.
 */
package com.brirefen.sdk;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import core.Constants;

import com.brirefen.sdk.enums.SdkInitializationStatus;
import com.brirefen.sdk.listeners.OnSdkInitializationListener;
import com.google.android.gms.ads.MobileAds;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.prebid.mobile.Host;
import org.prebid.mobile.PrebidMobile;

public class BrireFenSDK {
    private static String clientId;
    public static boolean sdkInitialized;
    private static boolean mobileAdsInitialized;
    public static String accountId;
    private static boolean miMode;
    private static boolean initialized;

    /**
     * mobileAdsInitialized turns true only in the completion callback, so each call made before
     * that callback runs starts a new thread.
     */
    private static void initializeMobileAds(Context context) {
        if (mobileAdsInitialized) {
            return;
        }

        new Thread(
                () -> MobileAds.initialize(context, initializationStatus -> mobileAdsInitialized = true)
        ).start();
    }

    /**
     * Runs only after validateClientId passes. Only a SUCCEEDED status sets both flags, so a later
     * initialize call after a failure repeats the Prebid setup.
     */
    private static void initializePrebid(Context context, String orbUrl, OnSdkInitializationListener onSdkInitializationListener) {
        if (initialized) {
            onSdkInitializationListener.onSdkInitializationComplete(SdkInitializationStatus.SUCCESS);
            return;
        }
        PrebidMobile.b("YOUR_PREBID_ACCOUNT_ID");
        PrebidMobile.a("https://prebid-server-test-j.prebid.org/status");
        PrebidMobile.a(Host.a(orbUrl));

        PrebidMobile.a(context, status -> {
            if (status == org.prebid.mobile.api.data.InitializationStatus.SUCCEEDED) {
                onSdkInitializationListener.onSdkInitializationComplete(SdkInitializationStatus.SUCCESS);
                Log.d(Constants.TAG, "BrireFen SDK Initialized successfully!");
                sdkInitialized = true;
                initialized = true;
            } else {
                Log.d(Constants.TAG, "BrireFen SDK Initialization failed!");
                onSdkInitializationListener.onSdkInitializationComplete(SdkInitializationStatus.FAILED);
            }
        });
    }

    public static boolean isMiMode() {
        return miMode;
    }

    /**
     * Any Base64 or decryption exception returns false. Example: plaintext "mi_12345678901" sets
     * miMode true and accountId "12345678901", while "ma_123" fails the digit check.
     */
    public static boolean validateClientId(String clientId) {
        if (clientId == null) {
            Log.e(Constants.TAG, "Client ID has not been set!");
            return false;
        }

        String decryptedIdentifier;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Constants.ENCRYPTION_KEY.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] result = cipher.doFinal(Base64.decode(clientId, Base64.DEFAULT));
            decryptedIdentifier = new String(result);
        } catch (Exception e) {
            Log.e(Constants.TAG, "Client ID is invalid!");
            return false;
        }

        // Expected form: "mi_" or "ma_" followed by an 11-digit account ID
        String[] parts = decryptedIdentifier.split("_");
        // A plaintext like "mi_1_2" splits into three parts and is rejected.
        if (parts.length == 2 && (parts[0].equals("mi") || parts[0].equals("ma"))) {
            if (parts[1].matches("\\d{11}")) {
                // These fields are written only on full success, so a failed check leaves earlier
                // values in place.
                miMode = parts[0].equals("mi");
                accountId = parts[1];
                return true;
            } else {
                Log.e(Constants.TAG, "Client ID is invalid!");
            }
        } else {
            Log.e(Constants.TAG, "Client ID is invalid!");
        }
        return false;
    }

    /**
     * Returns without calling the listener when orbUrl or the stored client ID is null, or when
     * validation fails.
     */
    public static void initialize(String orbUrl, Context context, OnSdkInitializationListener onSdkInitializationListener) {
        if (orbUrl == null) {
            Log.e(Constants.TAG, "oRTB URL cannot be empty!");
            return;
        }
        if (clientId == null) {
            Log.e(Constants.TAG, "Client ID has not been set!");
            return;
        }
        if (initialized) {
            Log.d(Constants.TAG, "BrireFen SDK Initialized successfully!");
            onSdkInitializationListener.onSdkInitializationComplete(SdkInitializationStatus.SUCCESS);
            return;
        }

        if (!validateClientId(clientId)) {
            return;
        }

        initializePrebid(context, orbUrl, onSdkInitializationListener);

        // Started without waiting for the Prebid callback, so it runs even if Prebid later reports
        // failure.
        initializeMobileAds(context);
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static void setClientId(String clientId) {
        BrireFenSDK.clientId = clientId;
    }
}
