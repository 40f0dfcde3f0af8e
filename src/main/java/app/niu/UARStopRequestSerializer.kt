package app.niu

import vC.c0_2
import vC.n0_2

/**
 * Writes and reads one required string field, "command"; the descriptor declares it non-optional,
 * so a payload without it fails in the constructor below.
 */
internal object UARStopRequestSerializer : vC.C_2<UARStopRequest> {
    private val descriptor: tC.g = c0_2("com.ixretra.oneapp.provisioning.model.niu.common.UARStopRequest", this, 1).apply {
        k("command", false)
    }

    override fun a(): tC.g = descriptor

    override fun b(encoder: uC.d_2, `value`: UARStopRequest) {
        val compositeOutput: uC.b_2 = encoder.d(descriptor)
        compositeOutput.t(descriptor, 0, `value`.command)
        compositeOutput.b(descriptor)
    }

    override fun c(): Array<rC.a_2<*>> = vC.a0_2.b

    override fun d(): Array<rC.a_2<*>> = arrayOf(n0_2.a)

    override fun e(decoder: uC.c_2): UARStopRequest {
        var command: String? = null
        var seenMask = 0
        val compositeInput: uC.a_2 = decoder.d(descriptor)
        var reading = true
        while (reading) {
            // Index of the next field present in the input, or -1 once none remain; unknown
            // indices throw.
            val i: Int = compositeInput.q(descriptor)
            when (i) {
                -1 -> reading = false
                0 -> {
                    command = compositeInput.n(descriptor, 0)
                    // Bit 0 marks "command" as seen; with a single field, a plain assignment is
                    // enough.
                    seenMask = 1
                }

                else -> throw rC.k_2(i)
            }
        }
        compositeInput.b(descriptor)
        // The seen mask goes along so the constructor can reject a payload that never carried
        // "command".
        return UARStopRequest(seenMask, command)
    }

}
