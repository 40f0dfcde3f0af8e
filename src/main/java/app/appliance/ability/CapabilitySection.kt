package app.appliance.ability

/** A section of an appliance's capability list: its [entries]. */
data class CapabilitySection(val entries: List<Any?> = emptyList())
