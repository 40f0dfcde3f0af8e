/*
 * Holds the properties a single-cavity oven reports and how its serializer builds them. The
 * serializer fills an instance through the mask constructor, passing every decoded value and two
 * presence masks, and takes its per-element serializers from the companion's table by descriptor
 * index. Each argument passes through ifSeen, so a field that was absent from the input ends up
 * null even if a value was passed for it. Elements 32 to 35 use the second mask at index minus 32:
 * for example, oTA3State is element 33 and is read from bit 1 of constructorId1. Element 31 is the
 * Int sign bit (1 shl 31 is Int.MIN_VALUE); ifSeen only tests the masked value against zero, so it
 * still works. Field order, the ifSeen indices and the table indices must stay aligned.
 */
package app.oven.entity

import app.resource.MapSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * What a single-cavity oven reports (serial name `...OvenEntity.PropertiesList`), read by
 * [OvenPropertiesListSerializer]. Every field is optional; the temperatures and the start time are
 * whole numbers the cloud may send as decimals or text.
 */
@Serializable(with = OvenPropertiesListSerializer::class)
data class OvenPropertiesList(
    val calneTec: String? = null,
    val connectivityState: String? = null,
    val networkInterface: NetworkInterface? = null,
    val remoteControl: String? = null,
    val targetFoodProbeTemperatureF: Int? = null,
    val targetFoodProbeTemperatureC: Int? = null,
    val program: String? = null,
    val runningTime: Int? = null,
    val doorState: String? = null,
    val preheatComplete: String? = null,
    val applianceState: String? = null,
    val messageQueueSync: OvenMessageQueueEntity? = null,
    val startTime: Int? = null,
    val alerts: List<OvenAlert>? = null,
    val targetTemperatureF: Int? = null,
    val targetTemperatureC: Int? = null,
    val dataModelVersion: String? = null,
    val foodProbeInsertionState: String? = null,
    val timeToEnd: Int? = null,
    val targetDuration: Int? = null,
    val appliancePnc: String? = null,
    val applianceElc: String? = null,
    val serialNumber: String? = null,
    val waterTankEmpty: String? = null,
    val waterTrayInsertionState: String? = null,
    val displayTemperatureC: Int? = null,
    val displayTemperatureF: Int? = null,
    val displayFoodProbeTemperatureC: Int? = null,
    val displayFoodProbeTemperatureF: Int? = null,
    val snapshotDone: String? = null,
    val cavityLight: Boolean? = null,
    val oTA3TargetVersion: String? = null,
    val oTA3CurrentVersion: String? = null,
    val oTA3State: String? = null,
    val oTA3LastResult: String? = null,
    val pizzaShieldState: String? = null,
) {
    /**
     * Used by [OvenPropertiesListSerializer]: bit n of [constructorId] (elements 0 to 31) and of
     * [constructorId1] (elements 32 to 35) tells whether element n was present; an absent field is
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        constructorId: Int,
        constructorId1: Int,
        calneTec: String?,
        connectivityState: String?,
        networkInterface: NetworkInterface?,
        remoteControl: String?,
        targetFoodProbeTemperatureF: Int?,
        targetFoodProbeTemperatureC: Int?,
        program: String?,
        runningTime: Int?,
        doorState: String?,
        preheatComplete: String?,
        applianceState: String?,
        messageQueueSync: OvenMessageQueueEntity?,
        startTime: Int?,
        alerts: List<*>?,
        targetTemperatureF: Int?,
        targetTemperatureC: Int?,
        dataModelVersion: String?,
        foodProbeInsertionState: String?,
        timeToEnd: Int?,
        targetDuration: Int?,
        appliancePnc: String?,
        applianceElc: String?,
        serialNumber: String?,
        waterTankEmpty: String?,
        waterTrayInsertionState: String?,
        displayTemperatureC: Int?,
        displayTemperatureF: Int?,
        displayFoodProbeTemperatureC: Int?,
        displayFoodProbeTemperatureF: Int?,
        snapshotDone: String?,
        cavityLight: Boolean?,
        oTA3TargetVersion: String?,
        oTA3CurrentVersion: String?,
        oTA3State: String?,
        oTA3LastResult: String?,
        pizzaShieldState: String?,
    ) : this(
        calneTec.ifSeen(constructorId, 0),
        connectivityState.ifSeen(constructorId, 1),
        networkInterface.ifSeen(constructorId, 2),
        remoteControl.ifSeen(constructorId, 3),
        targetFoodProbeTemperatureF.ifSeen(constructorId, 4),
        targetFoodProbeTemperatureC.ifSeen(constructorId, 5),
        program.ifSeen(constructorId, 6),
        runningTime.ifSeen(constructorId, 7),
        doorState.ifSeen(constructorId, 8),
        preheatComplete.ifSeen(constructorId, 9),
        applianceState.ifSeen(constructorId, 10),
        messageQueueSync.ifSeen(constructorId, 11),
        startTime.ifSeen(constructorId, 12),
        (alerts as List<OvenAlert>?).ifSeen(constructorId, 13),
        targetTemperatureF.ifSeen(constructorId, 14),
        targetTemperatureC.ifSeen(constructorId, 15),
        dataModelVersion.ifSeen(constructorId, 16),
        foodProbeInsertionState.ifSeen(constructorId, 17),
        timeToEnd.ifSeen(constructorId, 18),
        targetDuration.ifSeen(constructorId, 19),
        appliancePnc.ifSeen(constructorId, 20),
        applianceElc.ifSeen(constructorId, 21),
        serialNumber.ifSeen(constructorId, 22),
        waterTankEmpty.ifSeen(constructorId, 23),
        waterTrayInsertionState.ifSeen(constructorId, 24),
        displayTemperatureC.ifSeen(constructorId, 25),
        displayTemperatureF.ifSeen(constructorId, 26),
        displayFoodProbeTemperatureC.ifSeen(constructorId, 27),
        displayFoodProbeTemperatureF.ifSeen(constructorId, 28),
        snapshotDone.ifSeen(constructorId, 29),
        cavityLight.ifSeen(constructorId, 30),
        oTA3TargetVersion.ifSeen(constructorId, 31),
        oTA3CurrentVersion.ifSeen(constructorId1, 0),
        oTA3State.ifSeen(constructorId1, 1),
        oTA3LastResult.ifSeen(constructorId1, 2),
        pizzaShieldState.ifSeen(constructorId1, 3),
    )

    // The table has 36 slots, one per element index 0 to 35, in the same order as the primary
    // constructor's fields. Inserting, removing or reordering a field shifts every later index, so
    // this table and the ifSeen indices in the mask constructor must move together. The Array
    // initializer runs once per index, so each slot holds its own serializer instance. The table
    // is built once, when the companion is initialized. Because of @JvmField it is exposed as a
    // plain static field rather than through a getter.
    companion object {
        /**
         * The element serializers by descriptor index that [OvenPropertiesListSerializer] takes
         * from here: the alerts list (13) and the loosely typed whole numbers (4, 5, 12, 14, 15
         * and 25 to 28, read leniently). The other slots are never read and hold the lenient
         * whole-number serializer too.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val typeSerializers: Array<KSerializer<Any>> = Array(36) { index ->
            when (index) {
                // Index 13 is alerts, the same position as its field and as the
                // alerts.ifSeen(constructorId, 13) call in the mask constructor. The list's
                // elements are read with OvenAlertSerializer. The cast to KSerializer<Any> is
                // unchecked, so the decoded list reaches the constructor as List<*> and is cast
                // there to List<OvenAlert>. If this index drifted away from the alerts element,
                // that element would be read with the whole-number serializer instead.
                13 -> ListSerializer(OvenAlertSerializer) as KSerializer<Any>
                else -> MapSerializer(4) as KSerializer<Any>
            }
        }
    }
}
