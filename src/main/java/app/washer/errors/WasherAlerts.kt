package app.washer.errors

/** The washer alarms that have a dialog of their own. */
enum class AlarmType {
    WaterLevelAlert,
    FoamWarning,
}

/** An alarm of a washer, as its dialogs read it: which alarm it is. */
data class AlertEntry(val alarmType: AlarmType?)
