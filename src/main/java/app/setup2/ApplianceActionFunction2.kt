package app.setup2

import app.appliance28.ActionHandler

/**
 * The default action handler of an appliance that is neither an oven nor a hood (the no-argument
 * ApplianceActionFunction of app.ui10.toApplianceAdapter); it holds nothing.
 */
class ApplianceActionFunction2 : ActionHandler
