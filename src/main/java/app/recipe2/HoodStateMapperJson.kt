package app.recipe2

import hood.state.HoodStateMapper
import kotlinx.serialization.json.Json

/**
 * The Json the hood state mapper decodes with (its shared codec's), under the getter name the hood
 * manager calls when it decodes hood capabilities.
 */
internal fun HoodStateMapper.getJson(): Json = json.json
