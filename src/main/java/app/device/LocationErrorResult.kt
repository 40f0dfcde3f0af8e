package app.device

/**
 * Failed location lookup with the reason in [type].
 */
data class Error(override val type: PelrovoMode) : LocationErrorResult(type)
