package telemetry

/** The telemetry context: [extras] holds one entry of values per feature, by feature name. */
class Config(val extras: Map<String, Any?>)
