package app.home2

import care.scheduler.data.PresetType

/**
 * One scheduler preset as a list entry: its [code] (position in the given list), icon name,
 * title, the preset's label ([labelUnitTag]), the summary beside it ([snd]: the preset time, or
 * on/off), its display [order], whether it is [on], and the preset [kind].
 */
data class MenuOptionKindD(
    val code: Int,
    val iconRes: String,
    val label: String,
    val labelUnitTag: String,
    val snd: String,
    val order: Int,
    val on: Boolean,
    val kind: PresetType,
)
