package intents

import appliance.OptionGroup
import appliance.RecallType
import appliance.SelectionValue
import menus.FabMenuCallback
import modes.ModeHelpCallback

/** An option was selected in a group; [onClear] clears the selection state. */
class OptionSelected(val optionId: String, val group: OptionGroup, val value: SelectionValue, val onClear: (Any?) -> Unit)

/** Shows the education item [itemId]; [onDismiss] runs when it is closed. */
class ShowEducation(val itemId: String, val onDismiss: () -> Unit)

/** Shows the floating action menu [menuId]. */
class ShowFabMenu(val menuId: String, val onClick: FabMenuCallback)

/** Shows a mode's toggle, with whether the mode is idle or on. */
class ShowModeToggle(val modeId: String, val isIdle: Boolean, val isOn: Boolean, val onHelp: ModeHelpCallback)

/** Shows a product recall. */
data class ShowRecall(val type: RecallType)
