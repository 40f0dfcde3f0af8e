package appliances

/** A section of the appliance profile's list: its [items]. */
class ApplianceSection(val items: List<Any?> = emptyList())
