package app.usermanual

import core.codec.TypeBinding
import generated.KSerializerType

@TypeBinding
data class UserManualResponseEntity(
    val url: String,
) {
    companion object {
        /**
         * Hands back the hand-written serializer object so lookups through the companion find it.
         */
        fun serializer(): KSerializerType<UserManualResponseEntity> = UserManualResponseEntitySerializer
    }
}
