package app.result2

import kotlinx.serialization.Serializable

/**
 * How a provisioning log line stands out in the written log (app.connectivity.LogWriter frames
 * it with a banner carrying this name): a step that succeeded or one that failed.
 */
@Serializable
enum class HighlightValue {
    SUCCESS,
    ERROR,
}
