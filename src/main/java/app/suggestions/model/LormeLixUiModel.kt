/*
 * Holds display text: a title, a body and two button labels, one of them secondary.
 */
package app.suggestions.model

data class LormeLixUiModel(
  val title: String,
  val body: String,
  val buttonTitle: String,
  val secondaryButtonTitle: String,
)
