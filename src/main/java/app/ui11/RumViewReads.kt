package app.ui11

import com.google.gson.JsonObject
import com.datadog.android.rum.model.ViewEvent

// The RUM view event's parts read from a JSON object, under the name the view parser calls
// (fromJson); each hands on to the part's own fromJsonObject.

internal fun ViewEvent.CustomTimings.Companion.fromJson(json: JsonObject): ViewEvent.CustomTimings = fromJsonObject(json)
internal fun ViewEvent.Action.Companion.fromJson(json: JsonObject): ViewEvent.Action = fromJsonObject(json)
internal fun ViewEvent.Error.Companion.fromJson(json: JsonObject): ViewEvent.Error = fromJsonObject(json)
internal fun ViewEvent.Crash.Companion.fromJson(json: JsonObject): ViewEvent.Crash = fromJsonObject(json)
internal fun ViewEvent.LongTask.Companion.fromJson(json: JsonObject): ViewEvent.LongTask = fromJsonObject(json)
internal fun ViewEvent.FrozenFrame.Companion.fromJson(json: JsonObject): ViewEvent.FrozenFrame = fromJsonObject(json)
internal fun ViewEvent.Resource.Companion.fromJson(json: JsonObject): ViewEvent.Resource = fromJsonObject(json)
internal fun ViewEvent.Frustration.Companion.fromJson(json: JsonObject): ViewEvent.Frustration = fromJsonObject(json)
internal fun ViewEvent.InForegroundPeriod.Companion.fromJson(json: JsonObject): ViewEvent.InForegroundPeriod = fromJsonObject(json)
internal fun ViewEvent.FlutterBuildTime.Companion.fromJson(json: JsonObject): ViewEvent.FlutterBuildTime = fromJsonObject(json)

/** The keys a RUM user's JSON holds as its own fields; the rest are its additional properties. */
internal val ViewEvent.Usr.Companion.excludedKeys: Array<String>
    get() = arrayOf("id", "name", "email", "anonymous_id")

/** The keys a user's JSON holds as its own fields; the rest are its additional properties. */
internal val com.datadog.android.api.context.UserInfo.Companion.excludedKeys: Array<String>
    get() = arrayOf("id", "name", "email", "anonymous_id")
