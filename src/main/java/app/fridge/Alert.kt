/*
 * Holds one alert's severity, acknowledge status and code, each optional and null when it is
 * absent.
 */
package app.fridge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Alert(

  @SerialName("severity")
  val severity: String? = null,

  @SerialName("acknowledgeStatus")
  val acknowledgeStatus: String? = null,

  @SerialName("code")
  val code: String? = null,

)
