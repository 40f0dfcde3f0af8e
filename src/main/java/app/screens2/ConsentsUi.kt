/*
 * Renders the consents screen, maps appliance data to a card state, and shows a looping loading
 * animation. The screen keeps a local list of enabled marketing channel names, seeded from the
 * account state. Every toggle rewrites that list and calls syncMarketingChannels. That function
 * dispatches SaveAcceptMarketingChannels to the view model only when the list differs from the
 * account, and leaving the screen runs the same sync before popping the back stack. toUiState
 * builds a title and description in layers, and each later step may overwrite earlier ones: fan
 * mode, visible error, connection state, air-quality fallback, Verbier override and update
 * failures.
 */
@file:JvmName("ConsentsUi")
package app.screens2
import app.progress.LoadingIndicator
import app.ui5.FullPanel
import topbar.TopBarType
import app.screens2.SettingsScreens3 as KoinHolder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.account2.AccountState
import app.account2.SaveAcceptMarketingChannels
import app.actions2.ActionViewModel
import app.api.Keys
import appliance.TextDisplayItem as ApplianceText
import app.appliance.model.ApplianceType
import app.appliance.model.ApplianceUiState
import appliance.ChipsDisplayItem as ApplianceValues
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import display.DisplayItem as DisplayValue
import alert.AccountAlertState as ApplianceValueItem
import app.state.SettingsState
import app.state.mapLatestEntryToError
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import org.koin.compose.koinInject
import wellbeing.ApplianceValueItem as Appliance
import wellbeing.ConnectionState
import wellbeing.CountryCode
import wellbeing.FanMode
import wellbeing.SensorType
import wellbeing.UpdateState
import wellbeing.Visibility
import wellbeing.WellbeingAirPurifier

import androidx.navigation.NavController
import app.dalvolia.ApplianceDisplayProvider
/** Screen UI displaying consents. Usage: Legal and marketing consents */
@Composable
fun ConsentsScreen(
    viewModel: ActionViewModel,
    navController: NavController,
) {
    val resolver = koinInject<LabelResolver>()
    // appState is collected as Compose state, so the screen recomposes on each new state; the
    // account state is reached through a cast to AppState and its adapters.
    val appState by viewModel.actionHandler.getState().collectAsState()
    val accountState = (appState as app.care.debugmenu.AppState).adapters.state
    val urls = accountState.legalInformationUrls
    // Seeded only on first composition from the account's channels, with null treated as an empty
    // list. Later account changes do not reset it, so this list is the screen's working copy.
    val enabledMarketingChannels = remember {
        mutableStateOf(accountState.enabledMarketingChannels?.toList() ?: emptyList())
    }
    // The back action runs the sync before popping, so channel changes are dispatched before the
    // screen leaves; the comparison inside syncMarketingChannels decides whether anything is sent.
    FullPanel(
        topBarType = TopBarType.INLINE,
        title = ResourceStrings.getString(Keys.keyOf("Consents_Header")),
        onAction = rememberBackAction(
            onBack = {
                syncMarketingChannels(accountState, enabledMarketingChannels, viewModel)
                navController.popBackStack()
            }
        )
    ) {
        // Legal consents
        Text("Legal", style = MaterialTheme.typography.h3, modifier = Modifier.padding(bottom = 16.dp))
        Text(
            buildAnnotatedString {
                append(resolver.getString2(Keys.keyOf("Consents_Legal")))
                append(" ")
                withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                    // pop closes the tosUrl annotation right after the terms text, so the
                    // following " and " keeps the primary colour but carries no URL.
                    pushStringAnnotation(
                        "tosUrl",
                        annotation = urls.termsOfServiceUrl
                    )
                    append(resolver.getString2(Keys.keyOf("Consents_TermsOfService")))
                    pop()
                    append(" ")
                    append(resolver.getString2(Keys.keyOf("Consents_And")))
                    append(" ")
                }
                withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                    // The privacyUrl tag marks only the privacy statement text, so a reader of the
                    // annotated string can find each URL by its tag over that text range.
                    pushStringAnnotation(
                        "privacyUrl",
                        annotation = urls.privacyStatementUrl
                    )
                    append(resolver.getString2(Keys.keyOf("Consents_PrivacyStatement")))
                    pop()
                }
            },
            modifier = Modifier
                .padding(bottom = 32.dp)
                .testTag(Tags.Consents_Legal),
        )

        Spacer(Modifier.height(16.dp))
        // Marketing consents
        Text("Marketing", style = MaterialTheme.typography.h3, modifier = Modifier.padding(bottom = 16.dp))
        val toggleHeader = resolver.getString2(Keys.keyOf("Consents_ToggleText_NotificationTitle"))
        Box(modifier = Modifier.testTag(Tags.Consents_Marketing)) {
            // The checked state comes from whether the local list holds the Notification channel's
            // name, so the switch follows the local list rather than the account state.
            ToggleField(
                checked = enabledMarketingChannels.value.contains(MarketingChannel.Notification.name),
                header = toggleHeader,
                paragraphs = listOf(
                    resolver.getString2(Keys.keyOf("Consents_ToggleText_NotificationInfo_1")),
                ),
                onToggle = {
                    toggleMarketingChannel(
                        enabledMarketingChannels,
                        MarketingChannel.Notification,
                        accountState,
                        viewModel
                    )
                }
            )
        }
    }
}

