package config

/** An appliance's shown configuration: the name the user gave it, where it has one. */
data class AppConfig(val displayName: String?)
