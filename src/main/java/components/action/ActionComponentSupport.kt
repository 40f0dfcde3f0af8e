package components.action

import app.api.TextKey
import app.connectivity2.LabelResolver

/** The text of [key] (LabelResolver.getString, under the name the payment sections call it by). */
internal fun LabelResolver.getStringFromKey2(key: TextKey?): String = getString(key)
