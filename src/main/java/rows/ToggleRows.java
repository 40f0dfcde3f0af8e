package rows;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The switch at the end of a settings row, in the compiled form its callers use (an explicit
 * composer and changed flags): a material switch showing [checked], flippable only when [enabled],
 * that runs [onToggle] when flipped. A Java bridge, since Kotlin source can't call a library
 * composable in its compiled form.
 */
public final class ToggleRows {
    private ToggleRows() {
    }

    public static void toggle(boolean enabled, boolean checked, Function0<?> onToggle, Composer composer, int changed) {
        // Defaults mask: thumbContent (8), colors (32) and interactionSource (64) are left to the
        // switch; modifier and enabled are given.
        SwitchKt.Switch(checked, value -> {
            onToggle.invoke();
            return Unit.INSTANCE;
        }, Modifier.Companion, null, enabled, null, null, composer, 0, 104);
    }
}
