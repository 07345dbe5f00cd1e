// Stand-in for the desugar runtime's com.google.devtools.build.android.desugar.runtime.ThrowableExtension
// (added by the Android desugarer, not served). It hands on to Throwable's own methods.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
