package selection

import appliance.oven.CookingItem

/** A program chosen for an oven cavity, with the [options] chosen with it. */
data class ProgramSelection(
    val program: CookingItem,
    val options: List<Any?>,
)
