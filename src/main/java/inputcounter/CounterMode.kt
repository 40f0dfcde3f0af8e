// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package inputcounter

/** Whether a text input shows its character counter. */
enum class CounterMode { Visible, Hidden }
