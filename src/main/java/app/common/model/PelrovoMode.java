package app.common.model;

/**
 * The type of the second argument of the top bar that {@link ScreenContentLambda} redraws (its
 * title style slot); no file gives it members or builds one.
 */
public final class PelrovoMode {
}
