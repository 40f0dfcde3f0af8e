package app.model2

import app.screens2.w6_2
import uC.c_2
import uC.d_2
import vC.C_2
import vC.J_2
import vC.a0_2
import vC.c0_2
import vC.n0_2

object TriggerPropertiesEntitySerializer : C_2<TriggerPropertiesEntity> {
    /**
     * Field indices 0 to 4 here must match the slot order in d(), b() and e(); reordering one
     * without the others mixes up fields.
     */
    private val descriptor: tC.g =
        c0_2("com.ixretra.oneapp.common.routines.repo.entity.TriggerPropertiesEntity", this, 5).apply {
            k("placeId", true)
            k("radius", true)
            // The wire name is "value" but it fills the property named type, so JSON key "value"
            // maps to TriggerPropertiesEntity.type.
            k("value", true)
            k("cronSchedule", true)
            k("timeZone", true)
        }

    override fun a(): tC.g = descriptor

    /**
     * Slot 1 uses J_2 for radius and the other four use n0_2, each wrapped by w6_2.h to allow
     * null, matching the nullable properties.
     */
    override fun d(): Array<rC.a_2<*>> = arrayOf(
            w6_2.h(n0_2),
            w6_2.h(J_2),
            w6_2.h(n0_2),
            w6_2.h(n0_2),
            w6_2.h(n0_2)
        )

    override fun c(): Array<rC.a_2<*>> = a0_2.b

    override fun b(encoder: d_2, value: TriggerPropertiesEntity) {
        val output = encoder.d(descriptor)
        output.run {
            // A null field is left out of the output unless E(descriptor) asks for every element,
            // so a null and an absent key read back the same.
            if (E(descriptor) || value.placeId != null)
                C(descriptor, 0, n0_2, value.placeId)
            if (E(descriptor) || value.radius != null)
                C(descriptor, 1, J_2, value.radius)
            if (E(descriptor) || value.type != null)
                C(descriptor, 2, n0_2, value.type)
            if (E(descriptor) || value.cronSchedule != null)
                C(descriptor, 3, n0_2, value.cronSchedule)
            if (E(descriptor) || value.timeZone != null)
                C(descriptor, 4, n0_2, value.timeZone)
        }
        output.b(descriptor)
    }

    override fun e(decoder: c_2): TriggerPropertiesEntity {
        var bitMask = 0
        var placeId: String? = null
        var radius: Int? = null
        var value: String? = null
        var cronSchedule: String? = null
        var timeZone: String? = null
        val input = decoder.d(descriptor)
        loop@ while (true) {
            when (val index = input.q(descriptor)) {
                // -1 marks the end of the structure
                -1 -> break@loop
                0 -> {
                    placeId = input.m(descriptor, 0,
                        n0_2, placeId
                    )
                    // Each found index sets its bit, for example placeId and timeZone give 0b10001
                    // = 17; the mask is never read, since every field defaults to null.
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    radius = input.m(descriptor, 1,
                        J_2, radius
                    )
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    value = input.m(descriptor, 2,
                        n0_2, value
                    )
                    bitMask = bitMask or (1 shl 2)
                }
                3 -> {
                    cronSchedule = input.m(descriptor, 3,
                        n0_2, cronSchedule
                    )
                    bitMask = bitMask or (1 shl 3)
                }
                4 -> {
                    timeZone = input.m(descriptor, 4,
                        n0_2, timeZone
                    )
                    bitMask = bitMask or (1 shl 4)
                }
                else -> throw rC.k_2(index)
            }
        }
        input.b(descriptor)
        return TriggerPropertiesEntity(
            placeId = placeId,
            radius = radius,
            type = value,
            cronSchedule = cronSchedule,
            timeZone = timeZone
        )
    }
}
