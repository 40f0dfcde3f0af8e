package extensions

import app.api.TextKey
import app.connectivity2.ResourceStrings
import appliances.ToggleSetting
import features.RemoteControl
import features.RemoteControlState

/**
 * The text key of a feature's title: the feature's key, followed by the model's name where the
 * model has a title of its own ([modelInfo] null for one title for all models).
 */
fun featureTitleKey(key: String, modelInfo: String?): TextKey =
    TextKey.keyOf(if (modelInfo.isNullOrEmpty()) key else key + "_" + modelInfo)

/** The text of the remote control's state, on or off. */
fun RemoteControl.statusText(): String =
    ResourceStrings.getString(TextKey.keyOf(if (state == RemoteControlState.ENABLED) "On" else "Off"))

/** The text of the toggle's state, on or off. */
fun ToggleSetting.toggleText(): String =
    ResourceStrings.getString(TextKey.keyOf(if (enabled) "On" else "Off"))
