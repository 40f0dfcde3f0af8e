package config

/** The cloud environment an appliance is provisioned to, by its id ([environment], e.g. an ECP endpoint id). */
data class CloudZone(val environment: String)
