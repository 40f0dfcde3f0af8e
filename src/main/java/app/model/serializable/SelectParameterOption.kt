/*
 * An assistant step that offers the parameter values listed under a selection option key.
 */
package app.model.serializable

data class SelectParameterOption(
  val parameterTypeKey: String,
  val parameters: ArrayList<Any>,
) : SerializableBase()
