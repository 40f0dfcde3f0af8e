package hood.entity

import kotlinx.serialization.json.JsonBuilder

/**
 * The settings of the JSON codecs that read the hood's entities, one instance per codec ([kind] 0,
 * 10 and 12, as LazySerializerProvider builds them): each reads the cloud's hood JSON leniently
 * about keys it does not know, as the other entity codecs of the app do.
 */
class HoodSerializerFactory(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
