/*
 * Compose screens and pieces for settings. They include a turbo switch row, a wrapper whose layout
 * direction follows a remembered RTL flag, a dropdown picker, and a popup list. A contact
 * information editor seeds saveable form fields from the session and reacts to the view model's
 * update results, and a save-favourite screen tracks its analytics screen once and shows errors as
 * snackbars. There is also a "what changed" list, and a review screen that acts during composition
 * on one-shot navigation and message flags held by its view model, clearing each flag after use.
 */
package app.screens2

import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.navigation.NavController
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.label
import app.ui.controls.SwitchAccessory
import app.ui10.TaskComposables
import app.ui5.AppThemeDefaults
import cards.CardDefaults
import app.ui5.ChecksumHelper
import app.ui7.ShapeCardPageState
import app.ui7.ShapeScreenWrapper2 as ShapeScreenWrapper
import org.koin.compose.koinInject
import analytics.ScreenTracker
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui11.AppText
import common.navigateToApplianceCard
import contact.ContactInformationForm
import contact.ContactInformationViewModel
import contact.SaveAction
import favourites.FavouritesScreenType
import favourites.NamingRule
import favourites.SaveFavouriteContent
import favourites.SaveFavouriteViewModel
import keyboard.hideKeyboardOnTap
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.api.textKey
import app.connectivity2.resolveLabel
import org.koin.androidx.compose.koinViewModel
import quicksetup.MessageState
import quicksetup.NavigationState
import quicksetup.QuickSetupViewModel
import quicksetup.ReviewSettingsContent
import quicksetup.ReviewSettingsFooter
import scaffold.FixedContent
import scaffold.SettingsScaffold
import topbar.TitleStyle
import app.ui.topbar.rememberBackNavigation
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarType
import app.snackbar.rememberAppSnackbarState
import theme.AppTheme
import kotlin.coroutines.EmptyCoroutineContext

abstract class SettingsScreens {

    companion object {
        @JvmStatic
        @Composable
        fun showTurboSetting(
            modifier: Modifier, screenType: app.navigation4.ScreenType,
            enabled: Boolean, turbo: app.cooking.ui.TurboState,
            onValueChange: (Boolean) -> Unit
        ) {
            // The label resolver comes from the Koin graph at composition time.
            val resolver: LabelResolver = koinInject()
            val title = resolver.label("Turbo_Title")
            val subtitle = ResourceStrings.resolve(Keys.keyOf("Turbo_Desc"))
            // The switch shows turbo.isActive, enabled gates whether it can be toggled, and each
            // toggle passes the new Boolean to onValueChange; the row style comes from
            // screenType.toItemStyle().
            TaskComposables.SettingItem(
                modifier, title, subtitle, screenType.toItemStyle(),
                SwitchAccessory(turbo.isActive, enabled, onValueChange)
            )
        }

        /** Screen whose layout direction follows the RTL flag held here */
        @JvmStatic
        @Composable
        fun showLocalizedScreen(navController: NavController) {
            // The MutableState itself is handed to ShapeScreenWrapper, so the wrapper can flip it;
            // the provider below then recomposes with the other direction.
            val isRtl = remember { mutableStateOf(false) }
            val cardState = remember { mutableStateOf(ShapeCardPageState(CardDefaults, false)) }

            // Everything inside inherits the direction: isRtl true gives Rtl, and false gives Ltr.
            CompositionLocalProvider(
                LocalLayoutDirection provides if (isRtl.value) LayoutDirection.Rtl else LayoutDirection.Ltr
            ) {
                ShapeScreenWrapper(navController, isRtl, cardState)
            }
        }


        /** Dropdown for picking one of the available options */
        @JvmStatic
        @Composable
        fun showSelectionPanel(
            modifier: Modifier, cardDefaults: AppThemeDefaults,
            onValueChange: (AppThemeDefaults) -> Unit
        ) {
            // Expanded flag: a button tap sets it, and both dismissing and picking an option clear
            // it.
            val featureState = remember { mutableStateOf(false) }
            // The options are fixed at these two and are labelled by their toString().
            val featureList2 = listOf(
                CardDefaults,
                ChecksumHelper
            )
            // Remembered so the same labelling lambda is kept across recompositions.
            val actionInfo: (AppThemeDefaults) -> String = remember { { option -> option.toString() } }


            Box(modifier) {
                TextButton(onClick = { featureState.value = true }) {
                    Text(actionInfo(cardDefaults))
                }
                DropdownMenu(
                    expanded = featureState.value,
                    onDismissRequest = { featureState.value = false }
                ) {
                    // A pick is reported through onValueChange before the menu closes; nothing is
                    // stored here, so the button label changes only once the caller passes the new
                    // value back in as cardDefaults.
                    featureList2.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(actionInfo(option)) },
                            onClick = {
                                onValueChange(option)
                                featureState.value = false
                            }
                        )
                    }
                }
            }
        }

        /** Popup listing the given items */
        @JvmStatic
        @Composable
        fun showDismissibleDialog(
            list: java.util.ArrayList<*>, alignment: Alignment = Alignment.TopCenter,
            onDismissRequest: () -> Unit
        ) {
            Box {
                val width = 220.dp
                // The popup is placed by alignment relative to this Box, and each item is shown as
                // its toString() in a 220 dp column; dismiss requests are forwarded to the caller.
                Popup(alignment = alignment, onDismissRequest = { onDismissRequest() }) {
                    Column(Modifier.width(width)) {
                        list.forEach { item -> Text(item.toString()) }
                    }
                }
            }
        }
    }

    abstract fun applyFontStyle(typeface: Typeface, bold: Boolean)
    abstract fun onItemChanged(index: Int)
}

