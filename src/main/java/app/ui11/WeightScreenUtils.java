package app.ui11;

import androidx.compose.runtime.Composer;
import app.connectivity2.LabelResolver;
import kotlin.jvm.functions.Function0;
import weight.WeightInputState;

/** The weight input in the compiled form app.callbacks.DispatchLambda kind 17 calls. */
public final class WeightScreenUtils {
    private WeightScreenUtils() {
    }

    /** No file gives its look: it shows its title key. */
    public static void WeightInput(LabelResolver labelResolver, WeightInputState state, Function0 onConfirm, Function0 onDismiss,
            Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("WeightInput", null, composer, changed);
    }
}
