/*
 * Holds one shared composable lambda, built once at class load by wrapping
 * RecalibrateContentLambda.DEFAULT in a ComposableLambdaImpl.
 */
package app.settings.items;

public abstract class SnackbarDefaults {

    static {
        RecalibrateContentLambda recalibratecontentlambda = RecalibrateContentLambda.DEFAULT;
        defaultStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-831748604, false, recalibratecontentlambda);
    }

    public static final androidx.compose.runtime.internal.ComposableLambda defaultStyle;
}
