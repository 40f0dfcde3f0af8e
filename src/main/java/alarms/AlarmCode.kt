package alarms

/** The alarm codes of a dishwasher's alerts that the app treats apart (the switch maps in app/dishwasher list them). */
enum class AlarmCode {
    DISH_ALARM_I01,
    DISH_ALARM_I02,
    DISH_ALARM_I10,
    DISH_ALARM_I11,
    DISH_ALARM_I20,
    DISH_ALARM_I30,
    MACHINE_RESTART,
}
