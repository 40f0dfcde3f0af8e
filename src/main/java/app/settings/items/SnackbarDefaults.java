package app.settings.items;

/**
 * Holds one shared composable style built once at class load.
 */
public abstract class SnackbarDefaults {

    static {
        RecalibrateContentLambda recalibratecontentlambda = RecalibrateContentLambda.DEFAULT;
        defaultStyle = new G0.f_2(recalibratecontentlambda, -831748604, false);
    }

    public static final G0.f_2 defaultStyle;
}
