package oneapp.providers

import kotlinx.serialization.json.JsonElement

/**
 * The metrics of an appliance report as JSON values under their keys, in the shape the product
 * guide's key normalising gives them (app.ui10.normalizeKeys); [MetricParser] is the parser of the
 * metric entities.
 */
data class MetricParser2(val values: Map<String, JsonElement>)
