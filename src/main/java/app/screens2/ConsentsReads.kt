package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalUriHandler
import app.account2.AccountState
import app.ac.airQualityStatus
import app.actions2.ActionViewModel
import app.api.TextKey
import app.card.CardColor
import app.config6.AppConfig
import app.contact.preferences.ContactPreferencesContent as ContactPreferenceTiles
import app.connectivity2.LabelResolver
import app.dalvolia.AirDimensionAdapter
import app.product.ProductLine
import cards.CardStyle
import oneapp.border.Brand2
import wellbeing.SensorType
import kotlin.math.roundToInt

/** The marketing channels the user agreed to, as the consents screen holds them (a state of any value). */
typealias ConsentChannelsState = MutableState<*>

/** A button bar in the look of [buttonParams] around [content] (buttons.ButtonBar with those params). */
@Composable
fun ButtonBar(modifier: Modifier = Modifier, buttonParams: CardStyle, content: @Composable ColumnScope.() -> Unit) {
    buttons.ButtonBar(modifier = modifier, params = buttonParams, content = content)
}

/** The consent tiles of one [section] of the contact preferences (app.contact.preferences.ContactPreferencesContent). */
@Composable
fun ContactPreferencesContent(
    labelResolver: LabelResolver,
    enabledMarketingChannels: MutableState<*>,
    accountState: AccountState,
    actionViewModel: ActionViewModel,
    section: Int,
) {
    ContactPreferenceTiles(
        labelResolver = labelResolver,
        enabledMarketingChannels = enabledMarketingChannels,
        accountState = accountState,
        actionViewModel = actionViewModel,
        section = section,
    )
}

/** The link to the brand's "my pages" at [url], titled by [titleKey]; a tap opens it. */
@Composable
fun MyPagesLink(labelResolver: LabelResolver, titleKey: TextKey, url: String) {
    val uriHandler = LocalUriHandler.current
    Text(labelResolver.getString(titleKey), Modifier.clickable { uriHandler.openUri(url) })
}

/** The brand the app is built for. */
val AppConfig.owner: Brand2
    get() = getBrand()

/** A point in window coordinates on whole pixels. */
fun C(offset: Offset): Offset = Offset(offset.x.roundToInt().toFloat(), offset.y.roundToInt().toFloat())

/** The air quality text key and colour of a PM2.5 reading of [value] (as the Yushan purifier rates it); null without a reading. */
fun AirDimensionAdapter.toAirQuality(value: Float?): Pair<TextKey, CardColor>? =
    value?.let { airQualityStatus(AirDimensionAdapter.airQualityLevel(ProductLine.Yushan.code, it.toInt(), SensorType.PM2_5)) }
