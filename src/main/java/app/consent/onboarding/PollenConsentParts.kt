package app.consent.onboarding

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.LabelResolver
import app.flags.PollenData
import components.STLogoView
import components.descriptionKey
import components.titleKey
import controls.ConsentMessage
import itemparts.DescriptionContent
import itemparts.HeaderContent
import itemparts.ItemBadge
import listitems.ItemTitle
import localization.readLabel
import pollen.PollenType
import sensorcard.SensorItem
import theme.AppTheme

/** The head of the pollen page: the pollen mode's header and its description. */
@Composable
fun PollenConsentHeader(localizer: LabelResolver) {
    STLogoView(
        text = localizer.getString(Keys.textKey("PollenMode_Header")),
        headerMode = AppTheme.typography.title,
    )
    STLogoView(
        modifier = Modifier.padding(top = AppTheme.dimensions.textSpacing),
        text = localizer.getString(Keys.textKey("PollenMode_Desc")),
        headerMode = AppTheme.typography.body,
        colour = AppTheme.colors.textSecondary,
    )
}

/**
 * The consent part of the pollen page: the pollen types with whether each is active, then the
 * consent box with the privacy text; ticking the box records the consent in the page state.
 */
@Composable
fun PollenConsentContent(localizer: LabelResolver, stateHolder: MutableState<PollenViewState>) {
    val state = stateHolder.value
    for (type in state.pollenTypes) {
        ItemTitle(
            header = HeaderContent(readLabel(type.titleKey())),
            description = DescriptionContent(readLabel(type.descriptionKey())),
            trailing = ItemBadge(state.isActive(type)) {},
            showDivider = type != state.pollenTypes.last(),
        )
    }
    Row(
        modifier = Modifier.padding(top = AppTheme.dimensions.sectionSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ConsentMessage(
            checked = state.hasConsent,
            onToggleConsent = { checked -> stateHolder.value = stateHolder.value.copy(hasConsent = checked) },
        )
        STLogoView(
            modifier = Modifier.padding(start = AppTheme.dimensions.iconTextSpacing),
            text = localizer.getString(Keys.textKey("Pollen_GDPR")),
            headerMode = AppTheme.typography.body,
        )
    }
}

/** Whether the pollen data holds readings for [type]. */
fun PollenViewState.isActive(type: PollenType): Boolean = pollenData?.hasData(type) ?: false

/** The pollen readings as sensor items, one per pollen type the data holds, in its order (none without data). */
internal inline fun PollenData.forEach(action: (SensorItem) -> Unit) {
    PollenViewState(pollenData = this).toSensorItems()?.forEach(action)
}

/** The pollen settings as the app state holds them: [pendingUpdate] is the update being sent, null when none. */
class PollenSettingsState(val pendingUpdate: Any? = null)

/** The app state's pollen settings: the app state records no pollen update in flight, so none is pending. */
internal val app.state.SettingsState.pollenSettings: PollenSettingsState
    get() = PollenSettingsState()
