package app.widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

// Widgets of the appliance screens, in the form in which the written-out bodies of
// app.navigation.ApplianceLambda call them (the Composer passed explicitly, then the changed flags).

/** The category chips of a list: every chip while [expanded], else the first row of them. */
fun CategoryList(modifier: Modifier, expanded: Boolean, chips: List<*>, composer: Composer, changed: Int, defaults: Int) {
    val shown = if (expanded) chips else chips.take(3)
    composeInline(composer, 0) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            shown.forEach { Text(it?.toString().orEmpty()) }
        }
    }
}

/**
 * A favorite's card: its [headline] (the headline data's text), a tap runs [onClick]. The image
 * address, colours and flags keep the card's defaults.
 */
fun FavoriteCard(
    modifier: Modifier?,
    headline: Any?,
    image: Any?,
    badge: Any?,
    selected: Boolean,
    enabled: Boolean,
    pinned: Boolean,
    showImage: Boolean,
    trailing: Any?,
    color: Any?,
    onClick: () -> Unit,
    loading: Boolean,
    contentDescription: String?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val text = (headline as? app.di.lambdas.FavoriteCardHeadlineData)?.headLine ?: headline?.toString().orEmpty()
    composeInline(composer, 0) {
        Card(onClick = onClick, enabled = enabled, modifier = (modifier ?: Modifier).fillMaxWidth()) {
            Text(text, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(16.dp))
        }
    }
}

/** An information card of [data] (its texts). */
fun InfoCard(modifier: Modifier?, data: Any?, onClick: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
    composeInline(composer, 0) {
        Card(modifier = (modifier ?: Modifier).fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) { Text(data?.toString().orEmpty()) }
        }
    }
}

/** A setup step's destination: its step, with a button that runs [onDone]. */
fun SetupDestination(destination: Any, viewModel: Any?, onDone: () -> Unit, composer: Composer, changed: Int) {
    composeInline(composer, 0) {
        androidx.compose.material3.Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) { Text(destination.toString()) }
    }
}

/** The tabs of a screen: a tap hands the tab's index to [onSelect]. */
@Suppress("UNCHECKED_CAST")
fun TabSelector(labelResolver: Any?, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
    val select = onSelect as (Any?) -> Any?
    composeInline(composer, 0) {
        var selected by remember { mutableIntStateOf(0) }
        TabRow(selectedTabIndex = selected) {
            (0..1).forEach { index ->
                Tab(selected = index == selected, onClick = { selected = index; select(index) }, text = { Text((index + 1).toString()) })
            }
        }
    }
}

/**
 * [modifier] with a border of [width] in [color] (a Brush, a Color or a packed colour) around
 * [shape] (a Compose shape; a rectangle otherwise); null when the colour is none of those.
 */
fun outlineBorder(modifier: Modifier, width: Dp, color: Any?, shape: Any?): Modifier? {
    val outline = shape as? Shape ?: androidx.compose.ui.graphics.RectangleShape
    return when (color) {
        is androidx.compose.ui.graphics.Brush -> modifier.border(width, color, outline)
        is Color -> modifier.border(width, color, outline)
        is Long -> modifier.border(width, Color(color.toULong()), outline)
        else -> null
    }
}

/** The drawable of a status message's icon type: the icon named as the type, or none. */
fun statusIcon(type: Any?): Int? = type?.toString()?.let { app.ui11.ImageResources.drawableId(it) }
