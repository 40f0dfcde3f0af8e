package app.provisioning.redux

import kotlinx.serialization.KSerializer

/** The serializer of [ClosedProvisioning] under the name its serializer holder gives it (the generated one). */
object ClosedProvisioningSerializer : KSerializer<ClosedProvisioning> by ClosedProvisioning.serializer()
