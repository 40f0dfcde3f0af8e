package common

import app.viewmapper.ProgramGroup

/** The groups as the appliance tab's cards: the groups that hold rows. */
fun List<ProgramGroup>.asApplianceTabCards(): List<ProgramGroup> = filter { it.items.isNotEmpty() }
