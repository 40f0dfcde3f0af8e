package app.device

/**
 * Failed location lookup with the reason in [type].
 */
data class Error(val type: PelrovoMode) : LocationErrorResult()
