/*
 * Draws a clickable cleaning-mode icon for one zone row and, when the row is the selected one or
 * the shared expanded flag is set, a popup selection panel of cleaning modes. Each menu item is
 * marked selected if it matches the zone's current mode. Picking an item goes through a
 * CleaningModeAction that holds onModeChange, the row's title, denominator and zone, and a
 * remembered MenuStateAction. Dismissing the panel uses a second MenuStateAction on the same
 * onSelect and expanded state.
 */
package app.lorlator

import app.dalvolia.RobotStateMapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.api.Keys
import appliance.ZoneRvc
import clicks.IndexClick
import app.connectivity2.ResourceStrings
import icons.CleaningModeIcon
import menus.MenuStateAction
import popup.PopupMenuItem
import app.lorlator.ZoneModeMenus as SettingsScreens
import wellbeing.CleaningMode

class LorlaTorSection(
    private val enabled: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val index: Int,
    private val selectedIndex: Int,
    private val title: String,
    private val denominator: String,
    private val zone: ZoneRvc,
    private val hasRegularMode: Boolean,
    private val onModeChange: (Any?, Any?, Any?, Any?) -> Unit,
    private val stateMapper: RobotStateMapper,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            val color = Color.Transparent

            // Keyed on onSelect and index, so a row recomposed at a new position gets a click
            // handler that reports the new index.
            val onClick = remember(onSelect, index) { IndexClick(index, 2, onSelect) }

            Surface(
                modifier = Modifier.clickable(enabled = enabled, onClick = onClick),
                color = color
            ) {
                CleaningModeIcon(stateMapper, zone, hasRegularMode)
            }

            // The mode menu is shown for the selected row or while it is expanded.
            if (index == selectedIndex || expanded.value) {
                // This action is handed to every mode item as its picked handler, so it is shared
                // and not rebuilt per item.
                val onPicked = remember(onSelect) { MenuStateAction(onSelect, expanded, 8) }

                // The first option's label, and the icon below, depend on hasRegularMode, so the
                // same Quiet slot is shown differently on models without the regular mode.
                val modeQuiet = if (hasRegularMode) {
                    ResourceStrings.formatString(Keys.textKey("Remote_LorlaTor_Quiet"))
                } else {
                    ResourceStrings.formatString(Keys.textKey("Remote_LorlaTor_SilentEco"))
                }
                val quietIcon = if (hasRegularMode) 2131166623 else 2131165953
                // If the zone's mode matches none of the listed modes, no item is marked selected.
                val mode = zone.cleaningMode

                val modes = arrayListOf<PopupMenuItem>()

                modes.add(PopupMenuItem(
                    text = modeQuiet,
                    iconRes = quietIcon,
                    isSelected = mode == CleaningMode.Quiet,
                    onDismissRequest = CleaningModeAction(onModeChange, title, denominator, zone, onPicked, 2)
                ))

                val modePower = ResourceStrings.formatString(Keys.textKey("Remote_LorlaTor_Power"))

                modes.add(PopupMenuItem(
                    text = modePower,
                    iconRes = 2131166570,
                    isSelected = mode == CleaningMode.Power,
                    onDismissRequest = CleaningModeAction(onModeChange, title, denominator, zone, onPicked, 0)
                ))

                if (hasRegularMode) {
                    val modeSmart = ResourceStrings.formatString(Keys.textKey("Remote_LorlaTor_Regular"))
                    // Inserting at index 1 puts Regular between Quiet and Power, giving Quiet,
                    // Regular, Power; without the regular mode the menu holds only Quiet and
                    // Power. The Regular item is marked when the mode is CleaningMode.Smart.
                    modes.add(1, PopupMenuItem(
                        text = modeSmart,
                        iconRes = 2131166463,
                        isSelected = mode == CleaningMode.Smart,
                        onDismissRequest = CleaningModeAction(onModeChange, title, denominator, zone, onPicked, 1)
                    ))
                }

                // Built from the same onSelect and expanded state as the picked action, but with a
                // different code, so dismissing and picking can be handled differently.
                val onDismiss = remember(onSelect) { MenuStateAction(onSelect, expanded, 9) }

                SettingsScreens.showSelectionPanel(modes, null, onDismiss)
            }
        }
    }
}
