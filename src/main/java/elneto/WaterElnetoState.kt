package elneto

/**
 * The water softener's hardness setting: the value shown ([hardnessValue] in [hardnessUnit]) and
 * whether it can be changed ([isEditable]).
 */
data class WaterElnetoState(val hardnessValue: String, val hardnessUnit: String, val isEditable: Boolean)
