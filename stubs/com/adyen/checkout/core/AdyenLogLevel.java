// Stand-in, not app code: Adyen Checkout core's AdyenLogLevel (the levels of the checkout SDK's
// logger, with the android.util.Log priority of each). Adyen Checkout is not served here.
package com.adyen.checkout.core;

public enum AdyenLogLevel {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7),
    NONE(Integer.MAX_VALUE);

    private final int priority;

    AdyenLogLevel(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
