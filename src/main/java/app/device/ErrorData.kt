/*
 * Serializable list of error strings, empty by default, under a fixed serial name.
 */
package app.device

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.core.service.ErrorData")
data class ErrorData(
  val dataList: List<String> = listOf(),
)
