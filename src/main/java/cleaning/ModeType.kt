package cleaning

/**
 * When a mopping robot washes its mop: after every room ([Room]) or after a number of minutes
 * ([Time], the minutes being a [FanMode]). [code] is the frequency type the appliance reports and
 * is sent (mopWashFreqType). The tree gives no wire values: each code is the entry's position
 * (placeholder).
 */
enum class ModeType(val code: Int) {
    Room(0),
    Time(1);

    /** The frequency type as it is sent to the appliance. */
    fun use(): Int = code

    /** The frequency type as the appliance's settings hold it. */
    fun toTypeOfAppliance(): Int = code
}
