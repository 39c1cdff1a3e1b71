/*
 * Runs only when the task succeeds, because it is an OnSuccessListener. A failed task therefore
 * never reaches the callback through this class.
 */
package com.unity3d.player;

import android.app.Activity;

import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Hands the answer to the mobile-data question on: accepted when the dialog ended with RESULT_OK.
 */
class MobileDataConfirmationListener implements OnSuccessListener<Integer> {
    private final IAssetPackManagerMobileDataConfirmationCallback callback;

    MobileDataConfirmationListener(IAssetPackManagerMobileDataConfirmationCallback iAssetPackManagerMobileDataConfirmationCallback) {
        this.callback = iAssetPackManagerMobileDataConfirmationCallback;
    }

    @Override
    public void onSuccess(Integer result) {
        // The boxed Integer is unboxed for the comparison: RESULT_OK (-1) gives true,
        // RESULT_CANCELED (0) gives false, and a null result would throw NullPointerException.
        this.callback.onMobileDataConfirmationResult(result == Activity.RESULT_OK);
    }
}
