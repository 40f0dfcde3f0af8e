// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** A button with a text, in compiled form; disabled while [loading] or [disabled]. */
object ActionButton {
    fun render(
        modifier: Modifier?, text: String, icon: Int?, fill: Boolean, emphasis: Any?, tag: Any?,
        loading: Boolean, disabled: Boolean, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        uibodies.Bodies.show(composer, 1601) {
            Button(onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = !loading && !disabled) {
                if (loading) CircularProgressIndicator() else Text(text)
            }
        }
    }
}

/** The feed's entries, one row each; a tap selects the entry. */
object FeedList {
    fun render(entries: Any?, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
        val items = (entries as? List<*>).orEmpty()
        uibodies.Bodies.show(composer, 1602) {
            Column { items.forEach { entry -> Text(entry.toString(), Modifier.clickable { onSelect(entry) }) } }
        }
    }
}

/** The drawable of an icon kind (0 where the app has none). */
object IconIds {
    fun iconFor(kind: Any?): Int = app.ui11.ImageResources.drawableId(kind?.toString())
}

/** An information card with a dismiss button. */
object InfoCard {
    fun render(title: String, description: String, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        uibodies.Bodies.show(composer, 1603) {
            Card { Column { Text(title); Text(description); TextButton(onClick = { onDismiss() }) { Text("OK") } } }
        }
    }
}

/** The card of an appliance model: its image and label; a tap selects it. */
object ModelCard {
    fun card(modifier: Modifier?, model: Any?, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
        uibodies.Bodies.show(composer, 1604) {
            Card(modifier = (modifier ?: Modifier).clickable { onSelect(model) }) { Text(model.toString()) }
        }
    }

    fun image(modifier: Modifier?, model: Any?, composer: Composer, changed: Int) = Unit

    fun label(modifier: Modifier?, model: Any?, composer: Composer, changed: Int) {
        uibodies.Bodies.show(composer, 1605) { Text(model.toString(), modifier ?: Modifier) }
    }
}

/** The painter of drawable [id] (a blank one for 0). */
object Painters {
    fun painter(id: Int, composer: Composer, changed: Int): Painter =
        if (id == 0) ColorPainter(androidx.compose.ui.graphics.Color.Transparent) else adapters.ComposeBridge.painterResource(id, composer, changed)
}

/** A paragraph of text, in compiled form (the style and colour arguments are kept as given). */
object Paragraph {
    fun render(modifier: Modifier?, text: String?, vararg rest: Any?) {
        val composer = rest.firstOrNull { it is Composer } as Composer
        uibodies.Bodies.show(composer, 1606) { Text(text.orEmpty(), modifier ?: Modifier) }
    }
}

/** A spinner, in compiled form. */
object ProgressSpinner {
    fun render(modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) {
        uibodies.Bodies.show(composer, 1607) { CircularProgressIndicator(modifier ?: Modifier) }
    }
}

/** A routine row: its data's text. */
object RoutineRow {
    fun render(data: routineactions.RoutineRowData, composer: Composer, changed: Int) {
        uibodies.Bodies.show(composer, 1608) { Text(data.title) }
    }
}
