/*
 * The three arrays share their indexes with assetPackNames; totalBytes is one figure for the whole
 * query.
 */
package com.unity3d.player;

/**
 * Implemented by Unity's player: the answer to one state query, an entry per pack asked for.
 */
public interface IAssetPackManagerStatusQueryCallback {
    void onStatusResult(long totalBytes, String[] assetPackNames, int[] statuses, int[] errorCodes);
}
