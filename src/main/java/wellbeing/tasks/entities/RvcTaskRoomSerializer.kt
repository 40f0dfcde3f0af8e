package wellbeing.tasks.entities

import app.screens2.w6_2
import tC.g
import uC.d_2
import vC.C_2
import vC.J_2
import vC.a0_2
import vC.c0_2
import vC.n0_2

object RvcTaskRoomSerializer : C_2<RvcTaskRoom> {
    private val descriptor: g =
        c0_2("com.ixretra.oneapp.wellbeing.tasks.entities.RvcTaskRoom", this, 7)
            .apply {
                k("roomId", false)
                k("roomName", false)
                k("vacuumMode", false)
                k("waterPumpRate", false)
                k("numberOfCleaningRepetitions", false)
                k("cleaningType", false)
                k("roomSequence", false)
            }

    /**
     * Returns the one shared descriptor built above.
     */
    override fun a(): g = descriptor

    override fun c(): Array<rC.a_2<*>> = a0_2.b

    /**
     * Child serializers, in descriptor order; the wrapped ones are for the nullable fields, and
     * the rest must always be present and non-null.
     */
    override fun d(): Array<rC.a_2<*>> {
        val intSerializer = J_2.a
        val stringSerializer = n0_2.a
        return arrayOf(
            w6_2.h(intSerializer),
            w6_2.h(stringSerializer),
            stringSerializer,
            stringSerializer,
            intSerializer,
            w6_2.h(stringSerializer),
            w6_2.h(intSerializer),
        )
    }

    override fun e(decoder: uC.c_2): RvcTaskRoom {
        val descriptor = descriptor
        val compositeInput = decoder.d(descriptor)

        var roomId: Int? = null
        var roomName: String? = null
        var vacuumMode: String? = null
        var waterPumpRate: String? = null
        var numberOfCleaningRepetitions = 0
        var cleaningType: String? = null
        var roomSequence: Int? = null
        // Each field sets its own bit as it is read, so 127 (bits 0 to 6) means all seven indices
        // were seen.
        var seenMask = 0

        loop@ while (true) {
            // A return of -1 ends the object; any index outside 0 to 6 is rejected below.
            when (val index = compositeInput.q(descriptor)) {
                -1 -> break@loop
                0 -> {
                    seenMask = seenMask or 1
                    // The current value is passed in, so a field that appears twice is read again
                    // with the earlier value at hand.
                    roomId = compositeInput.m(descriptor, 0, J_2.a, roomId)
                }
                1 -> {
                    seenMask = seenMask or 2
                    roomName = compositeInput.m(descriptor, 1, n0_2.a, roomName)
                }
                2 -> {
                    seenMask = seenMask or 4
                    vacuumMode = compositeInput.n(descriptor, 2)
                }
                3 -> {
                    seenMask = seenMask or 8
                    waterPumpRate = compositeInput.n(descriptor, 3)
                }
                4 -> {
                    seenMask = seenMask or 16
                    numberOfCleaningRepetitions = compositeInput.g(descriptor, 4)
                }
                5 -> {
                    seenMask = seenMask or 32
                    cleaningType = compositeInput.m(descriptor, 5, n0_2.a, cleaningType)
                }
                6 -> {
                    seenMask = seenMask or 64
                    roomSequence = compositeInput.m(descriptor, 6, J_2.a, roomSequence)
                }
                else -> throw rC.k_2(index)
            }
        }

        // The composite input is closed before the mask check, so a missing field is reported only
        // after all input is consumed.
        compositeInput.b(descriptor)
        // Every field is marked required, nullable ones too, so an absent roomId is an error even
        // though null is a legal value.
        if (seenMask != 127) {
            a0_2.l(seenMask, 127, descriptor)
            // The throw is reached only if the call above returns; it lets the compiler treat the
            // branch as never completing.
            throw NullPointerException()
        } else {
            return RvcTaskRoom(
                roomId = roomId,
                roomName = roomName,
                vacuumMode = vacuumMode!!,
                waterPumpRate = waterPumpRate!!,
                numberOfCleaningRepetitions = numberOfCleaningRepetitions,
                cleaningType = cleaningType,
                roomSequence = roomSequence,
            )
        }
    }

    override fun b(encoder: d_2, value: RvcTaskRoom) {
        val descriptor = descriptor
        val compositeOutput = encoder.d(descriptor)

        // Nullable fields go through the wrapped serializers so null can be written; the field
        // order matches the descriptor.
        compositeOutput.C(descriptor, 0, J_2.a, value.roomId)
        compositeOutput.C(descriptor, 1, n0_2.a, value.roomName)
        compositeOutput.t(descriptor, 2, value.vacuumMode)
        compositeOutput.t(descriptor, 3, value.waterPumpRate)
        // Unlike the other calls, e() takes the index first and the descriptor last.
        compositeOutput.e(4, value.numberOfCleaningRepetitions, descriptor)
        compositeOutput.C(descriptor, 5, n0_2.a, value.cleaningType)
        compositeOutput.C(descriptor, 6, J_2.a, value.roomSequence)

        compositeOutput.b(descriptor)
    }
}
