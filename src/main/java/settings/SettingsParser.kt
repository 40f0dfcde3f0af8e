package settings

import checkout.model.FeedItem
import org.json.JSONException
import org.json.JSONObject

/** Reads the SDK's settings from the settings [response]. */
interface SettingsParser {
    @Throws(JSONException::class)
    fun parseSettings(feedItem: FeedItem, response: JSONObject): SdkSettings
}
