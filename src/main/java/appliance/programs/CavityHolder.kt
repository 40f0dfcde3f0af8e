package appliance.programs

import appliance.oven.OvenCavity

/** One cavity of an oven, as Koin hands it to the status texts (built with the cavity as its parameter). */
class CavityHolder(val cavity: OvenCavity)
