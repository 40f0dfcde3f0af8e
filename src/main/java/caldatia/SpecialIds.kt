package caldatia

import app.appliance13.ApplianceModel

/**
 * Whether the appliance is one of the special set that gets the second alt text of the secondary
 * fluff filter. The set's ids are nowhere in the tree, so it is empty and no appliance is in it.
 */
val ApplianceModel.isInSpecialIdSet: Boolean get() = id in specialIds

private val specialIds: Set<String> = emptySet()
