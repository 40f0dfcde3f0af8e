// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package selection

/** The options of a selection field, in the order shown. */
class Options(val items: List<*>)
