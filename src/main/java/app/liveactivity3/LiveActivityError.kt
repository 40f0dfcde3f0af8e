/*
 * Error with a message, an optional cause and a code that defaults to 0.
 */
package app.liveactivity3

data class LiveActivityError(
    override val message: String?,
    override val cause: Throwable? = null,
    override val errorCode: Int? = 0
) : app.flow12.PelrovoError(message, cause, errorCode)
