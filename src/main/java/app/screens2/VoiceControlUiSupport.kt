package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.navigation12.VoiceProviderInstruction
import app.navigation12.VoiceSetting
import app.ui11.AppText
import app.ui5.Panel as Ui5Panel
import language.LanguageService
import theme.AppTheme
import topbar.BackHandlerState
import topbar.TopBarType

// What VoiceControlUi.kt (the voice assistant screens and the dialling code picker) calls under
// names and shapes that the panels and lists it uses do not give.

/** A list panel under a [variant] bar titled [headerText]; back runs [navigation]. */
@Composable
fun Panel(
    headerText: String,
    variant: TopBarType = TopBarType.INLINE,
    navigation: BackHandlerState,
    content: LazyListScope.() -> Unit,
) {
    Ui5Panel(title = headerText, style = variant, onBack = navigation.onClick, content = content)
}

/**
 * The dialling code picker's list: a search field editing [filterState], then the countries of
 * [filteredCountries] ([currentCountry] in the theme's accent); a tap hands the country to
 * [onSelect].
 */
fun LazyListScope.countryCodeItems(
    labels: LanguageService,
    filterState: MutableState<String>,
    filteredCountries: State<List<String>>,
    currentCountry: String?,
    onSelect: (String) -> Unit,
) {
    item {
        OutlinedTextField(
            value = filterState.value,
            onValueChange = { filterState.value = it },
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
            singleLine = true,
        )
    }
    items(filteredCountries.value) { country ->
        AppText(
            modifier = Modifier.fillMaxWidth().clickable { onSelect(country) }.padding(AppTheme.spacing.medium),
            text = country,
            color = if (country == currentCountry) AppTheme.colors.primary else AppTheme.colors.onSurface,
        )
    }
}

/**
 * The voice assistant's instruction cards: one expandable card per instruction of [list]; the
 * title of the open one is kept in [expandedSection] (empty: none open).
 */
fun LazyListScope.voiceInstructionItems(
    list: List<VoiceProviderInstruction>,
    labels: LanguageService,
    setting: VoiceSetting?,
    expandedSection: MutableState<String>,
) {
    items(list) { instruction ->
        expandableSection(
            modifier = Modifier.fillMaxWidth(),
            content = instruction,
            isExpanded = expandedSection.value == instruction.title,
            onToggle = { open -> expandedSection.value = if (open) instruction.title else "" },
        )
    }
}
