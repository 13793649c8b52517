package com.dordarix.vpn;

/** The build's constants that the code reads (Android's build would generate this class). */
public final class BuildConfig {
    public static final int VERSION_CODE = 112;
    /** The distribution chain that the backend's auth links are asked for. */
    public static final String CHAIN_ID = "android";
}