/**
 * Delegates measuring and placing of the content to FramedBoxMeasurePolicy, with the given
 * modifier applied to the layout itself.
 */
@Composable
private fun FramedBox(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = FramedBoxMeasurePolicy,
    )
}

/**
 * Flips one channel's presence by name, then syncs. A fresh copy is assigned rather than mutating
 * in place, so the MutableState receives a new value and its readers recompose. For example, []
 * becomes [Notification] and toggling again gives []. A name is only added when absent, so
 * toggling alone never creates duplicates.
 */
fun toggleMarketingChannel(
    enabledMarketingChannels: MutableState<List<String>>,
    marketingChannel: MarketingChannel,
    accountState: AccountState,
    viewModel: ActionViewModel
) {
    if (enabledMarketingChannels.value.contains(marketingChannel.name)) {
        val newList = enabledMarketingChannels.value.toMutableList()
        newList.remove(marketingChannel.name)
        enabledMarketingChannels.value = newList
    } else {
        val newList = enabledMarketingChannels.value.toMutableList()
        newList.add(marketingChannel.name)
        enabledMarketingChannels.value = newList
    }
    syncMarketingChannels(accountState, enabledMarketingChannels, viewModel)
}

/**
 * Sends the current local list as the save action only when it does not equal the account's stored
 * channels under Kotlin equality.
 */
fun syncMarketingChannels(
    accountState: AccountState,
    enabledMarketingChannels: MutableState<List<String>>,
    viewModel: ActionViewModel
) {
    if (accountState.enabledMarketingChannels != enabledMarketingChannels.value) {
        viewModel.dispatch(
            SaveAcceptMarketingChannels(
                enabledMarketingChannels.value
            )
        )
    }
}

/**
 * Builds one card state by assigning title, description and hasError in successive steps, so the
 * last step that applies wins. hasError starts true only for an available appliance whose latest
 * history entry maps to a visible error.
 */
