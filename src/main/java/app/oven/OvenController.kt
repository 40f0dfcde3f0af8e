package app.oven

import app.appliance28.ActionHandler
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus

/** The controller of an oven ([oven]) at the cavity [cavityMode]. */
class OvenController(val oven: OvenStatus, val cavityMode: CavityPosition) : ActionHandler
