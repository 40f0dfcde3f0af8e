/*
 * Wraps the shared buttonContent lambda once, when the class is initialised, in a
 * ComposableLambdaImpl under a fixed key.
 */
package app.feed.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonLambdas {
    public static final ComposableLambdaImpl lambda;

    static {
        ContentLambda source = ContentLambda.buttonContent;
        lambda = new ComposableLambdaImpl(-1034809331, false, source);
    }
}
