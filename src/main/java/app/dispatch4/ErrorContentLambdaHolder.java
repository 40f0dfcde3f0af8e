/*
 * Holds a single ComposableLambdaImpl around ErrorNodeRenderer, built when the class loads, with a
 * fixed key and without tracking.
 */
package app.dispatch4;

public abstract class ErrorContentLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl errorContentLambda;

    static {
        ErrorNodeRenderer content = ErrorNodeRenderer.INSTANCE;
        errorContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(314285987, false, content);
    }
}
