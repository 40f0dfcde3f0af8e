package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.cooking.ui.PickerSize2;
import app.picker.PickerOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The segmented picker (SegmentedPicker) in the compiled form that hand-compiled screens call:
 * g(modifier, _, _, size, options, selectedValue, onValueChange, composer, changed, defaults). The
 * two flags have no counterpart in SegmentedPicker and are not used; a null size is LARGE, a null
 * selection selects nothing.
 */
public final class StepRouter {
    private StepRouter() {
    }

    public static void g(Modifier modifier, boolean flag1, boolean flag2, PickerSize2 size, PickerOptions options,
            String selectedValue, Function1<Object, Unit> onValueChange, Composer composer, int changed, int defaults) {
        SegmentedPickerKt.SegmentedPicker(modifier == null ? Modifier.Companion : modifier,
                size == null ? PickerSize2.LARGE : size, options, selectedValue == null ? "" : selectedValue,
                onValueChange, composer, 0, 0);
    }
}
