package app.main;

import composition.ComposableLambda;

/**
 * Shares one wrapper per status screen; each fixed key keeps the wrapper's identity steady across
 * builds.
 */
public abstract class ErrorScreenHolder {
    public static final ComposableLambda forceUpdateScreen;
    public static final ComposableLambda offlineScreen;
    public static final ComposableLambda servicesUnavailableScreen;

    static {
        ErrorScreenLambda errorScreenLambda = ErrorScreenLambda.offline;
        // Keys must stay distinct and unchanged, or the composer may treat different screens as
        // the same one.
        offlineScreen = new ComposableLambda(errorScreenLambda, 126919493, false);
        ErrorScreenLambda errorScreenLambda2 = ErrorScreenLambda.servicesUnavailable;
        servicesUnavailableScreen = new ComposableLambda(errorScreenLambda2, 1421338340, false);
        ErrorScreenLambda errorScreenLambda3 = ErrorScreenLambda.forceUpdate;
        forceUpdateScreen = new ComposableLambda(errorScreenLambda3, -284791262, false);
    }
}
