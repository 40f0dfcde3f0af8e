/*
 * Renders one empty-state card from its EmptyCard2 description: each part appears only when the
 * model supplies it, and the button takes the error colour when the card is destructive.
 */
package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.lambdas.EmptyCard2

/**
 * An empty-state card ([EmptyCard2]): the illustration (when it is to be shown and the app holds
 * its drawable), the title and description centred, and the button when the card has one.
 */
@Composable
fun CardContainer(
    modifier: Modifier = Modifier,
    composable: EmptyCard2,
) {
    Card(modifier) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val iconName = composable.illustrationIconName
            // An unknown name does not hide the icon, because resolveDrawableId falls back to a
            // default drawable.
            if (composable.showIllustration && iconName != null) {
                val icon = resolveDrawableId(iconName)
                // 0 is not a valid resource id, so no icon is drawn for it.
                if (icon != 0) Icon(painterResource(icon), contentDescription = null)
            }
            // The keys are shown as given, without a label lookup; a null key leaves its line out.
            composable.titleKey?.let { Text(it, textAlign = TextAlign.Center) }
            composable.descriptionKey?.let { Text(it, textAlign = TextAlign.Center) }
            val buttonTitle = composable.buttonTitleKey
            // Like the illustration, the button needs both its flag and a title; without either,
            // the card has no action.
            if (composable.showButton && buttonTitle != null) {
                // Only the container colour changes to the theme's error colour; the other button
                // colours keep their defaults.
                val colors = if (composable.destructive) {
                    ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                } else {
                    ButtonDefaults.buttonColors()
                }
                Button(onClick = composable.onButtonClick, colors = colors) { Text(buttonTitle) }
            }
        }
    }
}
