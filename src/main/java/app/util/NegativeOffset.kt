package app.util

import app.program.hasFinishAt

/** Whether the scheduler counts its offset backwards: the appliance picks its finish time, so the start lies before it. */
fun usesNegativeOffset(components: Map<String, Any>): Boolean = components.hasFinishAt()
