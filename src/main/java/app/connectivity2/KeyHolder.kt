package app.connectivity2

/**
 * Represents a unique key for a trace operation.
 *
 * It consists of a `name` which identifies the specific operation being traced,
 * and a `tag` which provides an optional, additional identifier for the trace
 * instance.
 *
 * @property name The name of the trace operation.
 * @property tag An optional tag identifying the trace instance.
 */
internal data class KeyHolder(
    val name: String,
    val tag: Any?
)
