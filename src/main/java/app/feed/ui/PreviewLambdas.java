package app.feed.ui;

/**
 * Holds the preview content lambda, wrapped once under a fixed key.
 */
public abstract class PreviewLambdas {
    public static final G0.f_2 lambda;

    static {
        ContentLambda source = ContentLambda.previewContent;
        lambda = new G0.f_2(source, -378373488, false);
    }
}
