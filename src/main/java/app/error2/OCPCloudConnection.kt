/*
 * Carries a cloud connection result read through kotlinx.serialization and, when built, resolves
 * its raw status code string to an OcpConnectStatusCode entry.
 */
package app.error2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import status.OcpConnectStatusCode

/**
 * A null, empty or unmatched connectStatusCode leaves ocpConnectStatusCode null; if several
 * entries share a code, the first in declaration order is chosen.
 */
@Serializable
@SerialName("com.ixretra.oneapp.provisioning.model.niu.ocp.OCPCloudConnection")
data class OCPCloudConnection constructor(
    val provider: String? = null,
    val connectStatusCode: String? = null,
    val connectRetry: Boolean? = null,
    val willEnroll: Boolean? = null,
    // Resolved from connectStatusCode; not part of the serialized form
    @Transient
    val ocpConnectStatusCode: OcpConnectStatusCode? = OcpConnectStatusCode.entries
        .firstOrNull { !connectStatusCode.isNullOrEmpty() && it.code == connectStatusCode }
)
