package ota

import ota.ApplianceOtaInfo.Companion.childSerializers
import app.screens2.w6_2
import vC.C_2
import vC.a0_2
import vC.c0_2
import kotlinx.serialization.internal.StringSerializer
/**
 * Hand-written serializer whose element indices 0 to 12 must match the constructor order of
 * ApplianceOtaInfo and the childSerializers slots; reordering one side alone misroutes fields.
 */
object ApplianceOtaInfoSerializer: C_2<ApplianceOtaInfo> {
    private val descriptor: tC.g
            = c0_2("com.ixretra.ocp.provisioning.ota.network.entity.ApplianceOtaInfo", this, 13).apply {
        k("applianceId", true)
        k("currentNiuVersion", true)
        k("currentMcuVersion", true)
        k("currentBundleVersion", true)
        k("latestNiuExpectedVersion", true)
        k("latestMcuExpectedVersion", true)
        k("latestBundleExpectedVersion", true)
        k("minimumMandatoryNiuVersion", true)
        k("minimumMandatoryMcuVersion", true)
        k("minimumMandatoryBundleVersion", true)
        k("pendingNiuUpdates", true)
        k("pendingBundleUpdates", true)
        k("pendingMcuUpdates", true)
    }

    override fun a(): tC.g = descriptor

    override fun c(): Array<rC.a_2<*>> = a0_2.b

    /**
     * Each child serializer is wrapped with w6_2.h, in the same order as the descriptor elements,
     * because every field is nullable.
     */
    override fun d(): Array<rC.a_2<*>> = arrayOf(
        w6_2.h(StringSerializer),
        w6_2.h(StringSerializer),
        w6_2.h(StringSerializer),
        w6_2.h(StringSerializer),
        w6_2.h(StringSerializer),
        w6_2.h(StringSerializer),
        w6_2.h(StringSerializer),
        w6_2.h(StringSerializer),
        w6_2.h(StringSerializer),
        w6_2.h(StringSerializer),
        w6_2.h(childSerializers[10]!!),
        w6_2.h(childSerializers[11]!!),
        w6_2.h(childSerializers[12]!!)
    )

    override fun b(encoder: uC.d_2, value: ApplianceOtaInfo) {
        val output = encoder.d(descriptor)
        // A null field is skipped unless output.E asks for every element to be written, so absent
        // and null read back the same way.
        if(output.E(descriptor) || value.applianceId != null) {
            output.C(descriptor, 0, StringSerializer, value.applianceId)
        }
        if(output.E(descriptor) || value.currentNiuVersion != null) {
            output.C(descriptor, 1, StringSerializer, value.currentNiuVersion)
        }
        if(output.E(descriptor) || value.currentMcuVersion != null) {
            output.C(descriptor, 2, StringSerializer, value.currentMcuVersion)
        }
        if(output.E(descriptor) || value.currentBundleVersion != null) {
            output.C(descriptor, 3, StringSerializer, value.currentBundleVersion)
        }
        if(output.E(descriptor) || value.latestNiuExpectedVersion != null) {
            output.C(descriptor, 4, StringSerializer, value.latestNiuExpectedVersion)
        }
        if(output.E(descriptor) || value.latestMcuExpectedVersion != null) {
            output.C(descriptor, 5, StringSerializer, value.latestMcuExpectedVersion)
        }
        if(output.E(descriptor) || value.latestBundleExpectedVersion != null) {
            output.C(descriptor, 6, StringSerializer, value.latestBundleExpectedVersion)
        }
        if(output.E(descriptor) || value.minimumMandatoryNiuVersion != null) {
            output.C(descriptor, 7, StringSerializer, value.minimumMandatoryNiuVersion)
        }
        if(output.E(descriptor) || value.minimumMandatoryMcuVersion != null) {
            output.C(descriptor, 8, StringSerializer, value.minimumMandatoryMcuVersion)
        }
        if(output.E(descriptor) || value.minimumMandatoryBundleVersion != null) {
            output.C(descriptor, 9, StringSerializer, value.minimumMandatoryBundleVersion)
        }
        if(output.E(descriptor) || value.pendingNiuUpdates != null) {
            output.C(descriptor, 10, childSerializers[10]!!, value.pendingNiuUpdates)
        }
        if(output.E(descriptor) || value.pendingBundleUpdates != null) {
            output.C(descriptor, 11, childSerializers[11]!!, value.pendingBundleUpdates)
        }
        if(output.E(descriptor) || value.pendingMcuUpdates != null) {
            output.C(descriptor, 12, childSerializers[12]!!, value.pendingMcuUpdates)
        }
        output.b(descriptor)
    }

