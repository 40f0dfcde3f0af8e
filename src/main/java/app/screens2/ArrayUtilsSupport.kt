package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.display.mode.PowerModeSetting
import app.galririx.AcStatusPresenter
import app.navigation4.ScreenType
import app.ui10.TaskComposables
import java.text.NumberFormat
import learnmore.LearnMoreViewState
import org.koin.core.context.GlobalContext

/** The text of [key] (the name the settings sections read it by). */
fun LabelResolver.getKey(key: TextKey): String = getString(key)

/** The text of [key] with [args] put into its placeholders. */
fun LabelResolver.format(key: TextKey, vararg args: String): String = getFormattedString(key, *args)

/** The app's label resolver, which the presenter was built with. */
val AcStatusPresenter.languageService: LabelResolver
    get() = GlobalContext.get().get(LabelResolver::class)

/** Formats the numbers that the presenter's texts show. */
val AcStatusPresenter.formatter: NumberFormat
    get() = NumberFormat.getNumberInstance()

/** The title style of a card on a screen of this type: the card's text colour. */
fun ScreenType.title(): Color = Color.Unspecified

/** The background colour of this power mode, as a card's trailing control draws it. */
@Composable
fun PowerModeSetting.background(): Color = Color(getBackgroundColor(currentComposer).toULong())

/**
 * A card's trailing switch: on when [checked]; a change reports 1 (on) or 0 (off) to
 * [onValueChange]. [background] is the colour behind it.
 */
class ClickAction(val background: Color, val checked: Boolean, val onValueChange: (Int) -> Unit)

/** A control card with a [title], a [body] text in the [theme] colour and a [trailing] switch. */
@Composable
fun TaskComposables.ControlCard(
    modifier: Modifier = Modifier,
    title: String,
    body: String,
    theme: Color = Color.Unspecified,
    trailing: ClickAction? = null,
) {
    Row(modifier = modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium, color = theme)
            Text(text = body, style = MaterialTheme.typography.bodyMedium)
        }
        if (trailing != null) {
            Switch(checked = trailing.checked, onCheckedChange = { trailing.onValueChange(if (it) 1 else 0) })
        }
    }
}

/** The learn-more article: its title and description, or a progress indicator while it loads. */
@Composable
fun ArticleContent(viewState: LearnMoreViewState, languageService: LabelResolver) {
    if (viewState.progress) {
        CircularProgressIndicator()
    } else {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = viewState.title, style = MaterialTheme.typography.titleLarge)
            Text(text = viewState.description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
