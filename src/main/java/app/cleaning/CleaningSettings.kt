package app.cleaning

import app.repetition.PassCount

/*
 * The settings of one floor of a robot's cleaning task (the entries their callers name).
 */

/** The suction power of a robot's clean. */
enum class SuctionPower {
    NotSet,
}

/** The water flow of a robot's mopping. */
enum class WaterFlow {
    NotSet,
}

/** The route a robot takes over a floor. */
enum class CleaningRoute {
    NotSet,
}

/** How thoroughly a robot cleans a floor. */
enum class CleaningIntensity {
    NotSet,
}

/** A choice of the passes sheet: how many times the robot passes over the floor. */
enum class PassesOption(val passCount: PassCount) {
    Once(PassCount.Once);

    companion object {
        /** The option of [passCount]. */
        fun from(passCount: PassCount): PassesOption = entries.first { it.passCount == passCount }
    }
}
