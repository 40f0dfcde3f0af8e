/*
 * Serializes PendingEnrollmentList as a structure with one optional, nullable element holding the
 * list. Writing leaves out the element when it equals the empty default, unless the format asks
 * for defaults. Reading restores the empty default when the element is absent, so an empty list
 * round-trips either way.
 */
package app.connectivity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object PendingEnrollmentListSerializer : GeneratedSerializer<PendingEnrollmentList> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.ixretra.oneapp.provisioning.service.PendingEnrollmentList",
    ) {
        // The nullable wrapper lets the element carry an explicit null. The optional flag lets the
        // element be absent entirely.
        element(
            "enrollmentList",
            PendingEnrollmentList.serializers[0].nullable.descriptor,
            isOptional = true,
        )
    }

    override fun serialize(encoder: Encoder, value: PendingEnrollmentList) {
        descriptor.let { descriptor ->
            val struct = encoder.beginStructure(descriptor)
            // A null list is not equal to emptyList, so it is written out explicitly as null. Only
            // a list equal to the empty default is skipped.
            if (struct.shouldEncodeElementDefault(descriptor, 0) ||
                value.enrollmentList != emptyList<PendingEnrollmentData>()
            ) {
                struct.encodeNullableSerializableElement(
                    descriptor,
                    0,
                    PendingEnrollmentList.serializers[0],
                    value.enrollmentList,
                )
            }
            struct.endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PendingEnrollmentList.serializers[0].nullable,
    )

    override fun deserialize(decoder: Decoder): PendingEnrollmentList {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = PendingEnrollmentList.serializers
        var shouldDecode = true
        var enrollmentList: List<PendingEnrollmentData>? = null
        var fieldsDecoded = 0

        while (shouldDecode) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The earlier value is passed so a repeated element can build on it. A null in
                    // the input yields a null list.
                    enrollmentList = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        serializers[0],
                        enrollmentList,
                    ) as List<PendingEnrollmentData>?
                    fieldsDecoded = fieldsDecoded or 1
                }
                -1 -> shouldDecode = false
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // An absent element leaves the mask at 0 and gives an empty list. An explicit null is kept
        // as null, so callers still have to handle a null list.
        return PendingEnrollmentList(
            enrollmentList = if (fieldsDecoded == 0) emptyList() else enrollmentList,
        )
    }
}
