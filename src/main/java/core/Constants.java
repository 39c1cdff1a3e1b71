/*
 * Static constants; TestSdk encrypts its test client IDs with ENCRYPTION_KEY.
 */
package core;

/**
 * Values shared across the SDK.
 */
public class Constants {
    public static final String TAG = "BrireFenSDK";
    // AES key of the client IDs; 16 bytes, so AES-128.
    public static final String ENCRYPTION_KEY = "BrireFenClientK1";
}
