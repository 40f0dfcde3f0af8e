package selection

import app.options.SelectorOptions

/**
 * A settings section's selector: its [options], whether it is [disabled], the id of the
 * [selectedId] option and the [listener] that takes the id of an option picked (the last three
 * slots and the default mask are the compiled constructor's).
 */
@Suppress("UNUSED_PARAMETER")
class SelectorConfig(
    val options: SelectorOptions,
    val disabled: Boolean,
    val selectedId: String,
    val listener: Any?,
    val header: Any? = null,
    val footer: Any? = null,
    defaults: Int = 0,
)
