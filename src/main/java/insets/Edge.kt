// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package insets

/** The edges of the screen. */
enum class Edge { START, END, TOP, BOTTOM }
