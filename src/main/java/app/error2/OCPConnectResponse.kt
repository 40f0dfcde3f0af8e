/*
 * A serializable reply holding a result string and an error that is null when absent.
 */
package app.error2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name identifies this type when it is encoded polymorphically.
 */
@Serializable
@SerialName("com.ixretra.oneapp.provisioning.model.niu.ocp.OCPConnectResponse")
data class OCPConnectResponse(
    val result: String,
    val error: String? = null
) : ApplianceDisconnect()
