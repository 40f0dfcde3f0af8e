package controls

import androidx.compose.runtime.Composer
import topbar.BackHandlerState

/** The top bar and section actions of the compiled-form remote screens. */
object TopBarActions {
    /** The back action of a screen: [onClick] (read out as [contentDescription]) while it is shown. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun backAction(composer: Composer, isClose: Boolean, onClick: () -> Unit, contentDescription: String?, defaults: Int): BackHandlerState =
        BackHandlerState(onClick, contentDescription)

    /** A section's on/off switch, shown [checked] and handing each change to [onChange]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun toggleAction(composer: Composer, disabled: Boolean, checked: Boolean, visible: Boolean, onChange: Any?): SectionToggle =
        SectionToggle(checked, !disabled, onChange)
}

/** A section's on/off switch: whether it is [checked] and [enabled], and the callback that takes each change. */
class SectionToggle(val checked: Boolean, val enabled: Boolean, val onChange: Any?)
