package app.alerts

import kotlinx.serialization.json.Json

/**
 * The JSON codec [ComponentMapSerializer] decodes the list values of a reported state with (alert
 * lists, shortcut program lists); keys an entity does not declare are skipped, as in the app's
 * other codecs of appliance replies.
 */
object CookerHoodFilter {
    @JvmField
    val YOUTUBE_JSON: Json = Json { ignoreUnknownKeys = true }
}
