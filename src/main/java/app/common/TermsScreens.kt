package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account2.AccountState
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.legal.LegalInformationItem
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarController
import app.terms.ui.TermsUiState
import app.ui11.AppText
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.ui5.showPanel
import components.AppButton
import geo.Country
import paneltheme.DefaultPanelColors
import region.Region
import topbar.BackHandlerState
import topbar.TitleStyle

/*
 * The guest access terms screen (AppScreens.GuestAccessScreen) and what it reads of the profile:
 * whether the user is a guest, and the legal zone of the user's country.
 */

/** Whether the profile is a guest's: a user who has no account id. */
fun isGuestUser(profile: AccountState): Boolean = profile.userId.isNullOrEmpty()

/** The country whose legal zone applies to the profile (its own country), or null. */
fun zoneCodeOf(profile: AccountState): Country? = profile.country

/** The legal zone (region) of [country], as [Region.resolve] decides it; without a country, OTHER. */
fun toZone(country: Country?): Region = Region.resolve(country)

/**
 * The terms a guest accepts before going on: the terms and the marketing opt-ins of the country
 * (a tap on a link in their text hands the link's address and its text to [onLinkClick]), and a
 * next button, enabled as [TermsUiState.isNextEnabled] says and titled as the legal information
 * gives. While the legal information loads, the panel shows its progress. [onBack] is the top
 * bar's back action, [onClose] the panel's close action; messages show in [snackbarController].
 */
@Composable
fun TermsScreen(
    uiState: TermsUiState,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onLinkClick: (String, String) -> Unit,
    onNext: () -> Unit,
    snackbarController: SnackbarController,
) {
    showPanel(
        isLoading = uiState.isLoading,
        titleStyle = TitleStyle.INLINE,
        title = ResourceStrings.getString2(Keys.keyOf("TermsAndConditions_Title")),
        navigationAction = BackHandlerState(onClick = onBack, contentDescription = "TopNavBar back button"),
        snackbarHost = { AppSnackbarHost(snackbarController) },
        colors = DefaultPanelColors,
        insets = NoInsets,
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiState.nextButtonTitle,
                    enabled = uiState.isNextEnabled,
                    onClick = onNext,
                )
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = ResourceStrings.getString2(Keys.keyOf("Close_Button")),
                    style = app.button.ButtonStyle.GHOST,
                    onClick = onClose,
                )
            }
        },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                (uiState.terms + uiState.marketingOptIns).forEach { item ->
                    TermsItem(item, onLinkClick)
                }
            }
        },
    )
}

/** One legal text; a link in it opens the address that the item's links give for it (else the link itself). */
@Composable
private fun TermsItem(item: LegalInformationItem, onLinkClick: (String, String) -> Unit) {
    AppText(
        text = item.text,
        onLinkClick = { link -> onLinkClick(item.links[link]?.toString() ?: link, link) },
    )
}
