/*
 * Overloads of a and one b differ only in their parameter types: a single pack name, arrays of
 * names, an Activity, and the three callback interfaces. Listener values appear as Object, so the
 * interface itself names no Play Core type.
 */
package com.unity3d.player;

import android.app.Activity;

/**
 * What Unity's player calls for Play asset packs; getInstance hands out the implementation.
 */
interface t {
    Object a(IAssetPackManagerDownloadStatusCallback iAssetPackManagerDownloadStatusCallback);

    String a(String packName);

    void a(Activity activity, IAssetPackManagerMobileDataConfirmationCallback iAssetPackManagerMobileDataConfirmationCallback);

    void a(Object listener);

    void a(String[] packNames);

    void a(String[] packNames, IAssetPackManagerDownloadStatusCallback iAssetPackManagerDownloadStatusCallback);

    void a(String[] packNames, IAssetPackManagerStatusQueryCallback iAssetPackManagerStatusQueryCallback);

    void b(String packName);
}
