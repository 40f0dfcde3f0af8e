/*
 * Holds an ECP connect reply decoded by kotlinx.serialization from three optional JSON string
 * fields. While the object is built, it derives a response type from the result text and an
 * onboarding status from the error code. It always reports itself as a non-retryable SUCCESS
 * event, whatever those values are.
 */
package provisioning.ecp

import app.errors2.ECPAndOCPOnboardingStatusCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import app.ui10.ScreenHelpers2

@Serializable
@SerialName("com.ixretra.oneapp.provisioning.model.niu.ecp.ECPConnectResponse")
data class ECPConnectResponse(@SerialName("result") val rawResult: String? = null, @SerialName("ERROR_CODE") val errorCode: String? = null, @SerialName("ONBOARD_STATUS_CODE") val onboardingStatusCode: String? = null) : OcpResponse {
  @SerialName("responseResult")
  val responseType: ECPResponseType = typeFromRawResult(rawResult)

  @SerialName("statusCodeFromResult")
  val onboardingStatus: ECPAndOCPOnboardingStatusCode? = ECPAndOCPOnboardingStatusCode.Companion.fromString(errorCode)

  override fun toLogString(): String =
    ScreenHelpers2.describeObject(this)

  override fun isRetryable(): Boolean =
    false
  override val status: OcpNiuEventType
    get() = OcpNiuEventType.SUCCESS

  companion object {
    /**
     * Matching is exact and case-sensitive: "success" or "accepted" give SUCCESS, while "error",
     * null or any other text, such as "Accepted", give ERROR.
     */
    private fun typeFromRawResult(rawResult: String?): ECPResponseType {
      return when (rawResult) {
        "success", "accepted" -> ECPResponseType.SUCCESS
        "error" -> ECPResponseType.ERROR
        else -> ECPResponseType.ERROR
      }
    }
  }
}