/**
 * Editable contact information screen.
 */
@Composable
fun EditContactInformationScreen(
    viewModel: ContactInformationViewModel = koinViewModel(),
    navController: NavController,
    showSnackbar: (String, SnackbarType) -> Unit,
    showSnackbarError: (String, SnackbarType) -> Unit,
) {
    val labelResolver = LabelResolver()
    // Collecting the session state flow makes each change recompose this screen, which re-reads
    // account details, user id and credentials below.
    val sessionState = viewModel.sessionRepository.state
        .asStateFlow()
        .collectAsState(EmptyCoroutineContext)
    val accountDetails = sessionState.value.account.details
    // The focus manager is held as sessionHelper and the software keyboard controller as
    // appliance; both are used by the save and back paths.
    val sessionHelper = LocalFocusManager.current
    val appliance = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    val userId = sessionState.value.user.userId
    val credentials = sessionState.value.user.credentials
    // These form fields are seeded from the session's details (again when the account service's
    // details arrive) and survive configuration changes.
    val nameM = rememberSaveable(accountDetails) { mutableStateOf(accountDetails.name) }
    val emailM = rememberSaveable(accountDetails) { mutableStateOf(accountDetails.email) }
    val phoneNumberM = rememberSaveable(accountDetails) { mutableStateOf(accountDetails.phoneNumber) }
    val addressM = rememberSaveable(accountDetails) { mutableStateOf(accountDetails.address) }
    val countryM = rememberSaveable(accountDetails) { mutableStateOf(accountDetails.country) }
    val marketingPermissionM = rememberSaveable(accountDetails) { mutableStateOf(accountDetails.marketingPermission) }
    val isSaving = remember { mutableStateOf(false) } // transient save in-progress - resets on recreation
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so collection starts on entry and restarts only if the owner
    // changes. Each result first clears focus and resolves its message. Success shows the snackbar
    // and leaves the screen. Failure clears isSaving so the form can be saved again, then shows
    // the error snackbar.
    LaunchedEffect(lifecycleOwner) {
        viewModel.updateResults.collect { result ->
            sessionHelper.clearFocus()
            val message = labelResolver.getLabel(result.messageKey)
            if (result.isSuccess) {
                showSnackbar(message, result.snackbarType)
                // The pop runs in a separate coroutine of the composition's scope, not inline in
                // the collector.
                coroutineScope.launch { navController.popBackStack() }
            } else {
                isSaving.value = false
                showSnackbarError(message, result.snackbarType)
            }
        }
    }
    // The lambda reads the field states at call time, so it always sends the latest edits; userId
    // and credentials come from the composition that built it. The footer's SaveAction and the
    // form share it, so both trigger the same update.
    val onSave = {
        viewModel.updateContactInformation(
            userId = userId,
            credentials = credentials,
            name = nameM.value,
            email = emailM.value,
            phoneNumber = phoneNumberM.value,
            address = addressM.value,
            country = countryM.value,
            marketingPermission = marketingPermissionM.value,
        )
    }
    System.out.println("AAA -> EditContactInformationView")
    // Tapping outside a field hides the keyboard, and back clears focus before popping.
    SettingsScaffold(
        modifier = Modifier.navigationBarsPadding().hideKeyboardOnTap(),
        title = resolveLabel(textKey("ContactInformation_Title")),
        titleStyle = TitleStyle.INLINE,
        onBackClick =
            rememberBackNavigation(
                onBack = {
                    sessionHelper.clearFocus()
                    coroutineScope.launch { navController.popBackStack() }
                },
            ),
        footer = {
            SaveAction(
                labelResolver = labelResolver,
                accountDetails = accountDetails,
                onSave = onSave,
                isSaving = isSaving,
            )
        },
        content = {
            ContactInformationForm(
                userId = userId,
                credentials = credentials,
                labelResolver = labelResolver,
                navController = navController,
                viewModel = viewModel,
                name = nameM,
                email = emailM,
                phoneNumber = phoneNumberM,
                address = addressM,
                country = countryM,
                keyboardController = appliance,
                onSave = onSave,
                marketingPermission = marketingPermissionM,
                isSaving = isSaving,
            )
        },
    )
}

