package rum

import com.datadog.android.rum.model.ErrorEvent

/** Where a RUM error came from (the RUM model's error source). */
typealias ErrorSource = ErrorEvent.ErrorSource

/** A cause of a RUM error (the RUM model's cause). */
typealias ErrorCause = ErrorEvent.Cause

/** Whether a RUM error was handled (the RUM model's handling). */
typealias ErrorHandling = ErrorEvent.Handling

/** The platform a RUM error's source is (the RUM model's source type). */
typealias ErrorSourceType = ErrorEvent.SourceType

/**
 * A RUM error as its parser builds it: its id, message, source and stack, its causes, whether it is
 * a crash, its type, handling and handling stack, its source type and the resource it happened on.
 */
data class ErrorInfo(
    val id: String?,
    val message: String,
    val source: ErrorSource,
    val stack: String?,
    val causes: List<ErrorCause>?,
    val isCrash: Boolean?,
    val type: String?,
    val handling: ErrorHandling?,
    val handlingStack: String?,
    val sourceType: ErrorSourceType?,
    val resource: ErrorEvent.Resource?,
)
