/*
 * Draws a setting's card as one vertically centred row: an optional 24 dp icon, the title above
 * the description, then a switch. The switch's position, change handler and enabled flag all come
 * from the given ToggleState, so the card keeps no state of its own.
 */
package app.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.appliance.CardIcon
import app.toggle.ToggleState
import app.ui11.AppText
import app.ui11.resolveDrawableId
import cards.CardStyle
import cards.CardDefaults

/**
 * A setting's card with its switch: the setting's icon, its [title] and [description], and the
 * switch that [toggle] gives (its position, whether it may change, what a change does).
 */
@Composable
fun ControlCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    icon: CardIcon,
    toggle: ToggleState,
) {
    cards.ControlCard(modifier = modifier, style = CardStyle(CardDefaults)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val iconRes = resolveDrawableId(icon.icon)
            // A resolved id of 0 means there is no drawable, so the icon is skipped rather than
            // loaded.
            if (iconRes != 0) {
                Image(painter = painterResource(iconRes), contentDescription = icon.altText, modifier = Modifier.size(24.dp))
            }
            // Weight 1f gives the text column all the width that the icon and switch leave, which
            // keeps the switch at the row's end.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                AppText(text = title)
                AppText(text = description)
            }
            Switch(checked = toggle.isChecked, onCheckedChange = toggle.onCheckedChange, enabled = toggle.enabled)
        }
    }
}
