package app.niu

import app.screens2.w6_2
import vC.c0_2
import vC.n0_2

internal object EcpDeltaUARResponseSerializer : vC.C_2<EcpDeltaUARResponse> {
    private val descriptor: tC.g = c0_2("com.ixretra.oneapp.provisioning.model.niu.common.EcpDeltaUARResponse", this, 4).apply {
        k("error", true)
        k("timeout", true)
        k("result", true)
        k("uar_state", true)
    }

    override fun a(): tC.g = descriptor

    override fun b(encoder: uC.d_2, `value`: EcpDeltaUARResponse) {
        val compositeOutput: uC.b_2 = encoder.d(descriptor)
        val companion: EcpDeltaUARResponse.Companion = EcpDeltaUARResponse.Companion
        // The base class writes error, timeout and result at indices 0 to 2, so uarState must
        // follow at index 3.
        OtaUarResponseBase.writeSelf(`value`, compositeOutput, descriptor)
        // True when the format asks for defaults too; otherwise a null uarState is left out.
        val shouldEncode: Boolean = compositeOutput.E(descriptor)
        val uarState: String? = `value`.getUarState()
        // A non-null uarState is always written; a null one only when defaults are encoded.
        if (shouldEncode || uarState != null) {
            compositeOutput.C(descriptor, 3, n0_2.a, uarState)
        }
        compositeOutput.b(descriptor)
    }

    override fun c(): Array<rC.a_2<*>> = vC.a0_2.b

    override fun d(): Array<rC.a_2<*>> {
        val stringSerializer: n0_2 = n0_2.a
        // All four fields are nullable strings, matching the optional flags in the descriptor.
        return arrayOf(w6_2.h(stringSerializer), w6_2.h(stringSerializer), w6_2.h(stringSerializer), w6_2.h(stringSerializer))
    }

    override fun e(decoder: uC.c_2): EcpDeltaUARResponse {
        var error: String? = null
        var timeout: String? = null
        var result: String? = null
        var uarState: String? = null
        var seenMask: Int = 0
        val compositeInput: uC.a_2 = decoder.d(descriptor)
        var reading = true
        while (reading) {
            // Fields may arrive in any order; -1 ends the object and an unknown index throws.
            val i: Int = compositeInput.q(descriptor)
            when (i) {
                -1 -> reading = false
                0 -> {
                    error = compositeInput.m(descriptor, 0, n0_2.a, error)
                    // Each field sets its own bit (1, 2, 4, 8) so absent fields can be told from
                    // explicit nulls.
                    seenMask = seenMask or 1
                }

                1 -> {
                    timeout = compositeInput.m(descriptor, 1, n0_2.a, timeout)
                    seenMask = seenMask or 2
                }

                2 -> {
                    result = compositeInput.m(descriptor, 2, n0_2.a, result)
                    seenMask = seenMask or 4
                }

                3 -> {
                    uarState = compositeInput.m(descriptor, 3, n0_2.a, uarState)
                    seenMask = seenMask or 8
                }

                else -> throw rC.k_2(i)
            }
        }
        compositeInput.b(descriptor)
        // The seen mask lets the constructors replace fields that never appeared with null.
        return EcpDeltaUARResponse(error = error, timeout = timeout, result = result, uarState = uarState, seen1 = seenMask)
    }

}
