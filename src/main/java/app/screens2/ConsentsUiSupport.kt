package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.account2.AccountState
import app.actions2.ActionViewModel
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.card.CardColor
import app.care.debugmenu.AppState
import app.dalvolia.ApplianceDisplayProvider
import app.ui5.FullPanel as Ui5FullPanel
import market.Market
import org.koin.androidx.compose.koinViewModel
import topbar.BackHandlerState
import topbar.TopBarType
import wellbeing.ApplianceValueItem
import wellbeing.Region
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.UpdateState
import androidx.compose.runtime.State as ComposeState
import app.wellbeing.reducer.State as StoreState

/** The app store's state, kept up to date while the screen shows (this snapshot first). */
@Composable
fun StoreState.collectAsState(): ComposeState<StoreState> {
    val viewModel: ActionViewModel = koinViewModel()
    return viewModel.store.state.collectAsState(this)
}

/** The account part of the app state, as the consent screens read it. */
class AccountAdapters(val state: AccountState)

val AppState.adapters: AccountAdapters
    get() = AccountAdapters(accountState)

/** A marketing channel the consents screen offers (the account keeps the names of those agreed to). */
enum class MarketingChannel {
    Notification,
}

/** The test tags of the consents screen. */
object Tags {
    const val Consents_Legal = "Consents_Legal"
    const val Consents_Marketing = "Consents_Marketing"
}

/** The back action of a screen: [onBack], read out as the back button. */
@Composable
fun rememberBackAction(onBack: () -> Unit): BackHandlerState {
    val current = rememberUpdatedState(onBack)
    return remember { BackHandlerState(onClick = { current.value() }, contentDescription = "TopNavBar back button") }
}

/** A full panel of [topBarType] under [title], whose back runs [onAction], around [content]. */
@Composable
fun FullPanel(topBarType: TopBarType, title: String, onAction: BackHandlerState, content: @Composable () -> Unit) {
    Ui5FullPanel(isScrollable = true, topBarType = topBarType, title = title, backHandlerState = onAction, content = content)
}

/** A switch with its [header] and the [paragraphs] that explain it. */
@Composable
fun ToggleField(checked: Boolean, header: String, paragraphs: List<String>, onToggle: (Boolean) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = header, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onToggle)
        }
        for (paragraph in paragraphs) {
            Text(text = paragraph, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
        }
    }
}

/** Lays its children over each other, as large as the largest of them. */
val FramedBoxMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints) }
    val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
    val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
    layout(width, height) {
        placeables.forEach { it.placeRelative(0, 0) }
    }
}

/** The particle size a purifier leads with. */
typealias PmLeadingMode = wellbeing.AirQualityType

val ApplianceValueItem.applianceType: ApplianceType
    get() = type

val ApplianceValueItem.sensorReadings: List<SensorValue>
    get() = sensorValues

val ApplianceValueItem.updateState: UpdateState?
    get() = fwUpdateState

val ApplianceValueItem.isOnline: Boolean
    get() = isOnline()

/** The appliance's icon name: its model code, which names the model's icon. */
val CalneTec.icon: String?
    get() = modelCode

/** The status text key of an appliance card: its description for the reading [level] of [pmType] in [region]. */
fun ApplianceDisplayProvider.statusKey(
    applianceType: ApplianceType,
    icon: String?,
    level: CardColor?,
    region: Region,
    pmType: SensorType,
    isOnline: Boolean,
): TextKey = getDescription(applianceType, icon, level, Market.fromCode(region.code ?: ""), pmType, isOnline)

/** The address of the terms of service (the terms and conditions). */
val app.legal.LegalInformationUrls.termsOfServiceUrl: String
    get() = normalizedTermsAndConditionsUrl

/** The address of the privacy statement. */
val app.legal.LegalInformationUrls.privacyStatementUrl: String
    get() = normalizedDataPrivacyUrl
