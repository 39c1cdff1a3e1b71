/*
 * Receives every asset pack state change for as long as it is registered with the manager.
 * Terminal states take the pack out of the wrapper's downloadingPacks. When the set empties, the
 * listener is unregistered and the wrapper's statusListener is cleared, so the next download
 * creates a new one. Every update, terminal or not, is copied into a StatusUpdateTask, along with
 * a copy of the callback set, and posted to a Handler on the stored looper. For example, with
 * packs a and b in flight, a completing leaves {b} and the listener stays; b failing then empties
 * the set and unregisters it.
 */
package com.unity3d.player;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.util.HashSet;

/**
 * Forwards asset pack state updates to registered callbacks on a fixed looper, and stops tracking
 * a pack once it reaches one of three terminal statuses.
 */
class DownloadStatusListener implements AssetPackStateUpdateListener {
    /**
     * Starts with the constructor's callback, and DownloadRequestListener adds more under this
     * object's lock. One set serves all packs, so each callback hears updates for every tracked
     * pack, and a callback added twice is held once.
     */
    HashSet callbacks;
    final AssetPackManagerWrapper wrapper;
    /**
     * Fixed at construction; every delivery runs on this looper's thread.
     */
    private Looper looper;

    public DownloadStatusListener(AssetPackManagerWrapper assetPackManagerWrapper, IAssetPackManagerDownloadStatusCallback iAssetPackManagerDownloadStatusCallback, Looper looper) {
        this.wrapper = assetPackManagerWrapper;
        this.callbacks = new HashSet();
        this.callbacks.add(iAssetPackManagerDownloadStatusCallback);
        this.looper = looper;
    }

    @Override
    public void onStateUpdate(AssetPackState assetPackState) {
        // Lock order is this listener first, then the wrapper's static instance. Keep that order
        // wherever both locks are taken.
        synchronized (this) {
            // Other statuses, such as downloading or pending, only forward the update and keep the
            // pack tracked.
            if (assetPackState.status() == AssetPackStatus.COMPLETED || assetPackState.status() == AssetPackStatus.FAILED || assetPackState.status() == AssetPackStatus.UNKNOWN) {
                // Stop tracking the pack; unregister once no tracked packs remain.
                synchronized (AssetPackManagerWrapper.instance) {
                    this.wrapper.downloadingPacks.remove(assetPackState.name());
                    if (this.wrapper.downloadingPacks.isEmpty()) {
                        Object listener = this.wrapper.statusListener;
                        // A null field fails instanceof, so nothing is unregistered in that case.
                        if (listener instanceof DownloadStatusListener) {
                            this.wrapper.assetPackManager.unregisterListener((AssetPackStateUpdateListener) listener);
                        }
                        // Clears the wrapper's listener reference even when it was not a
                        // DownloadStatusListener, so the next registration starts fresh.
                        this.wrapper.statusListener = null;
                    }
                }
            }
            // With no callbacks nothing is posted, but the terminal bookkeeping above has already
            // run.
            if (this.callbacks.size() != 0) {
                // Delivery runs on the looper captured when the listener was created, not on the
                // thread that reported the update.
                Handler handler = new Handler(this.looper);
                // Posts a snapshot of the callback set, so changes to the set after this point do
                // not affect the queued delivery.
                HashSet snapshot = (HashSet) this.callbacks.clone();
                // A terminal update is still delivered, even though the pack has just stopped
                // being tracked.
                handler.post(new StatusUpdateTask(snapshot, assetPackState.name(), assetPackState.status(), assetPackState.totalBytesToDownload(), assetPackState.bytesDownloaded(), assetPackState.transferProgressPercentage(), assetPackState.errorCode()));
            }
        }
    }
}
