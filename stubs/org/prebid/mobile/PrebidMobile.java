// Stand-in for Prebid Mobile, under the member names the SDK calls; no served Prebid has them.
package org.prebid.mobile;

import android.content.Context;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

/**
 * Keeps the settings and calls no server: initializing succeeds when the host is an http(s) URL.
 */
public class PrebidMobile {
    private static String accountId;
    private static String statusEndpoint;
    private static Host host;
    private static boolean initialized;

    // The Prebid server account.
    public static void b(String accountId) {
        PrebidMobile.accountId = accountId;
    }

    // The URL at which the server reports its status.
    public static void a(String statusEndpoint) {
        PrebidMobile.statusEndpoint = statusEndpoint;
    }

    public static void a(Host host) {
        PrebidMobile.host = host;
    }

    public static void a(Context context, SdkInitializationListener listener) {
        initialized = host != null && host.url != null && host.url.matches("https?://.+");
        // The listener runs before this call returns; the real SDK reports only after its status
        // request ends.
        listener.onInitializationComplete(initialized ? InitializationStatus.SUCCEEDED : InitializationStatus.FAILED);
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }
}
