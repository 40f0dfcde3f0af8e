/*
 * Draws one settings row: a background colour chosen by where the card sits, title and body
 * stacked at the start, and a switch whose state, callback and enabled flag all come from the
 * trailing value.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.listitem.SwitchTrailing
import cards.CardContext
import theme.AppTheme

/** A settings row on a card: [title] over [body], with the [trailing] switch at the end. */
@Composable
fun TaskDetailsOptions(title: String, body: String, background: CardContext, trailing: SwitchTrailing) {
    // The when has no else branch, so it must cover every CardContext; a new context will not
    // compile until it gets a colour here.
    val color = when (background) {
        CardContext.OnSurface -> AppTheme.colors.cardOnSurface
        CardContext.OnBackground -> AppTheme.colors.cardOnBackground
    }
    Row(
        modifier = Modifier.fillMaxWidth().background(color).padding(AppTheme.dimens.panelPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all the width the switch leaves, so the switch stays at
        // the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title)
            Text(text = body)
        }
        Switch(checked = trailing.checked, onCheckedChange = trailing.onCheckedChange, enabled = trailing.enabled)
    }
}
