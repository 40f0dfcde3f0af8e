package common;

import kotlin.ResultKt;

/** The result checks of compiled suspend lambdas, under the name they call (kotlin's throwOnFailure). */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Rethrows the failure that a resumed result holds; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
