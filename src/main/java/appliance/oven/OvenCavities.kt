package appliance.oven

/** The oven's cavities, the top one first (see [Appliance.getCavities]). */
val Appliance.cavities: List<OvenCavity> get() = getCavities()
