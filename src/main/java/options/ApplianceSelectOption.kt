package options

/**
 * An option whose value is picked from a range or a list (a program, a start time, a rinse-aid
 * level ...). Its value is not a setting name, so it is no [ApplianceOption].
 */
interface ApplianceSelectOption
