/*
 * Stand-in for the Facebook SDK (not served by the registries this project builds from). The app
 * only switches its automatic start on and starts it; the stand-in keeps those two states.
 */
package com.facebook;

public final class FacebookSdk {

    private static boolean autoInitEnabled, initialized;

    public static void setAutoInitEnabled(boolean flag) {
        autoInitEnabled = flag;
    }

    public static void fullyInitialize() {
        initialized = autoInitEnabled;
    }
}
