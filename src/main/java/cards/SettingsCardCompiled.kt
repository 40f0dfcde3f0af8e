package cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import widgets.TaskScreenCompose

/**
 * [SettingsCard] in its compiled form, as hand-compiled composables call it: [defaults] bit 0
 * leaves the modifier, bit 2 the highlight to their defaults.
 */
fun SettingsCard(
    modifier: Modifier?, config: CardConfig, highlighted: Boolean, content: Function2<Composer, Int, *>,
    composer: Composer, changed: Int, defaults: Int,
) {
    val mod = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    TaskScreenCompose.settingsCard(mod, config, defaults and 4 == 0 && highlighted, content, composer)
}
