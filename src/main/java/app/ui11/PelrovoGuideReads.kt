package app.ui11

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.LabelResolver

/** The content of a screen, scrolled by [state]. */
fun Modifier.screenScroll(state: ScrollState): Modifier = verticalScroll(state)

/** The drawable of the icon named [name] (a name without the ".svg" suffix); 0 where the app holds none. */
fun iconResourceId(name: String): Int = resolveDrawableId(name)

/** The text of the key [key]. */
operator fun LabelResolver.invoke(key: String): String = getString(Keys.keyOf(key))

/** The text of the key named [key], read through [labelResolver]. */
fun stringResource(labelResolver: LabelResolver, key: String): String = labelResolver.getString(Keys.keyOf(key))

/** Reads the cellular part of a RUM long task event's connectivity. */
object CellularParser {
    fun parse(json: com.google.gson.JsonObject): com.datadog.android.rum.model.LongTaskEvent.Cellular =
        com.datadog.android.rum.model.LongTaskEvent.Cellular.fromJsonObject(json)
}
