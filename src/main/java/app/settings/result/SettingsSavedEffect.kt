package app.settings.result

import app.api.TextKey

/** A settings screen saved its changes ([success]) or failed to; [message] is the text to show. */
data class SettingsSavedEffect(val success: Boolean, val message: TextKey?)
