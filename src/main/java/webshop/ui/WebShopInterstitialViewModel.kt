/*
 * Drives the web shop interstitial screen for one appliance. It looks up the appliance by the id
 * in the saved state, builds a view state from the appliance's type and the helper's variant, and
 * turns user actions into tracking calls, web shop opens and navigation requests. Each action
 * writes a copy of the current navigation request with needsProcessing set. The view state is
 * built twice: once with no appliance while the fields initialize, and again in init once the
 * appliance has been looked up.
 */
package webshop.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.connectivity2.getString
import app.feed12.ExtendedDescription
import app.features.Feature
import app.filter.EvlaTorHelper
import app.screens2.SettingsScreens3
import app.ui11.DescriptionParser
import webshop.ui.WebShopNavigator2 as WebShopNavigator
import app.webshop.ApplianceRepository
import app.webshop.ChangeFilterTracker
import app.webshop.InterstitialTracker
import app.webshop.InterstitialVariant
import app.webshop.WebShopRouter

class WebShopInterstitialViewModel(savedStateHandle: SavedStateHandle) : WebShopNavigator() {

    private val changeFilterTracker = SettingsScreens3.get<ChangeFilterTracker>()
    private val webShopRouter = SettingsScreens3.get<WebShopRouter>()

    private val interstitialTracker = SettingsScreens3.get<InterstitialTracker>()

    private val evlaTorHelper = SettingsScreens3.get<EvlaTorHelper>()

    /**
     * Starts as the progress placeholder. buildViewState(null) returns before it calls getState,
     * which matters because this field is not yet assigned during that call.
     */
    private val viewStateFlow = mutableStateOf(buildViewState(null))

    /**
     * A missing argument falls back to an empty id, which is still used for the lookup, routing
     * and tracking.
     */
    private val applianceId = savedStateHandle.get<String>("applianceId") ?: ""

    private val appliance = run {
        val applianceRepository = SettingsScreens3.get<ApplianceRepository>()
        applianceRepository.appStateProvider.get().coreState.appliances.find(applianceId)
    }

    init {
        // Runs after appliance is resolved, since initializers run in declaration order. A null
        // result keeps the progress placeholder.
        viewStateFlow.value = buildViewState(appliance)
    }

    override fun getState() = viewStateFlow.value

    override fun onStart() {
        // onStart and onBack both open the web shop for the same id but record different tracking
        // events.
        interstitialTracker.trackDismissInterstitial(appliance)

        webShopRouter.openWebShop(applianceId)

        navigateToState.value = currentNavigateTo().copy(destination = "", needsProcessing = true)
    }

    override fun onStop() {
        navigateToState.value = currentNavigateTo().copy(destination = "", needsProcessing = true)
    }

    override fun onBack() {
        interstitialTracker.trackInterstitialWebshop(appliance)

        webShopRouter.openWebShop(applianceId)

        changeFilterTracker.trackFeature(applianceId, Feature.ChangeFilterInterstitialWebshop)

        // Only PureA9 has an expanded card route to return to. Other types send an empty
        // destination with isBackToExpandedView still set.
        val destination = when (appliance?.type) {
            ApplianceType.PureA9 -> "appliance_card_expanded/pureA9ExpandedViewRoute/$applianceId"

            else -> ""
        }
        navigateToState.value = currentNavigateTo().copy(
            destination = destination,
            needsProcessing = true,
            isBackToExpandedView = true
        )
    }

    override fun onRetry() {
        interstitialTracker.trackInterstitialLearnmore(appliance)
        val destinationRoute = "webShopInterstitialLearnMoreRoute/$applianceId"
        navigateToState.value = currentNavigateTo().copy(destination = destinationRoute, needsProcessing = true)
    }

    private fun buildViewState(appliance: Appliance?): WebShopPromotionInterstitialViewState {
        // A null appliance, or one without a type, yields the progress placeholder with every text
        // empty.
        if (appliance?.type == null) {
            return WebShopPromotionInterstitialViewState(
                progress = true,
                imageKey = "",
                title = "",
                description = ExtendedDescription(),
                footerMessage = "",
                hasLearnMoreButton = false,
                webShopButtonText = ""
            )
        }

        // All seven fields are set below, so the result does not depend on the values in
        // previousState.
        val previousState = getState()

        val applianceType = appliance.type

        val imageKey = when (applianceType) {
            ApplianceType.PureA9 -> {
                "AP_Himalaya_Elysian_ParticleFilterHighlight"
            }

            else -> ""
        }

        // The nested whens list both variants with no else branch, so a new variant must be added
        // to each of them.
        val variant = evlaTorHelper.variant
        val title = when (applianceType) {
            ApplianceType.PureA9 -> {
                when (variant) {
                    InterstitialVariant.WebShopInterstitialHowToChangeFilter -> Keys.of("Interstitial_ReplaceFilter_Header").getString()
                    InterstitialVariant.WebShopInterstitialWhyToChangeFilter -> Keys.of("FilterExpired_Title").getString()
                }
            }

            else -> ""
        }

        // For PureA9, HowToChangeFilter joins three body strings for parsing, while
        // WhyToChangeFilter parses an empty string. Any other type gets an empty description.
        val description = when (applianceType) {
            ApplianceType.PureA9 -> {
                val tip = when (variant) {
                    InterstitialVariant.WebShopInterstitialHowToChangeFilter ->
                        buildString {
                            appendLines(
                                Keys.of("Change_Filter_A9_Body1").getString(),
                                Keys.of("Change_Filter_A9_Body2").getString(),
                                Keys.of("Change_Filter_A9_Body3").getString()
                            )
                        }

                    InterstitialVariant.WebShopInterstitialWhyToChangeFilter -> ""
                }
                DescriptionParser.parse(tip)
            }

            else -> {
                ExtendedDescription()
            }
        }
        val name = appliance.name

        // WhyToChangeFilter inserts the appliance name into the bacteria text. For a PureA9 named
        // Kitchen, the format call receives Kitchen as its argument.
        val footerMessage = when (applianceType) {
            ApplianceType.PureA9 -> {
                when (variant) {
                    InterstitialVariant.WebShopInterstitialHowToChangeFilter -> Keys.of("Feed_ReplacementFilter_Body").getString()
                    InterstitialVariant.WebShopInterstitialWhyToChangeFilter ->
                        evlaTorHelper.resourceStrings.format(Keys.of("ExpiredFilter_Bacteria_Body"), name)
                }
            }

            else -> ""
        }

        // True only for PureA9 with WhyToChangeFilter; every other combination hides the button.
        val hasLearnMoreButton = when (applianceType) {
            ApplianceType.PureA9 -> variant == InterstitialVariant.WebShopInterstitialWhyToChangeFilter
            else -> false
        }

        val webShopButtonText = when (applianceType) {
            ApplianceType.PureA9 -> {
                when (variant) {
                    InterstitialVariant.WebShopInterstitialHowToChangeFilter -> Keys.of("Button_Webshop").getString()
                    InterstitialVariant.WebShopInterstitialWhyToChangeFilter -> Keys.of("BuyFilter_CTA").getString()
                }
            }

            else -> ""
        }

        return previousState.copy(
            progress = false,
            imageKey = imageKey,
            title = title,
            description = description,
            footerMessage = footerMessage,
            hasLearnMoreButton = hasLearnMoreButton,
            webShopButtonText = webShopButtonText
        )
    }

}
