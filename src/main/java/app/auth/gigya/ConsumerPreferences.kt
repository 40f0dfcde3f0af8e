/*
 * Serializable preference name and value pair; both fields are optional and default to null.
 */
package app.auth.gigya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsumerPreferences (

  @SerialName("prefName")
  val prefName: String? = null,
  @SerialName("prefValue")
  val prefValue: String? = null

)
