package commands

/**
 * One setting of an appliance that the user can change and that is sent to it as a command: a
 * program, an option of the program, a setting of the appliance. [value] is the setting's value
 * as the appliance reports it (a string, number or boolean).
 */
interface CommandEntry {
    val value: Any?
}
