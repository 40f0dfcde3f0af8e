package menumodel

import meatball.Icon

/**
 * The icon a menu row shows at its start when what it opens needs attention (a faulty filter):
 * the warning icon token the tree gives its error rows (app/cloud/model/UnregisteredAppliance.kt).
 */
val WarningIcon: Icon = Icon("iconErrorWarning")
