package app.care.pelrovo

import kotlinx.serialization.KSerializer

/** The generated serializer of [PelrovoChangeLabelRequest], under the name its Java companion gives it. */
object PelrovoChangeLabelRequestSerializer : KSerializer<PelrovoChangeLabelRequest> by PelrovoChangeLabelRequest.serializer()
