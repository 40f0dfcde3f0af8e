package ota

import ota.PendingOta.Companion.childSerializers
import app.screens2.w6_2
import vC.C_2
import vC.a0_2
import vC.c0_2
import kotlinx.serialization.internal.StringSerializer
/**
 * Element indices 0 to 4 follow the PendingOta constructor order; all five are optional and
 * nullable.
 */
object PendingOtaSerializer : C_2<PendingOta> {
    private val descriptor: tC.g
        = c0_2("com.ixretra.ocp.provisioning.ota.network.entity.PendingOta", this, 5).apply {
            k("version", true)
            k("releaseNotesTags", true)
            k("consentExpected", true)
            k("mandatory", true)
            k("localOTAURL", true)
    }

    override fun a(): tC.g = descriptor

    override fun c(): Array<rC.a_2<*>> = a0_2.b

    /**
     * Slot 1 takes the list serializer from PendingOta.childSerializers, the Boolean fields use
     * vC.g.a, and the strings use StringSerializer.
     */
    override fun d(): Array<rC.a_2<*>> = arrayOf(
        w6_2.h(StringSerializer),
        w6_2.h(childSerializers[1]!!),
        w6_2.h(vC.g.a),
        w6_2.h(vC.g.a),
        w6_2.h(StringSerializer)
    )

    override fun b(encoder: uC.d_2, value: PendingOta) {
        val output = encoder.d(descriptor)
        // Null values are omitted unless output.E requests all elements, which keeps the output
        // minimal by default.
        if(output.E(descriptor) || value.version != null) {
            output.C(descriptor, 0, StringSerializer, value.version)
        }
        if(output.E(descriptor) || value.releaseNotesTags != null) {
            output.C(descriptor, 1, childSerializers[1]!!, value.releaseNotesTags)
        }
        if(output.E(descriptor) || value.consentExpected != null) {
            output.C(descriptor, 2, vC.g.a, value.consentExpected)
        }
        if(output.E(descriptor) || value.mandatory != null) {
            output.C(descriptor, 3, vC.g.a, value.mandatory)
        }
        if(output.E(descriptor) || value.localOTAURL != null) {
            output.C(descriptor, 4, StringSerializer, value.localOTAURL)
        }
        output.b(descriptor)
    }

    /**
     * Keys missing from the input decode as null, the same as the constructor defaults.
     */
    override fun e(decoder: uC.c_2): PendingOta {
        val input = decoder.d(descriptor)
        var version: String? = null
        var releaseNotesTags: List<String>? = null
        var consentExpected: Boolean? = null
        var mandatory: Boolean? = null
        var localOTAURL: String? = null
        while(true) {
            val i = input.q(descriptor)
            when(i) {
                -1 -> break
                0 -> (input.m(descriptor, 0, StringSerializer, version) as String?).also{ version = it }
                1 -> (input.m(descriptor, 1, childSerializers[1]!!, releaseNotesTags) as List<String>?).also{ releaseNotesTags = it }
                2 -> (input.m(descriptor, 2, vC.g.a, consentExpected) as Boolean?).also{ consentExpected = it }
                3 -> (input.m(descriptor, 3, vC.g.a, mandatory) as Boolean?).also{ mandatory = it }
                4 -> (input.m(descriptor, 4, StringSerializer, localOTAURL) as String?).also{ localOTAURL = it }
                else -> throw rC.k_2(i)
            }
        }
        input.b(descriptor)
        return PendingOta(version, releaseNotesTags, consentExpected, mandatory, localOTAURL)
    }
}
