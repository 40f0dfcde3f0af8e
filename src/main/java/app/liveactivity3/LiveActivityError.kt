package app.liveactivity3

/**
 * errorCode defaults to 0 rather than null, so null only appears when passed explicitly.
 */
data class LiveActivityError(
    val message: String?,
    val throwable: Throwable? = null,
    val errorCode: Int? = 0
)
