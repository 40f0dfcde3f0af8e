package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.di.lambdas.FavoriteCardHeadlineData
import app.di.lambdas.FavoriteSettingItem
import components.SheetPanel

/**
 * The settings of an optimized recipe (SettingsScreenContent's RobotScreens.showSettingsList): the
 * [headline] when there is one (a multi-step recipe's phase), then one row per setting item, as
 * components.SheetPanel lists them. The headline reads out its content description when it has one.
 */
@Composable
fun SettingsListPanel(
    modifier: Modifier,
    headline: FavoriteCardHeadlineData?,
    settingItems: List<FavoriteSettingItem>,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (headline != null) {
            Text(
                text = headline.headLine,
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.semantics {
                    contentDescription = headline.headLineContentDescription ?: headline.headLine
                },
            )
        }
        SheetPanel(settingItems = settingItems)
    }
}
