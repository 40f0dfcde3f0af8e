/*
 * Holds the single url string of a user-manual response, with UserManualResponseEntitySerializer
 * supplied as its serializer.
 */
package app.usermanual

import core.codec.TypeBinding
import kotlinx.serialization.KSerializer

@TypeBinding
data class UserManualResponseEntity(
    val url: String,
) {
    companion object {
        fun serializer(): KSerializer<UserManualResponseEntity> = UserManualResponseEntitySerializer
    }
}
