/*
 * Builds the three parallel arrays that the callback takes, each indexed like packNames. On
 * success each slot is filled from the state map by name, and the query's totalBytes is passed on.
 * On failure every error slot gets the same mapped code, the statuses keep their int default of
 * zero, and totalBytes is 0.
 */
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
class StatusQueryListener implements OnCompleteListener<AssetPackStates> {
    private final IAssetPackManagerStatusQueryCallback callback;
    private final String[] packNames;

    StatusQueryListener(IAssetPackManagerStatusQueryCallback iAssetPackManagerStatusQueryCallback, String[] packNames) {
        this.callback = iAssetPackManagerStatusQueryCallback;
        // The caller's array is passed back to the callback unchanged, so the names line up with
        // the result arrays.
        this.packNames = packNames;
    }

    @Override
    public void onComplete(Task<AssetPackStates> task) {
        // Allocated before the branch, so both paths report arrays of packNames.length; an empty
        // name list still gives one callback with empty arrays.
        int[] statuses = new int[this.packNames.length];
        int[] errorCodes = new int[this.packNames.length];
        if (!task.isSuccessful()) {
            Arrays.fill(errorCodes, AssetPackManagerWrapper.getErrorCode(task.getException()));
            this.callback.onStatusResult(0, this.packNames, statuses, errorCodes);
            return;
        }
        AssetPackStates states = task.getResult();
        // The loop follows the order of the names, not of the map: for names {b, a}, statuses[0]
        // is b's status whatever order the map holds them in.
        for (int i = 0; i < this.packNames.length; i++) {
            AssetPackState state = states.packStates().get(this.packNames[i]);
            statuses[i] = state.status();
            errorCodes[i] = state.errorCode();
        }
        this.callback.onStatusResult(states.totalBytes(), this.packNames, statuses, errorCodes);
    }
}
