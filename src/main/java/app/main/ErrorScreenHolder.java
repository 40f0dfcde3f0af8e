/*
 * Builds three composable lambdas once, in the static initializer, each around one shared
 * ErrorScreenLambda instance, so the offline, services-unavailable and force-update screens exist
 * before any field is read. Each ComposableLambdaImpl gets its own numeric key and false as its
 * second argument.
 */
package app.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ErrorScreenHolder {
    public static final ComposableLambda forceUpdateScreen;
    public static final ComposableLambda offlineScreen;
    public static final ComposableLambda servicesUnavailableScreen;

    static {
        ErrorScreenLambda errorScreenLambda = ErrorScreenLambda.offline;
        offlineScreen = new ComposableLambdaImpl(126919493, false, errorScreenLambda);
        ErrorScreenLambda errorScreenLambda2 = ErrorScreenLambda.servicesUnavailable;
        servicesUnavailableScreen = new ComposableLambdaImpl(1421338340, false, errorScreenLambda2);
        ErrorScreenLambda errorScreenLambda3 = ErrorScreenLambda.forceUpdate;
        forceUpdateScreen = new ComposableLambdaImpl(-284791262, false, errorScreenLambda3);
    }
}
