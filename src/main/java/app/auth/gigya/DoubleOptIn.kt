/*
 * Serializable holder for one optional status string, which is null when absent.
 */
package app.auth.gigya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DoubleOptIn (
  @SerialName("status")
  val status: String? = null
)
