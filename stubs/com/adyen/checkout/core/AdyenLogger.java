// Stand-in, not app code: Adyen Checkout core's AdyenLogger (the checkout SDK's logger: it writes
// to android.util.Log what reaches the level set, and nothing by default). Adyen Checkout is not
// served here.
package com.adyen.checkout.core;

import android.util.Log;

public abstract class AdyenLogger {

    /** The logger the checkout code writes through. */
    public static AdyenLogger logger = new DefaultLogger();

    public abstract void setLogLevel(AdyenLogLevel level);

    public abstract boolean shouldLog(AdyenLogLevel level);

    public abstract void log(AdyenLogLevel level, String tag, String message, Throwable throwable);

    private static final class DefaultLogger extends AdyenLogger {
        private AdyenLogLevel minLevel = AdyenLogLevel.NONE;

        @Override
        public void setLogLevel(AdyenLogLevel level) {
            minLevel = level;
        }

        @Override
        public boolean shouldLog(AdyenLogLevel level) {
            return level != AdyenLogLevel.NONE && level.getPriority() >= minLevel.getPriority();
        }

        @Override
        public void log(AdyenLogLevel level, String tag, String message, Throwable throwable) {
            Log.println(level.getPriority(), tag,
                    throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
        }
    }
}
