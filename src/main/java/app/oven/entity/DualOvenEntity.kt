package app.oven.entity

import L7.ApplianceData
import app.resource.MapSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A dual-cavity oven as the appliance cloud lists it: its product number, id, appliance data,
 * connection state and status, and the properties it reports for both cavities. Read through
 * [DualOvenEntitySerializer], which gives an entity with an empty [pnc] when the JSON cannot be
 * read.
 */
@Serializable(with = DualOvenEntitySerializer::class)
data class DualOvenEntity(
    val pnc: String,
    val applianceId: String?,
    val applianceData: ApplianceData?,
    val connectionState: String?,
    val status: String?,
    val properties: DualOvenProperties?,
) {
    /**
     * The upper cavity of a dual oven (serial name `...DualOvenEntity.UpperOven`), read by
     * [UpperOvenSerializer]. Every field is optional; the temperatures, the start time and the
     * microwave power are whole numbers the cloud may send as decimals or text.
     */
    @Serializable(with = UpperOvenSerializer::class)
    data class UpperOven(
        val program: String? = null,
        val applianceState: String? = null,
        val messageQueue: OvenMessageQueueEntity? = null,
        val targetTemperatureF: Int? = null,
        val targetTemperatureC: Int? = null,
        val targetDuration: Int? = null,
        val targetFoodProbeTemperatureF: Int? = null,
        val targetFoodProbeTemperatureC: Int? = null,
        val cavityLight: Boolean? = null,
        val doorState: String? = null,
        val preheatComplete: String? = null,
        val startTime: Int? = null,
        val foodProbeInsertionState: String? = null,
        val timeToEnd: Int? = null,
        val runningTime: Int? = null,
        val displayTemperatureC: Int? = null,
        val displayTemperatureF: Int? = null,
        val displayFoodProbeTemperatureC: Int? = null,
        val displayFoodProbeTemperatureF: Int? = null,
        val waterTrayInsertionState: String? = null,
        val waterTankLevel: String? = null,
        val targetMicrowavePower: Int? = null,
        val pizzaShieldState: String? = null,
    ) {
        /**
         * Used by [UpperOvenSerializer]: a field whose bit in [seen] (bit n for element n) is clear
         * was absent from the input and is null.
         */
        constructor(
            seen: Int,
            program: String?,
            applianceState: String?,
            messageQueue: OvenMessageQueueEntity?,
            targetTemperatureF: Int?,
            targetTemperatureC: Int?,
            targetDuration: Int?,
            targetFoodProbeTemperatureF: Int?,
            targetFoodProbeTemperatureC: Int?,
            cavityLight: Boolean?,
            doorState: String?,
            preheatComplete: String?,
            startTime: Int?,
            foodProbeInsertionState: String?,
            timeToEnd: Int?,
            runningTime: Int?,
            displayTemperatureC: Int?,
            displayTemperatureF: Int?,
            displayFoodProbeTemperatureC: Int?,
            displayFoodProbeTemperatureF: Int?,
            waterTrayInsertionState: String?,
            waterTankLevel: String?,
            targetMicrowavePower: Int?,
            pizzaShieldState: String?,
        ) : this(
            program.ifSeen(seen, 0),
            applianceState.ifSeen(seen, 1),
            messageQueue.ifSeen(seen, 2),
            targetTemperatureF.ifSeen(seen, 3),
            targetTemperatureC.ifSeen(seen, 4),
            targetDuration.ifSeen(seen, 5),
            targetFoodProbeTemperatureF.ifSeen(seen, 6),
            targetFoodProbeTemperatureC.ifSeen(seen, 7),
            cavityLight.ifSeen(seen, 8),
            doorState.ifSeen(seen, 9),
            preheatComplete.ifSeen(seen, 10),
            startTime.ifSeen(seen, 11),
            foodProbeInsertionState.ifSeen(seen, 12),
            timeToEnd.ifSeen(seen, 13),
            runningTime.ifSeen(seen, 14),
            displayTemperatureC.ifSeen(seen, 15),
            displayTemperatureF.ifSeen(seen, 16),
            displayFoodProbeTemperatureC.ifSeen(seen, 17),
            displayFoodProbeTemperatureF.ifSeen(seen, 18),
            waterTrayInsertionState.ifSeen(seen, 19),
            waterTankLevel.ifSeen(seen, 20),
            targetMicrowavePower.ifSeen(seen, 21),
            pizzaShieldState.ifSeen(seen, 22),
        )

        companion object {
            /**
             * The element serializers by descriptor index that [UpperOvenSerializer] takes from
             * here: the whole numbers the cloud types loosely (indices 3, 4, 6, 7, 11, 15 to 18
             * and 21), each read by the lenient whole-number serializer. The other slots are never
             * read and hold the same serializer.
             */
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val serializers: Array<KSerializer<Int>> = Array(23) { MapSerializer(4) as KSerializer<Int> }
        }
    }
}

/** The upper cavity of a dual oven, under the name the dual oven's property list gives it. */
typealias UpperOven = DualOvenEntity.UpperOven
