/*
 * Stand-in for androidx MultiDex (not served by the registries this project builds from). Android
 * 5.0 and later, and the JVM, load every dex/class path entry themselves, so there is nothing to
 * install.
 */
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    public static void install(Context context) {
    }
}
