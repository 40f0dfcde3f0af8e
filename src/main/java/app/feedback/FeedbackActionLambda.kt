package app.feedback

import androidx.compose.runtime.MutableState

/**
 * The FAQ comment's submit action (kind 6): marks the comment as being sent ([sending]) and hands
 * the [subject] and the typed text ([comment]) to [submit].
 */
class FeedbackActionLambda(
    private val submit: Function2<*, *, *>,
    private val subject: Any?,
    private val sending: MutableState<*>,
    private val comment: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (sending as MutableState<Any?>).value = true
        (submit as (Any?, Any?) -> Any?).invoke(subject, comment.value)
    }
}
