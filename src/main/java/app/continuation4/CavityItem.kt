package app.continuation4

import appliance.oven.CookingItem
import appliance.oven.OvenCavity

/** The item the cavity runs: its program, under the name the item predicates read it by. */
internal val OvenCavity.item: CookingItem get() = program
