/*
 * Response entity whose three fields are all optional and default to null, serialized by
 * InstructionsResponseEntitySerializer.
 */
package app.provisioning.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = InstructionsResponseEntitySerializer::class)
data class InstructionsResponseEntity(
    val id: String? = null,
    val screens: List<InstructionsScreen>? = null,
    val codeDescription: String? = null
) {

    companion object {

        /**
         * Indexed like the serial elements. Only screens needs a non-primitive serializer, and the
         * other slots are null.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(
                null,
                ListSerializer(InstructionsScreen.serializer()),
                null
            )
    }
}
