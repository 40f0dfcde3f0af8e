/*
 * Builds the pollen-mode card and full-screen sheet in Compose, and maps a country to its regional
 * endpoint set. Both composables get the appliance view model from rememberApplianceViewModel,
 * draw nothing when it is null, and attach PollenModeEventHandler to it before rendering. The card
 * also waits for onboarding to finish and reports itself shown through a suspend effect.
 * Separately, parseRedirect turns a Gson object into a Redirect and reports every failure as
 * JsonParseException. endpointConfigFor picks a RegionEndpoints through endpointsFor and copies
 * its base URL, optional fallbacks and environment into an EndpointConfig.
 */
package app.ui11

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import backgrounds.DefaultBackground
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import config.EndpointConfig
import config.Urls
import components.SuspendEffect
import endpoints.DefaultEndpoints
import endpoints.RegionEndpoints
import geo.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import region.Region
import regions.AustraliaEndpoints
import regions.ApmeaEndpoints
import regions.BrazilEndpoints
import regions.EuEndpoints
import regions.LatamEndpoints
import regions.NewZealandEndpoints
import regions.TurkeyEndpoints
import regions.UsEndpoints
import app.actions2.ActionViewModel as FeedbackViewModel
import rum.Redirect
import screens.SheetScreens
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.api.Keys
import topbar.BackHandlerState as BackNavigation
import topbar.TitleAlignment
import app.ui11.PollenViewModels.rememberApplianceViewModel

// Packs i into the high 32 bits, leaving the low 32 bits zero.
fun packIndex(i: Int): Long {
    // The masked term is always 0, so the result is just the shifted value: i = 1 gives
    // 4294967296, and i = -1 sign-extends to 0xFFFFFFFF00000000.
    return (i.toLong() shl 32) or (0L and 0xFFFFFFFF)
}

@Composable
fun PollenModeCard(
    navController: NavController,
    showDialog: Boolean
) {
    // Injected outside the null check, so it is resolved even on compositions that return early.
    val labelResolver: LabelResolver = koinInject()
    val viewModel = rememberApplianceViewModel(
        navController = navController
    )
    // Without a view model the card is omitted entirely rather than shown in a placeholder state.
    if (viewModel == null) {
        return
    }
    val uiState by viewModel.uiState.collectAsState()
    // The card stays hidden until onboarding is complete, and it reappears on the recomposition
    // after uiState changes.
    if (!uiState.hasCompletedOnboarding) {
        return
    }
    // The card passes no-op snackbar callbacks, so events that would show a message surface
    // nothing here.
    PollenModeEventHandler(viewModel, navController, {}, {}, null)
    SuspendEffect {
        // showDialog is forwarded here and also gates enabled below, so a card drawn with false is
        // reported with that flag and cannot be tapped.
        viewModel.onCardShown(showDialog)
    }
    val onCardTap = { viewModel.onPollenCardTap() }

    ApplianceComposables.renderDescription(
        iconId = R.drawable.ic_pollen,
        title = ResourceStrings.formatString(Keys.textKey("PollenMode_Title")),
        badgeLabel = labelResolver.resolveKey("Beta_Badge"),
        statusText = ResourceStrings.formatString(
            if (uiState.isPollenOn) Keys.textKey("General_Status_On")
            else Keys.textKey("General_Status_Off")
        ),
        onClick = onCardTap,
        enabled = showDialog
    )
}

@Composable
fun PollenModeScreen(
    navController: NavController,
    showInfoSnackbar: (String) -> Unit,
    showErrorSnackbar: (String) -> Unit
) {
    val viewModel = koinViewModel<FeedbackViewModel>()
    val labelResolver: LabelResolver = koinInject()
    // Collected on Dispatchers.Main before the view-model check, so the subscription exists even
    // when the screen returns without drawing.
    val feedbackState = viewModel.repository.feedbackState.asStateFlow().collectAsState(Dispatchers.Main)
    // Elvis-return drops the whole sheet when no appliance view model is available.
    val composeNavApplianceViewModel = rememberApplianceViewModel(
        navController = navController
    ) ?: return
    val pollenUiState = composeNavApplianceViewModel.uiState.collectAsState()
    // Unlike the card, this wires real snackbar callbacks so handled events can show info or error
    // messages.
    PollenModeEventHandler(composeNavApplianceViewModel, navController, showInfoSnackbar, showErrorSnackbar, null)

    // Back navigation pops the stack, and the content reads both states through .value so the
    // sheet recomposes when either flow emits.
    SheetScreens.renderSheet(
        titleAlignment = TitleAlignment.CENTRED,
        title = labelResolver.getString("PollenMode_Title"),
        navigation = BackNavigation(navController::popBackStack),
        background = DefaultBackground,
        content = {
            PollenModeContent(
                viewModel = composeNavApplianceViewModel,
                labelResolver = labelResolver,
                uiState = pollenUiState.value,
                navController = navController,
                feedbackState = feedbackState.value,
                isPreview = false
            )
        }
    )
}

/**
 * Both fields must be present and numeric: {"duration": 30, "start": 5} yields Redirect(30, 5).
 */
fun parseRedirect(jsonObject: JsonObject): Redirect {
    try {
        // A missing key makes get return null and fails with NullPointerException; a non-primitive
        // or non-numeric value fails inside asLong with one of the other caught types.
        val duration = jsonObject.get("duration").asLong
        val start = jsonObject.get("start").asLong
        return Redirect(duration, start)
    } catch (e: IllegalStateException) {
        // Each branch keeps the original exception as the cause, so callers only need to handle
        // JsonParseException.
        throw JsonParseException("Unable to parse json into type Redirect", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Redirect", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Redirect", e)
    } catch (e: UnsupportedOperationException) {
        throw JsonParseException("Unable to parse json into type Redirect", e)
    }
}

fun endpointsFor(urls: Urls, country: Country): RegionEndpoints =
    when (Region.fromCountry(country)) {
        Region.EU -> EuEndpoints(urls)
        Region.APMEA -> ApmeaEndpoints(urls)
        Region.LAM -> LatamEndpoints(urls)
        Region.US -> UsEndpoints(urls)
        Region.BRAZIL -> BrazilEndpoints(urls)
        Region.TURKEY -> TurkeyEndpoints(urls)
        Region.AUSTRALIA -> AustraliaEndpoints(urls)
        Region.NEWZEALAND -> NewZealandEndpoints(urls)
        // Countries that map to no named region fall back to DefaultEndpoints.
        Region.OTHER -> DefaultEndpoints(urls)
    }

/**
 * Looks up the endpoint set for the country, then copies its values into the config.
 */
fun endpointConfigFor(urls: Urls, country: Country, includeFallbacks: Boolean): EndpointConfig {
    val endpoints = endpointsFor(urls, country)
    return EndpointConfig(
        endpoints.baseUrl(country),
        if (includeFallbacks) endpoints.fallbackUrls() else emptyList(),
        endpoints.environment(),
        country
    )
}
