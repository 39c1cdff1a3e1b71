/*
 * The status is an AssetPackStatus value; sizes and progress are zero when a request failed before
 * any state was known.
 */
package com.unity3d.player;

/**
 * Implemented by Unity's player: told of each status change of a pack being downloaded.
 */
public interface IAssetPackManagerDownloadStatusCallback {
    void onStatusUpdate(String assetPackName, int status, long totalBytes, long bytesDownloaded, int transferProgress, int errorCode);
}
