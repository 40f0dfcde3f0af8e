package app.compose.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The library composables SwitchLambda calls in their compiled form (with the Composer and the
 * changed flags), which its Kotlin, compiled with the Compose plugin, cannot call itself.
 */
public final class SwitchLambdaBridges {
    private SwitchLambdaBridges() {
    }

    /** androidx.compose.material ProvideTextStyle(style) { content() }. */
    public static void ProvideTextStyle(TextStyle style, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        androidx.compose.material.TextKt.ProvideTextStyle(style, content, composer, changed);
    }
}
