package app.model

import wellbeing.MelroZa

/**
 * The value of the AC expanded sheet's mode tile: the mode setting ([setting]: reported value and
 * the option asked for) and the modes the appliance offers ([options]).
 */
data class UpdateModel(val setting: MelroZa, val options: List<MelroZa>) {
    /** The mode asked for, else the one reported. */
    val current: Any? get() = setting.option ?: setting.value
}
