// Stand-in for Prebid Mobile: why an ad failed.
package org.prebid.mobile.api.exceptions;

public class AdException extends Exception {
    /**
     * Takes only a message; the real exception also takes an error type.
     */
    public AdException(String message) {
        super(message);
    }
}
