// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package shared

/** Whether a text field shows its label. */
enum class LabelVisibility { Visible, Hidden }
