package app.ui.components

import com.datadog.android.rum.model.ActionEvent
import com.google.gson.JsonObject

/** The resources counted during a RUM action, from their JSON form (the RUM model's own reader). */
fun parseResource(json: JsonObject): ActionEvent.Resource = ActionEvent.Resource.fromJsonObject(json)
