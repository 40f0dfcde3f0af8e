package app.feed.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds two content lambdas, each wrapped once in a ComposableLambdaImpl with its own fixed key.
 */
public abstract class PageComposables {
    public static final ComposableLambdaImpl primaryLambda;
    public static final ComposableLambdaImpl secondaryLambda;

    static {
        ContentLambda primary = ContentLambda.primaryContent;
        primaryLambda = new ComposableLambdaImpl(-1459371590, false, primary);
        ContentLambda secondary = ContentLambda.secondaryContent;
        secondaryLambda = new ComposableLambdaImpl(833483964, false, secondary);
    }
}
