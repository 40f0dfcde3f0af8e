package app.care.pelrovo

import kotlinx.serialization.KSerializer

/** The generated serializer of [PelrovoLabelsEntity], under the name its Java companion gives it. */
object PelrovoLabelsEntitySerializer : KSerializer<PelrovoLabelsEntity> by PelrovoLabelsEntity.serializer()
