/*
 * Reports the adapter and network SDK versions from Config, and answers the mediation init request
 * by checking whether BrireFenSDK already reports itself initialized, without starting it here.
 */
package com.ironsource.adapters.custom.brirefen;

import android.content.Context;

import com.brirefen.sdk.BrireFenSDK;
import com.ironsource.adapters.custom.internal.Config;
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrors;

public class BrireFenCustomAdapter extends BaseAdapter {
    @Override
    public String getAdapterVersion() {
        return Config.IS_ADAPTER_VERSION;
    }

    @Override
    public String getNetworkSDKVersion() {
        return Config.NETWORK_SDK_VERSION;
    }

    @Override
    public void init(AdData adData, Context containerActivityContext, NetworkInitializationListener listener) {
        // Init succeeds only if the SDK was initialized before this call; otherwise it fails with
        // the missing-params error code and a fixed message.
        if (BrireFenSDK.isSdkInitialized()) {
            listener.onInitSuccess();
        } else {
            listener.onInitFailed(AdapterErrors.ADAPTER_ERROR_MISSING_PARAMS, "Missing parameters");
        }
    }
}