    /**
     * Fields never seen in the input stay null; this path never fails for a missing key, unlike
     * PendingUpdatesSerializer.
     */
    override fun e(decoder: uC.c_2): ApplianceOtaInfo {
        val input = decoder.d(descriptor)
        var applianceId: String? = null
        var currentNiuVersion: String? = null
        var currentMcuVersion: String? = null
        var currentBundleVersion: String? = null
        var latestNiuExpectedVersion: String? = null
        var latestMcuExpectedVersion: String? = null
        var latestBundleExpectedVersion: String? = null
        var minimumMandatoryNiuVersion: String? = null
        var minimumMandatoryMcuVersion: String? = null
        var minimumMandatoryBundleVersion: String? = null
        var pendingNiuUpdates: List<PendingOta>? = null
        var pendingBundleUpdates: List<PendingOta>? = null
        var pendingMcuUpdates: List<PendingOta>? = null
        while(true) {
            // q returns the next element index, or -1 once the structure is exhausted.
            val i = input.q(descriptor)
            when(i) {
                -1 -> break
                // The current value is passed to m so a repeated key is decoded with the earlier
                // value in hand; here the result simply replaces it.
                0 -> (input.m(descriptor, 0, StringSerializer, applianceId) as String?).also{ applianceId = it }
                1 -> (input.m(descriptor, 1, StringSerializer, currentNiuVersion) as String?).also{ currentNiuVersion = it }
                2 -> (input.m(descriptor, 2, StringSerializer, currentMcuVersion) as String?).also{ currentMcuVersion = it }
                3 -> (input.m(descriptor, 3, StringSerializer, currentBundleVersion) as String?).also{ currentBundleVersion = it }
                4 -> (input.m(descriptor, 4, StringSerializer, latestNiuExpectedVersion) as String?).also{ latestNiuExpectedVersion = it }
                5 -> (input.m(descriptor, 5, StringSerializer, latestMcuExpectedVersion) as String?).also{ latestMcuExpectedVersion = it }
                6 -> (input.m(descriptor, 6, StringSerializer, latestBundleExpectedVersion) as String?).also{ latestBundleExpectedVersion = it }
                7 -> (input.m(descriptor, 7, StringSerializer, minimumMandatoryNiuVersion) as String?).also{ minimumMandatoryNiuVersion = it }
                8 -> (input.m(descriptor, 8, StringSerializer, minimumMandatoryMcuVersion) as String?).also{ minimumMandatoryMcuVersion = it }
                9 -> (input.m(descriptor, 9, StringSerializer, minimumMandatoryBundleVersion) as String?).also{ minimumMandatoryBundleVersion = it }
                10 -> (input.m(descriptor, 10, childSerializers[10]!!, pendingNiuUpdates) as List<PendingOta>?).also{ pendingNiuUpdates = it }
                11 -> (input.m(descriptor, 11, childSerializers[11]!!, pendingBundleUpdates) as List<PendingOta>?).also{ pendingBundleUpdates = it }
                12 -> (input.m(descriptor, 12, childSerializers[12]!!, pendingMcuUpdates) as List<PendingOta>?).also{ pendingMcuUpdates = it }
                else -> throw rC.k_2(i)
            }
        }
        // b must close the structure after the loop, or the decoder is left inside the object.
        input.b(descriptor)
        return ApplianceOtaInfo(
            applianceId,
            currentNiuVersion,
            currentMcuVersion,
            currentBundleVersion,
            latestNiuExpectedVersion,
            latestMcuExpectedVersion,
            latestBundleExpectedVersion,
            minimumMandatoryNiuVersion,
            minimumMandatoryMcuVersion,
            minimumMandatoryBundleVersion,
            pendingNiuUpdates,
            pendingBundleUpdates,
            pendingMcuUpdates
        )
    }
}
