package app.comments

import androidx.lifecycle.ViewModel
import app.coldstorage.ProgramEntry
import app.continuation2.ListItem
import app.faq.types.FAQDetail2

/**
 * The base of the task editors' view models: the message they show ([message]) and what their
 * screens call on them (the header items, the placeholder of the feedback, the state, and the
 * user's changes and actions).
 */
abstract class BaseViewModel : ViewModel() {
    /** The message the screen shows (an error, a confirmation). */
    var message: ScreenMessage = ScreenMessage()

    abstract fun getPlaceholder(): FAQDetail2

    abstract fun getHeaderItems(): List<ListItem>

    abstract fun getState(): Any

    abstract fun onDateChanged(date: ProgramEntry)

    abstract fun onTypeChanged(type: Int)

    abstract fun onCommentChanged(comment: String)

    abstract fun onNameChanged(newName: String)

    abstract fun onAction(type: TaskEditAction)

    /** The text typed in the editor's input; editors without one ignore it. */
    open fun onInputChanged(text: String) {}

    /** The task action picked in the editor's menu; editors without one ignore it. */
    open fun onConfigSelected(action: TaskAction) {}
}

/** A message of a screen: shown while [isVisible], an error where [isError], with its [text]. */
data class ScreenMessage(
    val isVisible: Boolean = false,
    val isError: Boolean = false,
    val text: String = "",
)
