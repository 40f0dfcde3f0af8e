package cleaning

/**
 * How often a mopping robot washes its mop: never ([Off]), after a number of minutes of mopping,
 * or after every room. [code] is the interval in minutes that the appliance reports and is sent.
 * The tree gives no wire value for [Off], and no caller reads one for [EveryRoom] (set through the
 * room mode), so both hold none.
 */
enum class FanMode(val code: Int?) {
    Off(null),
    TenMinutes(10),
    FifteenMinutes(15),
    TwentyMinutes(20),
    EveryRoom(null);

    /** The interval as it is sent to the appliance. */
    fun use(): Int? = code

    /** The interval as the appliance's settings hold it. */
    fun toTypeOfAppliance(): Int? = code
}
