package widgets;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The power level hint dialog in its compiled form, as the hand-compiled screens call it (Kotlin
 * compiled with the Compose plugin cannot call a composable's compiled form; Java can): it draws
 * {@link PowerLevelContentKt#PowerLevelDialogContent} in the given composer.
 */
@SuppressWarnings("unchecked")
public final class PowerLevelDialog {
    private PowerLevelDialog() {
    }

    public static void show(app.power.PowerLevelDialog dialog, Function0<?> onDismiss, Composer composer, int changed) {
        PowerLevelContentKt.PowerLevelDialogContent(dialog, (Function0<Unit>) onDismiss, composer, 0);
    }
}
