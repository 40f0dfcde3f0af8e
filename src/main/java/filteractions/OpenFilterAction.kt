package filteractions

/** Opens the filter screen of appliance [applianceId]. */
data class OpenFilterAction(val applianceId: String, val callback: () -> Unit)
