/*
 * Handles the result of a state query made for one pack before it is downloaded. A failed query is
 * reported as FAILED, with zero sizes and progress and the wrapper's mapped error code. A
 * successful query either reports a COMPLETED pack straight away, or records the pack in the
 * wrapper's downloadingPacks and asks the manager to fetch it. downloadingPacks and statusListener
 * are the state shared with DownloadStatusListener, which removes finished packs and clears the
 * listener under the same wrapper lock.
 */
package com.unity3d.player;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Collections;

/**
 * Starts one pack's download once its state is known. A pack already COMPLETED is reported as it
 * is; any other is tracked and fetched, its updates reaching the callback through the wrapper's
 * one registered DownloadStatusListener.
 */
class DownloadRequestListener implements OnCompleteListener<AssetPackStates> {
    private final IAssetPackManagerDownloadStatusCallback callback;
    private final String packName;

    DownloadRequestListener(IAssetPackManagerDownloadStatusCallback iAssetPackManagerDownloadStatusCallback, String packName) {
        this.callback = iAssetPackManagerDownloadStatusCallback;
        this.packName = packName;
    }

    @Override
    public void onComplete(Task<AssetPackStates> task) {
        if (!task.isSuccessful()) {
            this.callback.onStatusUpdate(this.packName, AssetPackStatus.FAILED, 0, 0, 0, AssetPackManagerWrapper.getErrorCode(task.getException()));
            return;
        }
        // Looks the pack up by the name it was asked for, so the callback hears about this pack
        // only.
        AssetPackState state = task.getResult().packStates().get(this.packName);
        if (state.status() == AssetPackStatus.COMPLETED) {
            this.callback.onStatusUpdate(state.name(), state.status(), state.totalBytesToDownload(), state.bytesDownloaded(), state.transferProgressPercentage(), state.errorCode());
            return;
        }
        // The static instance is the object DownloadStatusListener locks when it changes the same
        // two fields.
        AssetPackManagerWrapper wrapper = AssetPackManagerWrapper.instance;
        Object listener;
        // Adding the pack and reading or creating the listener happen under one lock, so a
        // terminal update cannot empty the set and null the listener in between.
        synchronized (wrapper) {
            wrapper.downloadingPacks.add(this.packName);
            // Only the first pack in flight creates the listener; later packs reuse it until the
            // set empties and the field is cleared.
            if (wrapper.statusListener == null) {
                wrapper.statusListener = wrapper.a(this.callback);
            }
            // Read inside the lock, because a terminal update may set the field to null once the
            // lock is free.
            listener = wrapper.statusListener;
        }
        // Taken after the wrapper's lock is let go: DownloadStatusListener is always locked before
        // the wrapper.
        synchronized (listener) {
            ((DownloadStatusListener) listener).callbacks.add(this.callback);
        }
        // Fetch comes last, after the pack is tracked and the callback registered, so the first
        // progress update already finds both.
        wrapper.assetPackManager.fetch(Collections.singletonList(this.packName));
    }
}
