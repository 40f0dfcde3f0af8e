/*
 * Routes a two-argument callback to the comments view model: handlerId 0 reports a like press and
 * ignores both arguments, and any other id sends value, cast to String, as the comment text.
 */
package app.comments

import app.comments.BaseViewModel as TaskCommentsViewModel

class CommentActionHandler(
    val handlerId: Int,
    val commentHost: TaskCommentsViewModel
) : (String, Any?) -> Unit {

    override fun invoke(unused: String, value: Any?) {
        when (handlerId) {
            0 -> {
                commentHost.onAction(TaskEditAction.LIKE_BUTTON_PRESSED)
            }
            else -> {
                commentHost.onCommentChanged(value as String)
            }
        }
    }
}
