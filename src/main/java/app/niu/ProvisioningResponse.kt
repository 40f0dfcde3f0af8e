package app.niu

import app.ocp.OcpNiuEventType

/**
 * The answer of the network interface unit of a Delta appliance. Every answer carries the NIU's
 * protocol [version] and, when the call failed, its [errorCode].
 */
abstract class ProvisioningResponse : OcpResponse {
    abstract val version: String?

    abstract val errorCode: String?

    /** An answer without an error code is a success. */
    override val status: OcpNiuEventType
        get() = if (errorCode.isNullOrEmpty()) OcpNiuEventType.SUCCESS else OcpNiuEventType.ERROR
}
