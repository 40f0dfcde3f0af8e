package app.lorlator

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import appliance.ZoneRvc
import popup.PopupMenuItem
import wellbeing.CleaningMode

// What the zone rows of this package (LorlaTorSection, CleaningModeLazyItem) name and the tree
// lacks.

/** The key of a zone's row in the list: the zone's id. */
val ZoneRvc.key: String get() = zoneId

/** The zone's cleaning mode: the zone of this build keeps none, so NotSet. */
val ZoneRvc.cleaningMode: CleaningMode get() = CleaningMode.NotSet

/** An entry of a row's mode menu, as LorlaTorSection builds it: its [text], icon, whether it is chosen, and what picking it does. */
fun PopupMenuItem(text: String, iconRes: Int?, isSelected: Boolean, onDismissRequest: () -> Unit): PopupMenuItem =
    PopupMenuItem(title = text, imageToken = iconRes, isChecked = isSelected, onClicked = onDismissRequest)

/**
 * Picks a cleaning mode for a zone from its row's menu: [modeKind] 0 Power, 1 Smart (regular),
 * 2 Quiet. The zone's row ([title], [denominator], [zone]) hands the mode on through
 * [onModeChange], then [onPicked] closes the menu.
 */
class CleaningModeAction(
    val onModeChange: (Any?, Any?, Any?, Any?) -> Unit,
    val title: String,
    val denominator: String,
    val zone: ZoneRvc,
    val onPicked: () -> Unit,
    val modeKind: Int,
) : () -> Unit {
    override fun invoke() {
        val mode = when (modeKind) {
            0 -> CleaningMode.Power
            1 -> CleaningMode.Smart
            else -> CleaningMode.Quiet
        }
        onModeChange(title, denominator, zone, mode)
        onPicked()
    }
}

/** The pop-up menu of a zone row's modes, in the form LorlaTorSection calls it (`SettingsScreens.showSelectionPanel(...)`). */
object ZoneModeMenus {
    /** Shows [items] in an open menu; a tap outside it runs [onDismiss]. */
    @Composable
    fun showSelectionPanel(items: List<PopupMenuItem>, modifier: Modifier?, onDismiss: () -> Unit) {
        DropdownMenu(expanded = true, onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item.title) },
                    onClick = item.onClicked,
                    leadingIcon = { RadioButton(selected = item.isChecked, onClick = null) },
                )
            }
        }
    }
}
