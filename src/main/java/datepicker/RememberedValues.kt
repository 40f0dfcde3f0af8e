package datepicker

import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import topbar.BackHandlerState

/** The back action of a screen, in its compiled form ([ComposeUtils.createEntry]). */
fun rememberBackNavigation(composer: Composer, node: Boolean, onBack: () -> Any?, contentDescription: String?, defaults: Int): BackHandlerState =
    ComposeUtils.createEntry(composer, node, onBack, contentDescription, defaults)

/** The text of label [label] by [resolver], remembered in the group [key] of [composer]'s composition. */
fun rememberLabel(key: Int, resolver: LabelResolver, label: String, composer: Composer): String {
    composer.startReplaceGroup(key)
    val changed = composer.changed(resolver) or composer.changed(label)
    var value = composer.rememberedValue()
    if (changed || value === Composer.Empty) {
        value = resolver.getLabel(label)
        composer.updateRememberedValue(value)
    }
    composer.endReplaceGroup()
    return value as String
}
