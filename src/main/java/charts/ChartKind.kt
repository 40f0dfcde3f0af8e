// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package charts

/** The kinds of charts. */
enum class ChartKind { FEED_COMPARISON }
