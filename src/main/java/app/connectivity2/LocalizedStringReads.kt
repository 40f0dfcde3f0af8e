@file:JvmName("LocalizedStringReads")

package app.connectivity2

import app.api.TextKey

/** The text of [key] in the app's language (TextKey.format, as app.actions.ApplianceActionHandler reads it). */
fun getLocalizedString(key: TextKey): String = TextKey.format(key)
