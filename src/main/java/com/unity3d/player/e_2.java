package com.unity3d.player;

import android.app.Activity;

import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Hands the answer to the mobile-data question on: accepted when the dialog ended with RESULT_OK.
 */
class e_2 implements OnSuccessListener<Integer> {
    private final IAssetPackManagerMobileDataConfirmationCallback a;

    e_2(IAssetPackManagerMobileDataConfirmationCallback iAssetPackManagerMobileDataConfirmationCallback) {
        this.a = iAssetPackManagerMobileDataConfirmationCallback;
    }

    @Override
    public void onSuccess(Integer result) {
        this.a.onMobileDataConfirmationResult(result == Activity.RESULT_OK);
    }
}
