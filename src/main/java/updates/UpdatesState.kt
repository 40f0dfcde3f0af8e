package updates

/** The software update of an appliance: whether one is [available], and its [version]. */
data class UpdatesState(val available: Boolean = false, val version: String? = null)
