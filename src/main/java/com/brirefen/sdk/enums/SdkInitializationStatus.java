/*
 * Initialization outcomes, of which BrireFenSDK reports only SUCCESS and FAILED.
 */
package com.brirefen.sdk.enums;

public enum SdkInitializationStatus {
    SUCCESS,
    FAILED,
    NOT_INITIALIZED
}
