package cleaning

/** How long the robot dries its mop after washing it: two, three or four [hours]. */
enum class MopDryDuration(val hours: Int) {
    TwoHours(2),
    ThreeHours(3),
    FourHours(4);

    /** The value the appliance's mop dry time preference takes: the hours. */
    fun use(): Int = hours
}
