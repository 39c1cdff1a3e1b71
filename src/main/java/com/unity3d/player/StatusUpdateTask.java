/*
 * Captures one AssetPackState's values at post time, so callbacks see the state as it was when it
 * was received, not a later one. run() walks the snapshot set and calls each callback with the
 * same arguments. Because a HashSet keeps no order, no callback is sure to be called first.
 */
package com.unity3d.player;

import java.util.HashSet;

/**
 * Delivers one status update to each callback of the snapshot that DownloadStatusListener posts.
 */
class StatusUpdateTask implements Runnable {
    private final HashSet callbacks;
    private final String packName;
    private final int status;
    private final long totalBytes;
    private final long bytesDownloaded;
    private final int transferProgress;
    private final int errorCode;

    StatusUpdateTask(HashSet callbacks, String packName, int status, long totalBytes, long bytesDownloaded, int transferProgress, int errorCode) {
        this.callbacks = callbacks;
        this.packName = packName;
        this.status = status;
        this.totalBytes = totalBytes;
        this.bytesDownloaded = bytesDownloaded;
        this.transferProgress = transferProgress;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        for (Object callback : this.callbacks) {
            ((IAssetPackManagerDownloadStatusCallback) callback).onStatusUpdate(this.packName, this.status, this.totalBytes, this.bytesDownloaded, this.transferProgress, this.errorCode);
        }
    }
}
