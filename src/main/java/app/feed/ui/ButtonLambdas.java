package app.feed.ui;

/**
 * Holds the button content lambda, wrapped once under a fixed key.
 */
public abstract class ButtonLambdas {
    public static final G0.f_2 lambda;

    static {
        ContentLambda source = ContentLambda.buttonContent;
        lambda = new G0.f_2(source, -1034809331, false);
    }
}
