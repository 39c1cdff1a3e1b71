/*
 * Fixed version strings handed back for the adapter and for the network SDK.
 */
package com.ironsource.adapters.custom.internal;

/**
 * Versions the adapter reports to LevelPlay.
 */
public class Config {
    public static final String IS_ADAPTER_VERSION = "1.0.0";
    public static final String NETWORK_SDK_VERSION = "1.0.0";
}
