/*
 * Wraps the Play asset pack manager as one process-wide instance and hands it pack-location
 * lookups, cancel and remove requests, state queries, listener registration and the cellular-data
 * prompt. Asynchronous results come back through listener objects attached to the returned tasks,
 * each carrying the caller's callback. Construction must go through getInstance, because the
 * constructor throws once an instance exists. getErrorCode turns a failure throwable into an asset
 * pack error code.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.play.core.assetpacks.AssetPackException;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.model.AssetPackErrorCode;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

class AssetPackManagerWrapper implements t {
    static AssetPackManagerWrapper instance;
    AssetPackManager assetPackManager;
    /**
     * Holds the registered listener object or null. DownloadStatusListener sets it back to null once
     * no packs are tracked.
     */
    Object statusListener;
    HashSet downloadingPacks;

    @Override
    public Object a(IAssetPackManagerDownloadStatusCallback iAssetPackManagerDownloadStatusCallback) {
        // The listener keeps the calling thread's looper, which is null on a thread that has none.
        DownloadStatusListener downloadStatusListener = new DownloadStatusListener(this, iAssetPackManagerDownloadStatusCallback, Looper.myLooper());
        this.assetPackManager.registerListener(downloadStatusListener);
        // The returned object is the handle that a(Object) takes later to unregister this
        // listener.
        return downloadStatusListener;
    }

    private AssetPackManagerWrapper(Context context) {
        if (instance == null) {
            this.assetPackManager = AssetPackManagerFactory.getInstance(context);
            this.downloadingPacks = new HashSet();
            return;
        }
        // getInstance assigns instance only after the constructor returns, so this check fails
        // only on a second direct construction.
        throw new RuntimeException("AssetPackManagerWrapper should be created only once. Use getInstance() instead.");
    }

    /**
     * Walks the cause chain to the first AssetPackException and returns its code. If the chain
     * ends without one, it returns INTERNAL_ERROR.
     */
    static int getErrorCode(Throwable throwable) {
        // The throwable must not be null: a null argument fails the instanceof test and getCause()
        // then throws. For example, a RuntimeException whose cause is an AssetPackException yields
        // that cause's code.
        while (!(throwable instanceof AssetPackException)) {
            throwable = throwable.getCause();
            if (throwable == null) {
                return AssetPackErrorCode.INTERNAL_ERROR;
            }
        }
        return ((AssetPackException) throwable).getErrorCode();
    }

    /**
     * Only the first call's context is used; contexts passed on later calls are ignored.
     */
    public static t getInstance(Context context) {
        if (instance == null) {
            instance = new AssetPackManagerWrapper(context);
        }
        return instance;
    }

    @Override
    public String a(String packName) {
        AssetPackLocation packLocation = this.assetPackManager.getPackLocation(packName);
        // A pack with no location gives an empty string rather than null, so callers must test for
        // emptiness.
        return packLocation == null ? "" : packLocation.assetsPath();
    }

    @Override
    public void a(Activity activity, IAssetPackManagerMobileDataConfirmationCallback iAssetPackManagerMobileDataConfirmationCallback) {
        // Only a success listener is attached, so a failed confirmation task reaches no callback.
        this.assetPackManager.showCellularDataConfirmation(activity).addOnSuccessListener(new MobileDataConfirmationListener(iAssetPackManagerMobileDataConfirmationCallback));
    }

    @Override
    public void a(Object listener) {
        // Any other object, including null, is ignored without error.
        if (listener instanceof DownloadStatusListener) {
            this.assetPackManager.unregisterListener((DownloadStatusListener) listener);
        }
    }

    @Override
    public void a(String[] packNames) {
        this.assetPackManager.cancel(Arrays.asList(packNames));
    }

    @Override
    public void a(String[] packNames, IAssetPackManagerDownloadStatusCallback iAssetPackManagerDownloadStatusCallback) {
        // Each name gets its own getPackStates query and DownloadRequestListener, so results
        // arrive per pack; an empty array sends no request.
        for (String packName : packNames) {
            this.assetPackManager.getPackStates(Collections.singletonList(packName)).addOnCompleteListener(new DownloadRequestListener(iAssetPackManagerDownloadStatusCallback, packName));
        }
    }

    @Override
    public void a(String[] packNames, IAssetPackManagerStatusQueryCallback iAssetPackManagerStatusQueryCallback) {
        // All names go into one query, and the whole array is handed to a single listener.
        this.assetPackManager.getPackStates(Arrays.asList(packNames)).addOnCompleteListener(new StatusQueryListener(iAssetPackManagerStatusQueryCallback, packNames));
    }

    @Override
    public void b(String packName) {
        // No listener is attached to the removal task, so its outcome is not reported.
        this.assetPackManager.removePack(packName);
    }
}
