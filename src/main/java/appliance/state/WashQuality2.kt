package appliance.state

/**
 * The bars of the wifi icon on an appliance card, from no signal to the full icon. Beside
 * [WashQuality] (the link quality the appliance reports), whose name the card's builder also
 * gives; [of] pairs the two by strength.
 */
enum class WashQuality2 {
    NoWifi,
    Min,
    Mid,
    High,
    Max,
    Undefined;

    companion object {
        /** The icon bars of the reported link [quality]. */
        @JvmStatic
        fun of(quality: WashQuality?): WashQuality2 = when (quality) {
            WashQuality.VeryPoor -> NoWifi
            WashQuality.Poor -> Min
            WashQuality.Good -> Mid
            WashQuality.VeryGood -> High
            WashQuality.Excellent -> Max
            WashQuality.Undefined, null -> Undefined
        }
    }
}
