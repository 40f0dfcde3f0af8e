package app.feed.ui;

/**
 * Holds the theme content lambda, wrapped once under a fixed key.
 */
public abstract class ThemeLambdas {
    public static final G0.f_2 lambda;

    static {
        ContentLambda source = ContentLambda.themeContent;
        lambda = new G0.f_2(source, -585956062, false);
    }
}
