package app.coroutines

import app.appliance.state.ApplianceStateConverter
import kotlinx.serialization.json.Json

/**
 * The Json the hob state converter decodes with (it skips unknown keys), under the getter name the
 * hob manager calls when it decodes hob capabilities.
 */
fun ApplianceStateConverter.getJson(): Json = json
