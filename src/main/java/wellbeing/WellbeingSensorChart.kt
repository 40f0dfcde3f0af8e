package wellbeing

/** A point of a sensor chart response: the same thing as a [SensorSample] of the history. */
typealias WellbeingSensorChart = SensorSample