/**
 * Screen from which users save a favourite.
 */
@Composable
fun SaveFavouriteScreen(
    navController: NavController,
    favouriteName: String?,
    appliance: Boolean,
    showSnackbar: (String, SnackbarType) -> Unit,
    viewModel: SaveFavouriteViewModel,
) {
    // Runs on every recomposition; the lambda passes the appliance flag to setEditMode.
    viewModel.initialize { viewModel.setEditMode(appliance) }
    val uiState = viewModel.uiState
        .collectAsState()
        .value
    // Seeded from favouriteName, which may be null, only on first composition; a later change of
    // the parameter is ignored because remember has no key.
    val nameT = remember { mutableStateOf(favouriteName) }
    val animationPlaying = remember { mutableStateOf("") }
    // The naming rule starts at NAMING_24CHARS; this state and the two above are read and written
    // by SaveFavouriteContent.
    val controlId = remember { mutableStateOf(NamingRule.NAMING_24CHARS) }

    // Tracking is skipped entirely when no analytics instance is set. This block runs once when the
    // screen enters composition (or the analytics instance changes), not on each recomposition.
    LaunchedEffect(viewModel.analytics) {
    viewModel.analytics?.let { analytics ->
        // Log the target screen for analytics.
        val screenType = FavouritesScreenType.SAVE
        val screenTracker = ScreenTracker(analytics)
        // screenType is the constant SAVE, so this when tracks "Favourites.SaveFav".
        when (screenType) {
            FavouritesScreenType.SELECT_FAVORITE_SETTINGS -> screenTracker.trackScreen("Favourites.SelectFavSettings")
            FavouritesScreenType.SAVE -> screenTracker.trackScreen("Favourites.SaveFav")
            FavouritesScreenType.OVERVIEW -> screenTracker.trackScreen("Favourites.Overview")
            FavouritesScreenType.OVERVIEW_EDIT -> screenTracker.trackScreen("Favourites.OverviewEdit")
        }
    }
    }

    // Adapts showSnackbar to the suspend function type that ObserveFavouriteErrors takes, so
    // favourite errors are shown with their message and snackbar type.
    val onCancelDialog: suspend (String, SnackbarType) -> Unit = { message, type -> showSnackbar(message, type) }
    ObserveFavouriteErrors(viewModel, onCancelDialog)

    // FixedContent is passed as the content type, and the title follows the view model's header,
    // so it updates with uiState.
    SettingsScaffold(
        modifier = Modifier.navigationBarsPadding(),
        title = uiState.header.title,
        onBackClick =
            rememberBackNavigation(
                onBack = { navController.popBackStack() },
            ),
        contentType = FixedContent,
        content = {
            SaveFavouriteContent(
                navController,
                uiState,
                viewModel,
                controlId,
                nameT,
                animationPlaying,
            )
        },
    )
}

