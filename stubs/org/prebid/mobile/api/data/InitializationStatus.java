// Stand-in for Prebid Mobile: how initializing ended.
package org.prebid.mobile.api.data;

/**
 * Has no server status warning value, unlike the real enum.
 */
public enum InitializationStatus {
    SUCCEEDED,
    FAILED
}
