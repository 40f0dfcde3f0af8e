package app.ui11

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.appliance21.OvenOptionCardState
import app.icons.AppIcons

/** The oven cavity cards a user can tap. */
enum class OvenInteractionEvent { TimerCard, FoodProbeCard }

/** No second line is kept for an option card. */
val OvenOptionCardState.secondaryText: String?
    get() = null

/** The id of the app's icon drawable named [name], or null when there is none. */
fun AppIcons.resourceId(name: String): Int? = resolveDrawableId(name)

/** An oven option card: icon, title and text; clickable while enabled. */
@Composable
fun OvenOptionCard(
    modifier: Modifier = Modifier,
    iconRes: Int?,
    title: String,
    text: String,
    isEnabled: Boolean,
    isIconDimmed: Boolean,
    onClick: () -> Unit,
    secondaryText: String? = null,
) {
    Card(modifier = modifier.clickable(enabled = isEnabled, onClick = onClick)) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.alpha(if (isIconDimmed) 0.4f else 1f),
                )
            }
            Column {
                Text(text = title)
                Text(text = text)
                if (secondaryText != null) {
                    Text(text = secondaryText)
                }
            }
        }
    }
}
