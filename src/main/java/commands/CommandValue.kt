package commands

/**
 * The current value of one appliance setting as the appliance reports it (a string, number or
 * boolean), e.g. the key tone on or off or the name of the end of cycle sound.
 */
interface CommandValue {
    val value: Any?
}
