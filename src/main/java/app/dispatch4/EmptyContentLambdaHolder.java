package app.dispatch4;

/**
 * Holds one shared composable lambda wrapper around EmptyContent, so every use refers to the same
 * instance and key.
 */
public abstract class EmptyContentLambdaHolder {
    public static final G0.f_2 emptyContentLambda;

    static {
        EmptyContent content = EmptyContent.INSTANCE;
        // The numeric key identifies this lambda in composition and must stay unique and stable.
        emptyContentLambda = new G0.f_2(content, -658342041, false);
    }
}
