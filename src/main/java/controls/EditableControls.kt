package controls

import app.api.TextKey

/** A control whose on/off value may be saved: saving is allowed when the value differs from [isOn]. */
open class EditableControl(val isOn: Boolean, val isEditable: Boolean = true) {
    fun canSave(newValue: Boolean): Boolean = isEditable && newValue != isOn
}

/** What a list setting shows: its title and subtitle, its entries and their labels. */
class ListSettingData(val title: String, val subtitle: String?, val entries: List<Any?>, val labels: List<String>)

/** A setting chosen from a list. */
class ListSettingControl(val data: ListSettingData?, val isEditable: Boolean)

/** A control of several options; [options] are their current values. */
class OptionsControl(val options: List<Any?>) {
    /** The entries of [newOptions] that differ from the current ones (position by position). */
    fun changedOptions(newOptions: List<*>): List<Any?> =
        newOptions.filterIndexed { index, value -> options.getOrNull(index) != value }
}

/** One option of a selection control: its key, label and description. */
class SelectionOption(val key: String, val label: TextKey, val description: String, val isVisible: Boolean = true)

/** The header of a selection control. */
class SelectionHeader(val text: String)

/** A control that selects one of [allOptions]; only the visible ones are offered. */
class SelectionControl(val header: SelectionHeader, val allOptions: List<SelectionOption>, val isReadOnly: Boolean) {
    fun visibleOptions(): List<SelectionOption> = allOptions.filter { it.isVisible }
}

/** An on/off control with the [states] it may take and its [currentState]. */
class ToggleControl(val currentState: ControlState, val states: List<ControlState>, val isEditable: Boolean)
