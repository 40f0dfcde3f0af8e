package app.appliance28

/**
 * What app.ui10.toApplianceAdapter hands back for an appliance: its controller (an oven's, a
 * hood's, or the default one for every other appliance).
 */
interface ActionHandler
