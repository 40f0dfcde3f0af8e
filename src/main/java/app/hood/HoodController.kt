package app.hood

import app.appliance28.ActionHandler
import app.brightness.HoodModel

/** The controller of a hood appliance ([appliance]). */
class HoodController(val appliance: HoodModel) : ActionHandler
