package app.dispatch4;

/**
 * Holds one shared composable wrapper around ErrorNodeRenderer with a fixed key.
 */
public abstract class ErrorContentLambdaHolder {
    public static final G0.f_2 errorContentLambda;

    static {
        ErrorNodeRenderer content = ErrorNodeRenderer.INSTANCE;
        // The key must stay stable and distinct from other lambdas such as emptyContentLambda.
        errorContentLambda = new G0.f_2(content, 314285987, false);
    }
}
