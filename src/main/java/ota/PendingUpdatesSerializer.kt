package ota

import ota.PendingUpdates.Companion.childSerializers
import vC.C_2
import vC.a0_2
import vC.c0_2

/**
 * Unlike the other two serializers, all three elements here are required, marked false below.
 */
object PendingUpdatesSerializer : C_2<PendingUpdates> {
    private val descriptor: tC.g
        = c0_2("com.ixretra.ocp.provisioning.ota.network.entity.PendingUpdates", this, 3).apply {
        k("pendingNiuUpdates", false)
        k("pendingMcuUpdates", false)
        k("pendingBundleUpdates", false)
    }

    override fun a(): tC.g = descriptor

    override fun c(): Array<rC.a_2<*>> = a0_2.b

    override fun d(): Array<rC.a_2<*>> = arrayOf(
        childSerializers[0],
        childSerializers[1],
        childSerializers[2]
    )

    override fun b(encoder: uC.d_2, value: PendingUpdates) {
        val output = encoder.d(descriptor)
        // Lists are written unconditionally with y, even when empty.
        output.y(descriptor, 0, childSerializers[0], value.pendingNiuUpdates)
        output.y(descriptor, 1, childSerializers[1], value.pendingMcuUpdates)
        output.y(descriptor, 2, childSerializers[2], value.pendingBundleUpdates)
        output.b(descriptor)
    }

    override fun e(decoder: uC.c_2): PendingUpdates {
        val input = decoder.d(descriptor)
        var pendingNiuUpdates: List<PendingOta>? = null
        var pendingMcuUpdates: List<PendingOta>? = null
        var pendingBundleUpdates: List<PendingOta>? = null
        var loop = true
        // Bits 1, 2 and 4 record which of elements 0, 1 and 2 were seen; for example, 5 means the
        // Mcu list (bit 2) is missing.
        var bitMask = 0
        while(loop) {
            val i = input.q(descriptor)
            when(i) {
                -1 -> loop = false
                0 -> {
                    pendingNiuUpdates = input.k(descriptor, 0, childSerializers[0], pendingNiuUpdates) as List<PendingOta>
                    bitMask = bitMask or 1
                }
                1 -> {
                    pendingMcuUpdates = input.k(descriptor, 1, childSerializers[1], pendingMcuUpdates) as List<PendingOta>
                    bitMask = bitMask or 2
                }
                2 -> {
                    pendingBundleUpdates = input.k(descriptor, 2, childSerializers[2], pendingBundleUpdates) as List<PendingOta>
                    bitMask = bitMask or 4
                }
                else -> throw rC.k_2(i)
            }
        }
        input.b(descriptor)
        // All three fields are required; reports the missing ones
        if (7 != (bitMask and 7)) {
            // Reports the missing fields before the !! below can throw, so a short input fails
            // with a field error.
            a0_2.l(bitMask, 7, descriptor)
        }
        // Reached only when bitMask is 7, so all three lists are set.
        return PendingUpdates(pendingNiuUpdates!!, pendingMcuUpdates!!, pendingBundleUpdates!!)
    }
}
