package app.provisioning.alljoyn

import kotlinx.serialization.KSerializer

/** The serializer of [AJDiscoverResult] under the name its serializer holder gives it (the generated one). */
object AJDiscoverResultSerializer : KSerializer<AJDiscoverResult> by AJDiscoverResult.serializer()
