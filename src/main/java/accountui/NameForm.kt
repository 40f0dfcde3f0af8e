// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package accountui

/** The account name form: the name it holds so far and whether a save is running. */
data class NameForm(val name: String? = null, val isLoading: Boolean = false)
