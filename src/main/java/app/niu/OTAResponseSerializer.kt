package app.niu

import app.screens2.w6_2
import vC.c0_2
import vC.n0_2

/**
 * All five fields are optional nullable strings and are written and read at fixed indices 0 to 4.
 */
internal object OTAResponseSerializer : vC.C_2<OTAResponse> {
    private val descriptor: tC.g = c0_2("com.ixretra.oneapp.provisioning.model.niu.common.OTAResponse", this, 5).apply {
        k("ota_state", true)
        k("error", true)
        k("progress", true)
        k("ota_type", true)
        k("result", true)
    }

    override fun a(): tC.g = descriptor

    override fun b(encoder: uC.d_2, `value`: OTAResponse) {
        val compositeOutput: uC.b_2 = encoder.d(descriptor)
        // When the format encodes defaults, every field is written, nulls included; otherwise only
        // non-null fields are.
        var shouldEncode: Boolean = compositeOutput.E(descriptor)
        var fieldValue: String? = `value`.otaState
        // The same check repeats per field, so leaving a null out never shifts the indices of the
        // fields after it.
        if (shouldEncode || fieldValue != null) {
            compositeOutput.C(descriptor, 0, n0_2.a, fieldValue)
        }
        shouldEncode = compositeOutput.E(descriptor)
        fieldValue = `value`.error
        if (shouldEncode || fieldValue != null) {
            compositeOutput.C(descriptor, 1, n0_2.a, fieldValue)
        }
        shouldEncode = compositeOutput.E(descriptor)
        fieldValue = `value`.progress
        if (shouldEncode || fieldValue != null) {
            compositeOutput.C(descriptor, 2, n0_2.a, fieldValue)
        }
        shouldEncode = compositeOutput.E(descriptor)
        fieldValue = `value`.otaType
        if (shouldEncode || fieldValue != null) {
            compositeOutput.C(descriptor, 3, n0_2.a, fieldValue)
        }
        shouldEncode = compositeOutput.E(descriptor)
        fieldValue = `value`.result
        if (shouldEncode || fieldValue != null) {
            compositeOutput.C(descriptor, 4, n0_2.a, fieldValue)
        }
        compositeOutput.b(descriptor)
    }

    override fun c(): Array<rC.a_2<*>> = vC.a0_2.b

    override fun d(): Array<rC.a_2<*>> {
        val stringSerializer: n0_2 = n0_2.a
        // One nullable string serializer per field, in descriptor order.
        return arrayOf(w6_2.h(stringSerializer), w6_2.h(stringSerializer), w6_2.h(stringSerializer), w6_2.h(stringSerializer), w6_2.h(stringSerializer))
    }

    override fun e(decoder: uC.c_2): OTAResponse {
        var otaState: String? = null
        var error: String? = null
        var progress: String? = null
        var otaType: String? = null
        var result: String? = null
        var seenMask: Int = 0
        val compositeInput: uC.a_2 = decoder.d(descriptor)
        var reading = true
        while (reading) {
            // Fields can come in any order; -1 ends the loop and an unknown index throws.
            val i: Int = compositeInput.q(descriptor)
            when (i) {
                -1 -> reading = false
                0 -> {
                    otaState = compositeInput.m(descriptor, 0, n0_2.a, otaState)
                    // Bits 1, 2, 4, 8 and 0x10 mark otaState through result as present; a field
                    // arriving twice keeps the last value.
                    seenMask = seenMask or 1
                }

                1 -> {
                    error = compositeInput.m(descriptor, 1, n0_2.a, error)
                    seenMask = seenMask or 2
                }

                2 -> {
                    progress = compositeInput.m(descriptor, 2, n0_2.a, progress)
                    seenMask = seenMask or 4
                }

                3 -> {
                    otaType = compositeInput.m(descriptor, 3, n0_2.a, otaType)
                    seenMask = seenMask or 8
                }

                4 -> {
                    result = compositeInput.m(descriptor, 4, n0_2.a, result)
                    seenMask = seenMask or 0x10
                }

                else -> throw rC.k_2(i)
            }
        }
        compositeInput.b(descriptor)
        // The mask lets the constructor null out any field that was not present.
        return OTAResponse(seen1 = seenMask, otaState = otaState, error = error, progress = progress, otaType = otaType, result = result)
    }

}
