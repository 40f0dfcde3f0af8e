package app.components;

import Za.DropdownControl;
import Za.SliderControl;
import Za.ToggleControl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.progress.MaterialTheme;
import app.ui10.TaskComposables;

/**
 * The settings control card (TaskComposables.ControlCard) in the compiled form that hand-compiled
 * screens call: a(modifier, title, subtitle, tone, toggle, dropdown, slider, actionLabel, enabled,
 * composer, changed, defaults); the arguments and flags are ControlCard's own.
 */
public final class SettingsItemHelper {
    private SettingsItemHelper() {
    }

    public static void a(Modifier modifier, String title, String subtitle, MaterialTheme tone, ToggleControl toggle,
            DropdownControl dropdown, SliderControl slider, String actionLabel, boolean enabled, Composer composer,
            int changed, int defaults) {
        TaskComposables.ControlCard(modifier, title, subtitle, tone, toggle, dropdown, slider, actionLabel, enabled,
                composer, changed, defaults);
    }
}
