/*
 * Selection option carrying the user's selections as an untyped map.
 */
package app.selection

data class ShowSuggestions(val userSelections: Map<*, *>) : SelectionOption()
