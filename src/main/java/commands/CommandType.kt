package commands

/**
 * A value of an appliance's execute command. The name is the value the appliance reports among
 * its possible commands and the value sent to it.
 */
enum class CommandType {
    ON,
    OFF,
    START,
    PAUSE,
    RESUME,
    STOPRESET,
    CANCELSCHEDULE,
    NEWPROGRAM
}
