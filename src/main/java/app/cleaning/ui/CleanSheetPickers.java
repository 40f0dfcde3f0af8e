package app.cleaning.ui;

import androidx.compose.runtime.Composer;
import app.api.TextKey;
import app.cooking.ui.PickerSize;
import app.filter.CleaningOption;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The option pickers of the robot's clean sheet (CleanSheetContent, which calls them as
 * PickerAndSerialUtils.OptionSheet): app.screens2's value picker (showValuePicker) in its compiled
 * form, with the Composer and the changed and default flags, which Kotlin compiled with the
 * Compose plugin cannot pass itself. Choices given as CleaningOption rows are offered as the
 * values they stand for, so the one chosen now is marked and the handler gets the value.
 */
public final class CleanSheetPickers {
    private CleanSheetPickers() {
    }

    /** showValuePicker(title, options, selected, note, size, header, onClose, onSelect). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void OptionSheet(
            TextKey title,
            List options,
            Object selected,
            TextKey note,
            PickerSize size,
            Function3 header,
            Function0 onClose,
            Function1 onSelect,
            Composer composer,
            int changed,
            int defaults) {
        List values = new ArrayList(options.size());
        for (Object option : options) {
            values.add(option instanceof CleaningOption ? ((CleaningOption) option).option : option);
        }
        app.screens2.PickerAndSerialUtilsKt.showValuePicker(title, values, selected, note, size, header, onClose, onSelect,
                composer, changed, defaults);
    }
}
