package app.dishwasher

import alarms.AlarmCode
import app.alerts.AlertEntry

/** The alarm code of an alert entry: the code of the same name as its alarm type; null when no code has that name. */
val AlertEntry.code: AlarmCode?
    get() = AlarmCode.entries.firstOrNull { it.name == alarmType.name }
