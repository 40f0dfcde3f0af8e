/*
 * An assistant step that holds the user's selections as string keys mapped to string values.
 */
package app.model.serializable

data class ShowSuggestions(
  val userSelections: Map<String, String>,
) : SerializableBase()
