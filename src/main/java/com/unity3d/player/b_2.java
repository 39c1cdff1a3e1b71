package com.unity3d.player;

import java.util.HashSet;

/**
 * Delivers one status update to each callback of the snapshot that c_2 posts.
 */
class b_2 implements Runnable {
    private final HashSet a;
    private final String b;
    private final int c;
    private final long d;
    private final long e;
    private final int f;
    private final int g;

    b_2(HashSet callbacks, String packName, int status, long totalBytes, long bytesDownloaded, int transferProgress, int errorCode) {
        this.a = callbacks;
        this.b = packName;
        this.c = status;
        this.d = totalBytes;
        this.e = bytesDownloaded;
        this.f = transferProgress;
        this.g = errorCode;
    }

    @Override
    public void run() {
        for (Object callback : this.a) {
            ((IAssetPackManagerDownloadStatusCallback) callback).onStatusUpdate(this.b, this.c, this.d, this.e, this.f, this.g);
        }
    }
}
