package ecp

import app.appliance.ApplianceGeneration
import app.errors2.ErrorDescriptor
import app.setup2.ErrorResult
import kotlinx.serialization.Serializable

/** The request that closes the session with the appliance's ECP module (it carries nothing). */
@Serializable
class EcpCloseRequest : app.niu.ProvisioningRequest

/** The details of an error that gives none: the error category with no label of its own. */
data object EmptyErrorDetails : app.ui11.ViewHelpers2() {
    override fun getLabel(): String = ""
}

/** An ECP reply that tells the generation of the appliance's module. */
interface EcpResponseWithState {
    fun generation(): ApplianceGeneration
}

/**
 * An ECP error with no more to say than its kind; [reason] and [errorCode] are the kind's name
 * (placeholders: no table of ECP error codes is given).
 */
abstract class EcpError(private val kind: String) : ErrorDescriptor {
    override fun getReason(): String = kind
    override fun getCause(): String? = null
    override fun getErrorCode(): String = kind
    override fun getErrorDetails(): String? = null
    override fun toResult(): ErrorResult = ErrorResult(this)
}

/** The ECP module answered with an error it did not name. */
class EcpDefaultError : EcpError("ECP_DEFAULT_ERROR")

/** The appliance's provisioning status stopped changing. */
class StaleStatusError : EcpError("STALE_STATUS")
