package caldatia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.progress.ContentStyle
import app.ui11.LabeledLinkRow
import cards.CardRow
import cards.CardStyle
import cards.CardSurface
import theme.AppTheme

/** The settings row of an on/off feature that opens its setting (app.settings.binding.ScreenContent kind 1). */
object BooleanFeature {
    @JvmStatic
    @Composable
    fun BooleanFeatureRow(label: String, onClick: () -> Unit) = LabeledLinkRow(label, onClick)

    /**
     * The card of a feature (app.composables.ScreenLambda mode 2): its [title] and [description],
     * and a text button labelled [buttonText] that runs [onButtonClick]; tapping the card runs
     * [onClick]. [style] is passed on by the caller; the card is drawn on the default surface.
     */
    @JvmStatic
    @Composable
    fun FeatureCard(
        modifier: Modifier = Modifier,
        title: String,
        description: String,
        buttonText: String,
        style: ContentStyle?,
        onClick: () -> Unit,
        onButtonClick: () -> Unit,
    ) {
        CardRow(modifier = modifier.clickable(onClick = onClick), style = CardStyle(CardSurface.Default)) {
            Column(modifier = Modifier.padding(AppTheme.dimens.spacingMedium)) {
                Text(text = title, style = AppTheme.typography.title)
                Text(text = description, style = AppTheme.typography.body)
                TextButton(onClick = onButtonClick) { Text(text = buttonText) }
            }
        }
    }
}
