package temperaturerequest

import appliance.StatefulSolroNix

/** A request to change the program temperature of [appliance]. */
data class ChangeTemperatureRequest(val appliance: StatefulSolroNix)
