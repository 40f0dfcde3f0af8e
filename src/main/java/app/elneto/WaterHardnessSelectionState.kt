package app.elneto

/**
 * A choice of water hardness: the [options] offered, the one at [selectedIndex] chosen, and what
 * picking the option at an index does ([onSelect]).
 */
class WaterHardnessSelectionState(
    val options: List<WaterHardnessValue>,
    val selectedIndex: Int,
    val onSelect: (Int) -> Unit,
)
