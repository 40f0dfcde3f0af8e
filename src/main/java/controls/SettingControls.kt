package controls

import preferences.Setting

/** One level or option of a control, by name. */
data class ControlLevel(val name: String, val value: Float = 0f)

/** A slider over a setting's levels; [values] gives the levels' positions on the slider, in order. */
class SliderControl(val setting: Setting?, val levels: List<ControlLevel>) {
    fun values(): List<Float> = levels.map { it.value }.sorted()
}

/** A dropdown over a setting's options; [items] are the entries shown, one per option. */
class DropdownControl(val setting: Setting?, val options: List<ControlLevel>, val items: List<String> = options.map { it.name })

/** A switch over an on/off setting. */
class SwitchControl(val setting: Setting?)
