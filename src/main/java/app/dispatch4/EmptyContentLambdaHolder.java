/*
 * Wraps the empty content block once in a ComposableLambdaImpl, with a fixed key and tracking
 * turned off, when the class initialises.
 */
package app.dispatch4;

public abstract class EmptyContentLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl emptyContentLambda;

    static {
        EmptyContent content = EmptyContent.INSTANCE;
        emptyContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-658342041, false, content);
    }
}
