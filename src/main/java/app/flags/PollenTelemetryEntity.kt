package app.flags

import kotlinx.serialization.Serializable

/**
 * The pollen service's telemetry of an appliance (GET /oaq/api/v2/pollen/appliances/{id}); its
 * readers use none of its fields, so it keeps none (unknown keys are ignored when it is decoded).
 */
@Serializable
class PollenTelemetryEntity
