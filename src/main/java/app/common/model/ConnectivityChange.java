package app.common.model;

/**
 * The type of the fourth argument of the top bar that {@link ScreenContentLambda} redraws (its
 * header style slot); no file gives it members or builds one.
 */
public final class ConnectivityChange {
}
