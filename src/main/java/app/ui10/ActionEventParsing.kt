package app.ui10

import com.datadog.android.rum.model.ActionEvent
import com.google.gson.JsonObject

// The parts of a Datadog RUM action event that parseActionEvent reads, each parsed by the RUM
// model's own reader.

/** The action's target, from its JSON form. */
internal fun parseActionTarget(json: JsonObject): ActionEvent.ActionEventActionTarget =
    ActionEvent.ActionEventActionTarget.fromJsonObject(json)

/** The action's frustration signals, from their JSON form. */
internal fun parseFrustration(json: JsonObject): ActionEvent.Frustration = TankScreens.parseFrustration(json)

/** The errors counted during the action, from their JSON form. */
internal fun parseActionError(json: JsonObject): ActionEvent.Error = ActionEvent.Error.fromJsonObject(json)

/** The crashes counted during the action, from their JSON form. */
internal fun parseActionCrash(json: JsonObject): ActionEvent.Crash = ActionEvent.Crash.fromJsonObject(json)
