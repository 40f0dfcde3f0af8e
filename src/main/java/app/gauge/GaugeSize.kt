package app.gauge

/** Size of a progress gauge. */
enum class GaugeSize { SMALL, MEDIUM, BIG }
