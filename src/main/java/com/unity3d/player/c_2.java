package com.unity3d.player;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;

import java.util.HashSet;

/**
 * Forwards asset pack state updates to registered callbacks on a fixed looper, and stops tracking
 * a pack once it reaches one of three terminal statuses.
 */
class c_2 implements AssetPackStateUpdateListener {
    HashSet a;
    final AssetPackManagerWrapper c;
    private Looper b;

    public c_2(AssetPackManagerWrapper assetPackManagerWrapper, IAssetPackManagerDownloadStatusCallback iAssetPackManagerDownloadStatusCallback, Looper looper) {
        this.c = assetPackManagerWrapper;
        HashSet hashSet = new HashSet();
        this.a = hashSet;
        hashSet.add(iAssetPackManagerDownloadStatusCallback);
        this.b = looper;
    }

    @Override
    public void onStateUpdate(AssetPackState assetPackState) {
        // Lock order is this listener first, then the wrapper's static instance. Keep that order
        // wherever both locks are taken.
        synchronized (this) {
            if (assetPackState.status() == 4 || assetPackState.status() == 5 || assetPackState.status() == 0) {
                // Stop tracking the pack; unregister once no tracked packs remain.
                synchronized (AssetPackManagerWrapper.d) {
                    this.c.b.remove(assetPackState.name());
                    if (this.c.b.isEmpty()) {
                        AssetPackManagerWrapper assetPackManagerWrapper = this.c;
                        Object listener = assetPackManagerWrapper.c;
                        if (listener instanceof c_2) {
                            assetPackManagerWrapper.a.unregisterListener((AssetPackStateUpdateListener) listener);
                        }
                        // Clears the wrapper's listener reference even when it was not a c_2, so
                        // the next registration starts fresh.
                        this.c.c = null;
                    }
                }
            }
            if (this.a.size() != 0) {
                // Delivery runs on the looper captured when the listener was created, not on the
                // thread that reported the update.
                Handler handler = new Handler(this.b);
                // Posts a snapshot of the callback set, so changes to the set after this point do
                // not affect the queued delivery.
                HashSet hashSet = (HashSet) this.a.clone();
                handler.post(new b_2(hashSet, assetPackState.name(), assetPackState.status(), assetPackState.totalBytesToDownload(), assetPackState.bytesDownloaded(), assetPackState.transferProgressPercentage(), assetPackState.errorCode()));
            }
        }
    }
}
