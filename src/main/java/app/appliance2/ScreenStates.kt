package app.appliance2

/** The state of a screen with content to load (the data shape the merged reducers copy). */
data class ContentState2(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)

/** A message a snippet screen shows. */
interface SnippetMessage

/** No message to show. */
object SnippetIdle : SnippetMessage
