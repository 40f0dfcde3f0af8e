package capability

/** The alarm codes of the appliance alerts, under the name the dishwasher's care model gives them. */
typealias AlertCode = alarms.AlarmCode
