package app.laundry2

import app.alerts.AlarmType
import app.alerts.AlertEntry
import app.api.Keys
import app.api.TextKey
import app.internal.ProgramBuilder
import app.setup.ViewType

/**
 * The dishwasher's alert texts (ProgramFactory.kt builds it for the dishwasher as the kind-10
 * alert source). No file gives the dishwasher's alarms, so it handles the alarms that are not
 * laundry-specific, with the texts the washer's handler gives them.
 */
class DishwasherAlerts(private val kind: Int) : ProgramBuilder {

    private val handled: Set<AlarmType> = setOf(
        AlarmType.MACHINE_RESTART,
        AlarmType.POWER_FAILURE,
        AlarmType.UNSTABLE_SUPPLY_VOLTAGE,
        AlarmType.WATER_LEAK,
    )

    override fun supports(alert: AlertEntry): Boolean = alert.alarmType in handled

    /** No alert handled here blocks the appliance. */
    override fun isBlocking(alert: AlertEntry): Boolean = false

    /** Only a water leak counts as severe. */
    override fun hasSevereAlert(list: List<AlertEntry>): Boolean =
        list.any { it.alarmType == AlarmType.WATER_LEAK }

    override fun title(alert: AlertEntry, visible: Boolean, viewType: ViewType): TextKey? {
        val key = when (alert.alarmType) {
            AlarmType.WATER_LEAK -> Keys.keyOf("Care_Err_WaterLevel_Header")
            else -> null
        }
        return if (visible) key else null
    }

    override fun body(alert: AlertEntry, visible: Boolean, viewType: ViewType): TextKey? {
        val key = when (alert.alarmType) {
            AlarmType.WATER_LEAK -> Keys.keyOf("Care_Err_WaterLevel_Body")
            AlarmType.UNSTABLE_SUPPLY_VOLTAGE -> Keys.keyOf("Error_ElectricityUnstable_Short")
            AlarmType.POWER_FAILURE -> Keys.keyOf("Error_PowerLost_Short")
            AlarmType.MACHINE_RESTART -> Keys.keyOf("Error_ConfigErr_Short")
            else -> null
        }
        return if (visible) key else null
    }
}
