package app.wellbeing.rvc

import kotlinx.serialization.json.Json

/**
 * The Json the robot-cleaner entity serializers read an appliance's payload with: keys this
 * version does not know are skipped, as in the other appliance entity serializers.
 */
internal fun makeJson(): Json = Json { ignoreUnknownKeys = true }
