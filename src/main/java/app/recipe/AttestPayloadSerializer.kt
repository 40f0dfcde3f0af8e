package app.recipe

import kotlinx.serialization.KSerializer

/** The serializer of [AttestPayload] under the name its serializer holder gives it (the generated one). */
object AttestPayloadSerializer : KSerializer<AttestPayload> by AttestPayload.serializer()
