/*
 * Wraps the shared themeContent lambda once, at class initialisation, in a ComposableLambdaImpl
 * under a fixed key.
 */
package app.feed.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThemeLambdas {
    public static final ComposableLambdaImpl lambda;

    static {
        ContentLambda source = ContentLambda.themeContent;
        lambda = new ComposableLambdaImpl(-585956062, false, source);
    }
}
