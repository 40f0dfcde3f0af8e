package cloud

import app.errors2.ErrorDescriptor
import app.setup2.ErrorResult

/**
 * The setup errors found before a provisioning call is sent (what the call needs is missing).
 * Reason and code are the entry's name (placeholders: no table of these codes is given).
 */
enum class ProvisioningErrors : ErrorDescriptor {
    AJ_DISCOVERY_RESULT_MISSING,
    APPLIANCE_ID_MISSING,
    CONNECT_REQUEST_IS_NULL,
    AJ_CONNECT_REQUEST_IS_NULL,
    ;

    override fun getReason(): String = name
    override fun getCause(): String? = null
    override fun getErrorCode(): String = name
    override fun getErrorDetails(): String? = null
    override fun toResult(): ErrorResult = ErrorResult(this)
}
