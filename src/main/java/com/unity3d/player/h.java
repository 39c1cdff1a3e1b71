package com.unity3d.player;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Arrays;

/**
 * Answers a state query with one result for all names asked for, in their order. A failed query
 * gives each name the error code and the status UNKNOWN.
 */
class h implements OnCompleteListener<AssetPackStates> {
    private final IAssetPackManagerStatusQueryCallback a;
    private final String[] b;

    h(IAssetPackManagerStatusQueryCallback iAssetPackManagerStatusQueryCallback, String[] packNames) {
        this.a = iAssetPackManagerStatusQueryCallback;
        this.b = packNames;
    }

    @Override
    public void onComplete(Task<AssetPackStates> task) {
        int[] statuses = new int[this.b.length];
        int[] errorCodes = new int[this.b.length];
        if (!task.isSuccessful()) {
            Arrays.fill(errorCodes, AssetPackManagerWrapper.a(task.getException()));
            this.a.onStatusResult(0, this.b, statuses, errorCodes);
            return;
        }
        AssetPackStates states = task.getResult();
        for (int i = 0; i < this.b.length; i++) {
            AssetPackState state = states.packStates().get(this.b[i]);
            statuses[i] = state.status();
            errorCodes[i] = state.errorCode();
        }
        this.a.onStatusResult(states.totalBytes(), this.b, statuses, errorCodes);
    }
}
