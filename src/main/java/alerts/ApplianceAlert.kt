package alerts

/**
 * An alert that stands in the user's appliance list as an entry of its own; push registration
 * leaves such entries out.
 */
open class ApplianceAlert
