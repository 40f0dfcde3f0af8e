/*
 * Wraps the shared previewContent lambda once, at class initialisation, in a ComposableLambdaImpl
 * under a fixed key.
 */
package app.feed.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PreviewLambdas {
    public static final ComposableLambdaImpl lambda;

    static {
        ContentLambda source = ContentLambda.previewContent;
        lambda = new ComposableLambdaImpl(-378373488, false, source);
    }
}
