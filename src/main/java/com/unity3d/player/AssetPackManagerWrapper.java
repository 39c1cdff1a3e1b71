package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.play.core.assetpacks.AssetPackException;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * Process-wide singleton around the Play asset pack manager. Only getInstance() creates it.
 */
class AssetPackManagerWrapper implements t {
    static AssetPackManagerWrapper d;
    AssetPackManager a;
    /**
     * Holds the registered listener object or null. c_2 sets it back to null once no packs are
     * tracked.
     */
    Object c;
    HashSet b;

    @Override
    public Object a(IAssetPackManagerDownloadStatusCallback iAssetPackManagerDownloadStatusCallback) {
        // The listener is bound to the calling thread's looper, so status callbacks are delivered
        // on that thread.
        c_2 downloadStatusListener = new c_2(this, iAssetPackManagerDownloadStatusCallback, Looper.myLooper());
        this.a.registerListener(downloadStatusListener);
        return downloadStatusListener;
    }

    private AssetPackManagerWrapper(Context context) {
        // A second construction throws, so getInstance() is the only way to get the instance.
        if (d == null) {
            this.a = AssetPackManagerFactory.getInstance(context);
            this.b = new HashSet();
            return;
        }
        throw new RuntimeException("AssetPackManagerWrapper should be created only once. Use getInstance() instead.");
    }

    /**
     * Walks the cause chain to the first AssetPackException and returns its code. If the chain
     * ends without one, it returns -100.
     */
    static int a(Throwable throwable) {
        while (!(throwable instanceof AssetPackException)) {
            throwable = throwable.getCause();
            if (throwable == null) {
                return -100;
            }
        }
        return ((AssetPackException) throwable).getErrorCode();
    }

    public static t getInstance(Context context) {
        if (d == null) {
            d = new AssetPackManagerWrapper(context);
        }
        return d;
    }

    @Override
    public String a(String packName) {
        AssetPackLocation packLocation = this.a.getPackLocation(packName);
        // A pack with no location yields an empty string instead of null.
        return packLocation == null ? "" : packLocation.assetsPath();
    }

    @Override
    public void a(Activity activity, IAssetPackManagerMobileDataConfirmationCallback iAssetPackManagerMobileDataConfirmationCallback) {
        this.a.showCellularDataConfirmation(activity).addOnSuccessListener(new e_2(iAssetPackManagerMobileDataConfirmationCallback));
    }

    @Override
    public void a(Object listener) {
        // Only listeners created by a(callback) are unregistered. Any other object is ignored.
        if (listener instanceof c_2) {
            this.a.unregisterListener((c_2) listener);
        }
    }

    @Override
    public void a(String[] packNames) {
        this.a.cancel(Arrays.asList(packNames));
    }

    @Override
    public void a(String[] packNames, IAssetPackManagerDownloadStatusCallback iAssetPackManagerDownloadStatusCallback) {
        // One query per pack, so each completion listener knows which pack name it is reporting.
        for (String packName : packNames) {
            this.a.getPackStates(Collections.singletonList(packName)).addOnCompleteListener(new f_2(iAssetPackManagerDownloadStatusCallback, packName));
        }
    }

    @Override
    public void a(String[] packNames, IAssetPackManagerStatusQueryCallback iAssetPackManagerStatusQueryCallback) {
        // A single query for all names, answered by one completion listener.
        this.a.getPackStates(Arrays.asList(packNames)).addOnCompleteListener(new h(iAssetPackManagerStatusQueryCallback, packNames));
    }

    @Override
    public void b(String packName) {
        this.a.removePack(packName);
    }
}
