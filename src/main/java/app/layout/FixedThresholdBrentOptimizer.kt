package app.layout

/**
 * A layout measurement held as one packed size: the horizontal extent in the upper 32 bits of
 * [packedSize], the vertical one in the lower 32 bits.
 */
class FixedThresholdBrentOptimizer(val packedSize: Long)
