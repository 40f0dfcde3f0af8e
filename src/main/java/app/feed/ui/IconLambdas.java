/*
 * Wraps the shared iconContent lambda once, at class initialisation, in a ComposableLambdaImpl
 * under a fixed key.
 */
package app.feed.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconLambdas {
    public static final ComposableLambdaImpl lambda;

    static {
        ContentLambda source = ContentLambda.iconContent;
        lambda = new ComposableLambdaImpl(974358530, false, source);
    }
}
