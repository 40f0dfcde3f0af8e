package app.niu

import vC.c0_2
import vC.n0_2

/**
 * Handles the single required "command" field; a decoded object without it is rejected by the
 * constructor.
 */
internal object OTAGetRequestSerializer : vC.C_2<OTAGetRequest> {
    private val descriptor: tC.g = c0_2("com.ixretra.oneapp.provisioning.model.niu.common.OTAGetRequest", this, 1).apply {
        k("command", false)
    }

    override fun a(): tC.g = descriptor

    override fun b(encoder: uC.d_2, `value`: OTAGetRequest) {
        val compositeOutput: uC.b_2 = encoder.d(descriptor)
        compositeOutput.t(descriptor, 0, `value`.command)
        compositeOutput.b(descriptor)
    }

    override fun c(): Array<rC.a_2<*>> = vC.a0_2.b

    override fun d(): Array<rC.a_2<*>> = arrayOf(n0_2.a)

    override fun e(decoder: uC.c_2): OTAGetRequest {
        var command: String? = null
        var seenMask = 0
        val compositeInput: uC.a_2 = decoder.d(descriptor)
        var reading = true
        while (reading) {
            // Gives the next present field index, or -1 at the end; any other index throws.
            val i: Int = compositeInput.q(descriptor)
            when (i) {
                -1 -> reading = false
                0 -> {
                    command = compositeInput.n(descriptor, 0)
                    // Bit 0 records that "command" was read.
                    seenMask = 1
                }

                else -> throw rC.k_2(i)
            }
        }
        compositeInput.b(descriptor)
        // The mask is passed on so a missing "command" can be reported rather than cast from null.
        return OTAGetRequest(seenMask, command)
    }

}
