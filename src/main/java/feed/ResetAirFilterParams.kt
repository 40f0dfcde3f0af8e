package feed

/** What the air filter lifetime reset takes from its caller: the appliance whose filter is reset. */
data class ResetAirFilterParams(val applianceId: String)
