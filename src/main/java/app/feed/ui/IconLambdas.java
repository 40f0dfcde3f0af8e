package app.feed.ui;

/**
 * Holds the icon content lambda, wrapped once under a fixed key.
 */
public abstract class IconLambdas {
    public static final G0.f_2 lambda;

    static {
        ContentLambda source = ContentLambda.iconContent;
        lambda = new G0.f_2(source, 974358530, false);
    }
}
