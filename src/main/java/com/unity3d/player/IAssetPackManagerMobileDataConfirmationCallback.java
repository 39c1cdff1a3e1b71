/*
 * Gets true only for RESULT_OK; cancelling or any other result gives false.
 */
package com.unity3d.player;

/**
 * Implemented by Unity's player: whether the user accepted downloading over mobile data.
 */
public interface IAssetPackManagerMobileDataConfirmationCallback {
    void onMobileDataConfirmationResult(boolean accepted);
}
