package services

/** A configuration value whose change listeners hear of. */
enum class ConfigurationKey { CURRENT_CLOUD }
