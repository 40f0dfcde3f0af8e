package settings

import kotlinx.serialization.json.JsonBuilder

/**
 * The settings of the JSON codecs that read the settings, one instance per codec ([kind], as
 * oneapp.providers.ProviderFactory builds them): each reads leniently about keys it does not know,
 * as the other entity codecs of the app do (hood.entity.HoodSerializerFactory).
 */
class SettingsProviders(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
