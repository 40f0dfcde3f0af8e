package errors

import app.errors2.ErrorDescriptor
import app.errors2.ErrorInfo
import app.ocp.CallType
import app.setup2.ErrorResult
import app.ui11.ViewHelpers2

/** An error that a provisioning (NIU) call to the appliance ended in; any setup error. */
typealias NiuError = ErrorInfo

/**
 * An error that a provisioning call ended in: [reason] names the kind, the code is the
 * [category]'s label followed by the kind (placeholder: no table of these codes is given), and
 * the details tell the call, what the appliance answered and the call's transaction.
 */
abstract class NiuCallError(
    category: ViewHelpers2,
    private val reason: String,
    private val details: String?,
) : ErrorDescriptor {
    private val code: String = category.getLabel() + reason

    override fun getReason(): String = reason
    override fun getCause(): String? = null
    override fun getErrorCode(): String = code
    override fun getErrorDetails(): String? = details
    override fun toResult(): ErrorResult = ViewHelpers2.wrapError(this)
}

private fun callDetails(callType: CallType?, detail: Any?, transactionId: String?): String =
    listOfNotNull(callType?.name, detail?.toString(), transactionId).joinToString(" ")

/** The appliance answered [callType] with a reply that ends the setup ([payload]). */
class ApplianceRemoval(category: ViewHelpers2, callType: CallType, payload: Any?, transactionId: String?) :
    NiuCallError(category, "APPLIANCE_REMOVAL", callDetails(callType, payload, transactionId))

/** The appliance's API answered [callType] with the error [apiError]. */
class NiuApiError(category: ViewHelpers2, callType: CallType, apiError: String?, transactionId: String?) :
    NiuCallError(category, "NIU_API_ERROR", callDetails(callType, apiError, transactionId))

/** The reply to [callType] could not be read ([reason]). */
class SerializationError2(category: ViewHelpers2, callType: CallType, reason: String?, transactionId: String?) :
    NiuCallError(category, "JSON_SERIALIZATION_FAILED", callDetails(callType, reason, transactionId))

/** The appliance refused [callType] as an invalid request ([reason]). */
class InvalidRequestError(category: ViewHelpers2, callType: CallType, reason: String?) :
    NiuCallError(category, "INVALID_REQUEST", callDetails(callType, reason, null))

/** The phone's Wi-Fi service failed during the call. */
class WifiServiceError(category: ViewHelpers2) :
    NiuCallError(category, "WIFI_SERVICE_FAILED", null)

/** The call could not be made: [missingData] was missing. */
class CloudActionsHolder(category: ViewHelpers2, missingData: String?) :
    NiuCallError(category, "MISSING_REQUIRED_DATA", missingData)

/** The appliance reported an error status; [statusDescription] is its description. */
class ApplianceErrorWithMessage(val statusDescription: String?) : ErrorDescriptor {
    override fun getReason(): String = "APPLIANCE_ERROR"
    override fun getCause(): String? = null
    override fun getErrorCode(): String = "APPLIANCE_ERROR"
    override fun getErrorDetails(): String? = statusDescription
    override fun toResult(): ErrorResult = ViewHelpers2.wrapError(this)
}
