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
 * one registered c_2.
 */
class f_2 implements OnCompleteListener<AssetPackStates> {
    private final IAssetPackManagerDownloadStatusCallback a;
    private final String b;

    f_2(IAssetPackManagerDownloadStatusCallback iAssetPackManagerDownloadStatusCallback, String packName) {
        this.a = iAssetPackManagerDownloadStatusCallback;
        this.b = packName;
    }

    @Override
    public void onComplete(Task<AssetPackStates> task) {
        if (!task.isSuccessful()) {
            this.a.onStatusUpdate(this.b, AssetPackStatus.FAILED, 0, 0, 0, AssetPackManagerWrapper.a(task.getException()));
            return;
        }
        AssetPackState state = task.getResult().packStates().get(this.b);
        if (state.status() == AssetPackStatus.COMPLETED) {
            this.a.onStatusUpdate(state.name(), state.status(), state.totalBytesToDownload(), state.bytesDownloaded(), state.transferProgressPercentage(), state.errorCode());
            return;
        }
        AssetPackManagerWrapper wrapper = AssetPackManagerWrapper.d;
        Object listener;
        synchronized (wrapper) {
            wrapper.b.add(this.b);
            if (wrapper.c == null) {
                wrapper.c = wrapper.a(this.a);
            }
            listener = wrapper.c;
        }
        // Taken after the wrapper's lock is let go: c_2 is always locked before the wrapper.
        synchronized (listener) {
            ((c_2) listener).a.add(this.a);
        }
        wrapper.a.fetch(Collections.singletonList(this.b));
    }
}
