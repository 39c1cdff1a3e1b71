// Stand-in for Prebid Mobile: the server that bids come from.
package org.prebid.mobile;

public class Host {
    final String url;

    private Host(String url) {
        this.url = url;
    }

    // A custom host at this URL.
    public static Host a(String url) {
        return new Host(url);
    }
}
