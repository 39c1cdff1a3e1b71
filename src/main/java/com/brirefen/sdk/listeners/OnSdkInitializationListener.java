/*
 * Callback receiving the initialization result from BrireFenSDK's initialize path.
 */
package com.brirefen.sdk.listeners;

import com.brirefen.sdk.enums.SdkInitializationStatus;

public interface OnSdkInitializationListener {
    void onSdkInitializationComplete(SdkInitializationStatus status);
}