private fun toUiState(appliance: Appliance): ApplianceUiState {
    var title = ""
    var description: DisplayValue = ApplianceText("")
    val mapLatestEntryToError = appliance.history?.mapLatestEntryToError()
    var hasError: Boolean = appliance.isAvailable &&
        mapLatestEntryToError?.visibility == Visibility.Visible
    // Fan mode sets the first texts. Quiet and Auto show the smart mode text, and Manual shows one
    // fan chip labelled with the appliance's index. PowerOff sets the device-off header and leaves
    // the description empty. Other modes keep the empty defaults.
    when (appliance.unit) {
        FanMode.Quiet,
        FanMode.Auto -> {
            description = ApplianceText(ResourceStrings.getString(Keys.keyOf("Remote_SmartMode")))
        }

        FanMode.Manual -> {
            description = ApplianceValues(
                listOf(
                    ApplianceValueItem(
                        appliance.index.toString(),
                        "iconFan",
                        ResourceStrings.getString(Keys.keyOf("AltText_FanSpeed_Icon")),
                    )
                )
            )
        }

        FanMode.PowerOff -> {
            title = ResourceStrings.getString(Keys.keyOf("Home_Air_DeviceOff_Header"))
        }

        else -> Unit
    }
    // A visible error replaces the fan mode texts.
    if (appliance.isAvailable && mapLatestEntryToError != null &&
        mapLatestEntryToError.visibility == Visibility.Visible
    ) {
        // Exactly one of the two branches below runs. With no errorActions, the keys resolve as
        // plain strings. Otherwise errorActions supply the title's format arguments and
        // errorDescriptionParams the description's, each first resolved through ResourceStrings.
        val hasNoParams = mapLatestEntryToError.errorActions.isEmpty()
        val descriptionKey = mapLatestEntryToError.errorDescription
        val titleKey = mapLatestEntryToError.errorTitle
        if (hasNoParams) {
            title = ResourceStrings.getString(titleKey)
            description = ApplianceText(ResourceStrings.getString(descriptionKey))
        }
        if (mapLatestEntryToError.errorActions.isNotEmpty()) {
            val titleParams = mapLatestEntryToError.errorActions.map { ResourceStrings.getString(it) }
            val descriptionParams =
                mapLatestEntryToError.errorDescriptionParams.map { ResourceStrings.getString(it) }
            title = ResourceStrings.getString(titleKey, *titleParams.toTypedArray())
            description = ApplianceText(
                ResourceStrings.getString(descriptionKey, *descriptionParams.toTypedArray())
            )
        }
    }
    val connectionState = appliance.status
    // Connection state comes after the error step, so it can override it. Waiting for the cloud
    // after onboarding replaces the texts and clears hasError. A timeout replaces the texts but
    // keeps hasError. Error recomputes hasError from visibility alone, without checking
    // availability.
    when (connectionState) {
        ConnectionState.WaitingForConnectionAfterOnboarding -> {
            title = ResourceStrings.getString(Keys.keyOf("ConnectingCloud_Header"))
            description =
                ApplianceText(ResourceStrings.getString(Keys.keyOf("ConnectingCloud_Body")))
            hasError = false
        }

        ConnectionState.ConnectionAfterOnboardingTimeout -> {
            title = ResourceStrings.getString(Keys.keyOf("Error_Connecting_Header"))
            description =
                ApplianceText(ResourceStrings.getString(Keys.keyOf("Error_Connecting_Body")))
        }

        ConnectionState.Error -> {
            hasError = mapLatestEntryToError?.visibility == Visibility.Visible
        }

        else -> Unit
    }
    // The title is still empty when no earlier step produced a non-empty one, for example an Auto
    // fan mode on a connected appliance with no visible error; the air-quality status key then
    // supplies it.
    if (title.isEmpty()) {
        val displayProvider = KoinHolder.current().koin.get<ApplianceDisplayProvider>()
        // Only WellbeingMuju purifiers can lead with PM10.
        val pmType = if (appliance is WellbeingAirPurifier &&
            appliance.applianceType == ApplianceType.WellbeingMuju
        ) {
            // For example, a Muju purifier in PM10 leading mode uses its PM10 reading. Every other
            // appliance, and a Muju in any other mode, uses PM2_5.
            if (appliance.pmLeadingMode == PmLeadingMode.PM10) {
                SensorType.PM10
            } else {
                SensorType.PM2_5
            }
        } else {
            SensorType.PM2_5
        }
        val applianceType = appliance.applianceType
        val entry = SettingsState.findReading(
            appliance.sensorReadings,
            pmType
        )
        // level is null when findReading returns no entry, and it is passed to statusKey as null
        // along with the type, icon, region, sensor type and online flag.
        val level = entry?.level
        val region = CountryCode.findRegion(appliance.info)
        title = ResourceStrings.getString(
            displayProvider.statusKey(
                applianceType,
                appliance.info?.icon,
                level,
                region,
                pmType,
                appliance.isOnline,
            )
        )
    }
    // Verbier purifiers build their own title and description when no error is shown.
    if (!hasError && appliance is WellbeingAirPurifier &&
        appliance.applianceType == ApplianceType.WellbeingVerbier
    ) {
        // Both calls take the values built so far as input, together with the appliance state for
        // the description.
        title = appliance.statusTitle(title)
        description = appliance.buildDisplayItems(description, appliance.state)
    }
    // isUpdatable depends only on the onboarding timeout status, not on updateState.
    val isUpdatable = appliance.status == ConnectionState.ConnectionAfterOnboardingTimeout
    // Update failures run last and override every earlier title and description, including the
    // Verbier ones, but leave hasError unchanged. The missing-firmware case reuses the
    // ConnectingCloud_Body text.
    when (appliance.updateState) {
        UpdateState.FAILED_FIRMWARE_MISSING -> {
            title = ResourceStrings.getString(Keys.keyOf("Provisioning_Error_Firmware_Header"))
            description =
                ApplianceText(ResourceStrings.getString(Keys.keyOf("ConnectingCloud_Body")))
        }

        UpdateState.FAILED_UPDATE -> {
            title = ResourceStrings.getString(Keys.keyOf("Error_Appliance_UpgradeFailed_Header"))
            description =
                ApplianceText(ResourceStrings.getString(Keys.keyOf("Error_Appliance_UpgradeFailed_Body")))
        }

        else -> Unit
    }
    // The command button is hidden only while updateState is UPDATING.
    return ApplianceUiState(
        id = appliance.id,
        title = title,
        value = description,
        isError = hasError,
        isUpdatable = isUpdatable,
        commandButtonVisible = appliance.updateState != UpdateState.UPDATING,
    )
}

/**
 * Plays the animation in a 200 by 200 dp area and loops it forever once the composition has
 * loaded.
 */
@Composable
fun LoadingIndicator() {
    // Raw resource of the looping loading animation.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131755030))
    // Progress is handed over as a lambda, so the current frame is read when the animation draws
    // rather than captured at composition.
    val animationState = animateLottieCompositionAsState(
        composition.value,
        iterations = LottieConstants.IterateForever,
    )
    LottieAnimation(
        composition = composition.value,
        progress = { animationState.progress },
        modifier = Modifier
            .width(200.dp)
            .height(200.dp),
    )
}
