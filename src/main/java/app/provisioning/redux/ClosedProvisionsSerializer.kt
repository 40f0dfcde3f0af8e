package app.provisioning.redux

import kotlinx.serialization.KSerializer

/** The serializer of [ClosedProvisionings] (the retry cache entry) under the name its serializer holder gives it (the generated one). */
object ClosedProvisionsSerializer : KSerializer<ClosedProvisionings> by ClosedProvisionings.serializer()
