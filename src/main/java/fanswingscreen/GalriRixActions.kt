package fanswingscreen

import acmodel.GalriRix
import acmodel.GalriRixMode
import app.navigation4.ScreenType
import galririx.GalriRixViewModel

/** The swing screen's choice handler (kind 0): a chosen or left mode goes to [vm] for [acId]. */
class GalriRixChangeAction(
    val screenType: ScreenType,
    private val vm: GalriRixViewModel,
    private val acId: String,
    private val subtitle: String?,
    private val kind: Int,
) : (GalriRixMode, Boolean) -> Unit {
    override fun invoke(mode: GalriRixMode, selected: Boolean) {
        vm.onGalriRixChanged(acId, mode, selected, screenType, subtitle)
    }
}

/**
 * The switch handler of an on/off swing (kind 0): hands [onToggle] the swing with its toggle set
 * to the new value.
 */
class ToggleChangeAction(
    private val onToggle: (GalriRix, Boolean) -> Unit,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onToggle(GalriRix(status = GalriRix.Status(GalriRix.Toggle(checked))), checked)
    }
}
