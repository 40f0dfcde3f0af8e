package strategies

import strategy.TrackingStrategy

/** The tracking strategy in place until RUM is set up: tracks nothing. [kind] is the caller's constant. */
class NoOpStrategy(val kind: Int) : TrackingStrategy
