package result

/** Why a request failed: the error's [code] (the name of its kind) and its [message]. */
data class ErrorInfo(val code: String, val message: String)

/** The result of loading or changing something: [ResourceSuccess] with the data, or [ResourceFailure]. */
sealed class Resource {
    /** The data of a success; null for a failure. */
    fun valueOrNull(): Any? = (this as? ResourceSuccess<*>)?.data
}

/** The request succeeded with [data]. */
data class ResourceSuccess<out T>(val data: T) : Resource()

/** The request failed with [error]. */
data class ResourceFailure(val error: ErrorInfo) : Resource()

/** The result of starting a program on an appliance: [StartSucceeded] or [StartFailed]. */
sealed interface StartResult

/** The program was started. */
data object StartSucceeded : StartResult

/** The program could not be started, for the reason in [error]. */
data class StartFailed(val error: ErrorInfo) : StartResult
