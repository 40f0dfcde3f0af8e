package screens

/**
 * How far pairing an appliance has come, as the pairing screens show it: [progress] (percent, null
 * while unknown), whether it is [loading], whether it has [failed], and the [message] shown with
 * it, if any.
 */
data class PairingProgress(
    val progress: Int?,
    val loading: Boolean,
    val failed: Boolean = false,
    val message: String? = null,
)
