package app.dalvolia

import wellbeing.ComponentVisibility

/** Whether the mop part of a robot's screens shows, from the robot's features by name. */
class FeatureVisibilityResolver {
    companion object {
        /** The feature that tells whether the robot mops. */
        const val MOP_FEATURE = "Mop"

        /** The mop feature's visibility; hidden where the robot names none. */
        @JvmStatic
        fun visibility(features: Map<String, ComponentVisibility>): ComponentVisibility =
            features[MOP_FEATURE] ?: ComponentVisibility.Hidden
    }
}
