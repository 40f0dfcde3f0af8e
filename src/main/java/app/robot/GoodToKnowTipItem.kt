package app.robot

/** A good-to-know tip of the robot cleaner, by its [tipId]. */
data class GoodToKnowTipItem(val tipId: String)
