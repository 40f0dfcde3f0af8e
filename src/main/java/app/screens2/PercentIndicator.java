package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui11.AppTextKt;

/**
 * The percent indicator in the compiled form that app.device.ui.PercentIndicatorLambda calls
 * (a Java bridge: Kotlin compiled with the Compose plugin cannot be called so): the whole
 * [percent] as text with a percent sign ("45%"), in the app's text (app.ui11.AppText) with its
 * defaults, under [modifier].
 */
public final class PercentIndicator {
    private PercentIndicator() {
    }

    /** Every AppText parameter after the text is left to its default (bits 2 to 11 of the mask). */
    private static final int TEXT_DEFAULTS = 0xFFC;

    public static void Content(int percent, int changed, Modifier modifier, Composer composer) {
        AppTextKt.appTextCompiled(modifier, percent + "%", null, null, 0L, 0, 0f, 0.0, 0, 0, 0f, 0.0,
                composer, changed, 0, TEXT_DEFAULTS);
    }
}