/**
 * Lists the changed entries below a localized header.
 */
@Composable
fun WhatChangedContent(labelResolver: LabelResolver, type: List<String>) {
    // Layout: a header, then each entry followed by a small spacer, then an extra-small spacer,
    // all above extraLarge bottom padding. An empty list shows only the header.
    Column(modifier = Modifier.padding(bottom = AppTheme.spacing.extraLarge)) {
        AppText(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
            text = resolveLabel(textKey("WhatChanged_Header")),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Start,
        )
        VerticalSpacer(AppTheme.spacing.small)

        // Entries use large horizontal padding, while the header uses medium padding on all sides.
        type.forEach { change: String ->
            AppText(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large),
                text = change,
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Start,
            )
            VerticalSpacer(AppTheme.spacing.small)
        }

        VerticalSpacer(AppTheme.spacing.extraSmall)
    }
}

/**
 * Displays the review settings screen.
 *
 * @param navController The navigator used to navigate to other screens.
 */
@Composable
fun ReviewSettingsScreen(
    navController: NavController,
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same view
    // model and its flags survive recomposition.
    val viewModel: QuickSetupViewModel = viewModel()
    val reviewData = viewModel.reviewSettings
    val labelResolver: LabelResolver = koinInject()
    // Snackbar state shared with AppSnackbarHost below; only warnings are shown through it here.
    val onCancelDialog = rememberAppSnackbarState()

    // Pending navigation or warning messages are handled directly during composition.
    if (viewModel.navigation.shouldNavigate) {
        // Routing by destination: an empty one pops back, one starting with
        // "appliance_card_expanded/ovenExpandedViewRoute" goes through navigateToApplianceCard,
        // and any other is passed to navigate as is.
        if (viewModel.navigation.destination.isEmpty()) {
            navController.popBackStack()
        } else if (viewModel.navigation.destination.startsWith("appliance_card_expanded/ovenExpandedViewRoute")) {
            navController.navigateToApplianceCard(viewModel.navigation.destination)
        } else {
            navController.navigate(viewModel.navigation.destination)
        }
        // Clears shouldNavigate but keeps the destination; without this, every later recomposition
        // would navigate again.
        viewModel.navigationState.value = NavigationState(false, viewModel.navigation.destination)
    } else {
        val message = viewModel.message
        // Checked only when no navigation is pending. The message is shown once, then its show
        // flag is cleared while the text is kept, so a recomposition does not repeat the snackbar.
        if (message.value.show) {
            onCancelDialog.show(SnackbarType.WARNING, message.value.message)
            message.value = MessageState(false, message.value.message)
        }
    }

    // Renders the settings review screen.
    SettingsScaffold(
        title = labelResolver.getLabel("ReviewSettings_Header"),
        onBackClick = rememberBackNavigation(onBack = navController::popBackStack),
        snackbarHost = { AppSnackbarHost(onCancelDialog) },
        footer = { ReviewSettingsFooter(labelResolver, reviewData, viewModel) },
        content = { ReviewSettingsContent(labelResolver, reviewData) },
    )
}
