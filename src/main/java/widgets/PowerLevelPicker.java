package widgets;

import androidx.compose.runtime.Composer;
import app.power.PowerLevelPickerViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The power level picker in its compiled form, as the hand-compiled screens call it (Kotlin compiled
 * with the Compose plugin cannot call a composable's compiled form; Java can): it draws
 * {@link PowerLevelContentKt#PowerLevelPickerContent} in the given composer.
 */
@SuppressWarnings("unchecked")
public final class PowerLevelPicker {
    private PowerLevelPicker() {
    }

    public static void show(PowerLevelPickerViewState viewState, String header, Function1<Object, ?> onValueChanged,
            Composer composer, int changed) {
        PowerLevelContentKt.PowerLevelPickerContent(viewState, header, (Function1<Object, Unit>) onValueChanged, composer, 0);
    }
}
