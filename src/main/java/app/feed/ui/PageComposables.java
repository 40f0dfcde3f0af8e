package app.feed.ui;

/**
 * Holds two content lambdas, each wrapped once in a G0.f_2 with its own fixed key.
 */
public abstract class PageComposables {
    public static final G0.f_2 primaryLambda;
    public static final G0.f_2 secondaryLambda;

    static {
        ContentLambda primary = ContentLambda.primaryContent;
        primaryLambda = new G0.f_2(primary, -1459371590, false);
        ContentLambda secondary = ContentLambda.secondaryContent;
        secondaryLambda = new G0.f_2(secondary, 833483964, false);
    }
}
