/*
 * Builds the Compose UI of a remote control screen. showRemoteScreen gets a RemoteControlViewModel
 * from Koin, collects its UI and snackbar state, and passes them to a bottom sheet layout. The
 * layout's main content is a scaffold that stacks option cards, fan controls and the child lock
 * option. Taps go back to the view model as setFanOn, setChildLock, onFanSpeedClick and
 * onTimerClick calls. The sheet's open flag is a rememberSaveable state owned by showRemoteScreen
 * and shared downward as a value, a setter and a toggle. The file also holds a legal info screen
 * that picks global or regional links from remote config, two Context helpers, and helpers that
 * make a back stack entry the owner of its content's view models, lifecycle and saved state.
 */
@file:JvmName("RemoteScreens")
package app.screens2

import app.api.Keys
import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.times
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import androidx.navigation.compose.BackStackEntryIdViewModel
import background.GradientBackground
import app.ui11.AppText
import app.components.Gap
import components.BottomSheetLayout
import widgets.ControlTile
import legal.resolveLegalLinks
import ui.messages.MessageSeverity
import language.LanguageService
import localization.translate
import legal.LegalInfoViewModel
import app.snackbar.SnackbarType
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import refresh.RefreshAction
import remotecontrol.RemoteControlState
import remotecontrol.RemoteControlViewModel
import app.listitem.SwitchTrailing
import scaffold.AppScaffold
import scaffold.TransparentTopBar
import snackbar.SnackbarPresenter
import snackbarui.rememberSnackbarPresenter
import app.api.TextKey
import theme.AppTheme
import topbar.BackNavigationIcon
import topbar.MeatballMenuAction
import topbar.TitleStyle
import widgets.SettingsRow
import widgets.formatFanSpeed
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Shows the "Remote_Options" section with the child lock toggle.
 *
 * The toggle can only be switched on remotely; once the child lock is active it is disabled.
 */
@Composable
fun showRemoteOptions(
    state: RemoteControlState,
    viewModel: RemoteControlViewModel,
    labelResolver: LanguageService
) {
    // The header gets extra top spacing so the options section stands apart from the fan controls
    // above it.
    SectionHeader(
        modifier = Modifier.padding(top = AppTheme.dimensions.sectionTopSpacing),
        text = labelResolver.getString(Keys.keyOf("Remote_Options"))
    )
    // The local switch state is overwritten from state.isChildLockActive on every recomposition,
    // so a tap shows at once, but the view model's state wins on the next recomposition.
    val childLockChecked = remember { mutableStateOf(false) }
    val childLockActive = state.isChildLockActive
    childLockChecked.value = childLockActive
    val title = translate(TextKey.of("Remote_ChildLock"))
    val checked = childLockChecked.value
    // The switch is enabled only while connected, with no child lock request in progress and the
    // lock off; once the lock is on, the switch shows checked and disabled.
    val enabled = state.isConnected && !state.isChildLockBusy && !childLockActive
    val trailing = SwitchTrailing(checked, enabled) { isChecked: Boolean ->
        childLockChecked.value = isChecked
        // The view model receives the new value right after the local state is set; nothing here
        // waits for its result.
        viewModel.setChildLock(isChecked)
    }
    SettingsRow(
        title = title,
        description = state.childLockDescription,
        trailing = trailing
    )
}

/**
 * Shows the remote controls section: fan controls when the appliance supports them, followed by the remote options.
 */
@Composable
fun showRemoteControls(
    state: RemoteControlState,
    viewModel: RemoteControlViewModel,
    languageService: LanguageService,
    onFanSpeedClick: () -> Unit,
    onTimerClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = AppTheme.dimensions.screenHorizontalPadding,
            end = AppTheme.dimensions.screenHorizontalPadding,
            bottom = AppTheme.dimensions.sectionBottomPadding
        )
    ) {
        // Fan controls and their header appear only when remote controls are available; the remote
        // options below are always shown.
        if (state.remoteControls.isAvailable()) {
            SectionHeader(text = translate(TextKey.of("Remote_Controls_Subheader")))
            showFanControls(state, viewModel, languageService, onFanSpeedClick, onTimerClick)
        }
        showRemoteOptions(state, viewModel, languageService)
    }
}

@Composable
fun showFanControls(
    state: RemoteControlState,
    viewModel: RemoteControlViewModel,
    languageService: LanguageService,
    onFanSpeedClick: () -> Unit,
    onTimerClick: () -> Unit
) {
    // This uses the same pattern as the child lock switch: the local value is reset from
    // state.isFanOn on each recomposition.
    val fanChecked = remember { mutableStateOf(false) }
    val isFanOn = state.isFanOn
    fanChecked.value = isFanOn
    val title = translate(TextKey.of("Mode_Air_Fan"))
    val checked = fanChecked.value
    val isConnected = state.isConnected
    // A locked fan switch is always disabled; otherwise one condition is enough, so a disconnected
    // appliance that reports isFanSwitchable still gets an enabled switch.
    val switchEnabled = !state.isFanSwitchLocked && (isConnected || state.isFanSwitchable)
    SettingsRow(
        title = title,
        trailing = SwitchTrailing(checked, switchEnabled) { isChecked: Boolean ->
            fanChecked.value = isChecked
            viewModel.setFanOn(isChecked)
        }
    )
    Row(modifier = Modifier.padding(top = AppTheme.dimensions.tileRowTopSpacing)) {
        val fan = state.fan
        // The same speed is formatted twice with the third argument false here and true below; the
        // second result is only used as the tile's content description.
        val speedText = formatFanSpeed(fan.speed, languageService, false)
        val speedLabel = translate(TextKey.of("Remote_FanSpeed_NoPlaceholder"))
        val isUpdating = state.isUpdating
        // The speed tile needs all three: a connection, no update in progress and the fan on, so
        // it greys out as soon as the fan switch is off.
        val speedEnabled = isConnected && !isUpdating && isFanOn
        val speedDescription = formatFanSpeed(fan.speed, languageService, true)
        // With weight(1f) the speed tile shares the row equally with the timer tile when one is
        // shown, and fills the row alone otherwise.
        ControlTile(
            modifier = Modifier.fillMaxHeight().weight(1f),
            // fan speed icon drawable
            iconRes = 2131166002,
            value = speedText,
            label = speedLabel,
            enabled = speedEnabled,
            onClick = { onFanSpeedClick() },
            maxLines = 1,
            contentDescription = speedDescription
        )
        // The gap and the timer tile are added together only when the fan has a timer, so no stray
        // spacing is left without one.
        if (fan.hasTimer) {
            Gap(AppTheme.dimensions.tileSpacing)
            val timerText = fan.timerText
            // An empty timer text is replaced by the dash text. Unlike the speed tile, this tile's
            // enabled state ignores the connection and fan state, and checks only isUpdating and
            // isTimerEditable.
            ControlTile(
                modifier = Modifier.fillMaxHeight().weight(1f),
                // timer icon drawable
                iconRes = 2131165784,
                value = if (timerText.isEmpty()) translate(TextKey.of("General_Dash")) else timerText,
                label = translate(TextKey.of("Timer_Header")),
                enabled = !isUpdating && state.isTimerEditable,
                onClick = { onTimerClick() },
                contentDescription = fan.timerContentDescription
            )
        }
    }
}

@Composable
fun showSettingsContent(
    state: RemoteControlState,
    modifier: Modifier,
    onSelect: (Int) -> Unit
) {
    // The caller's modifier is extended, not replaced, so its settings are kept under the
    // horizontal screen padding.
    Column(modifier = modifier.padding(horizontal = AppTheme.dimensions.screenHorizontalPadding)) {
        // The selected Int is forwarded unchanged; in the scaffold this callback is
        // toggleBottomSheet, which ignores the value and just flips the sheet.
        RemoteOptionCards(state = state, onSelect = { onSelect(it) })
    }
}

@Composable
fun showMonitorOnlyNotice(languageService: LanguageService) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimensions.noticeHorizontalPadding,
                vertical = AppTheme.dimensions.noticeVerticalPadding
            ),
        horizontalAlignment = Alignment.Start
    ) {
        AppText(
            text = translate(TextKey.of("Hob_MonitorOnly_Header")),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.textPrimary
        )
        Gap(AppTheme.dimensions.noticeTextSpacing)
        AppText(
            text = translate(TextKey.of("Hob_MonitorOnly_Body")),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textSecondary
        )
    }
    // The bottom spacing is derived with Dp multiplication, so a factor of 2 and a spacing unit of
    // 8dp would give a 16dp gap.
    val spacingUnit = AppTheme.dimensions.spacingUnit
    Gap(AppTheme.dimensions.noticeBottomSpacingFactor * spacingUnit)
}

/**
 * Entry point for the remote control screen.
 *
 * Pending snackbar and toast messages of the view model are shown and then marked as consumed.
 */
@Composable
fun showRemoteScreen(
    navController: NavController,
    title: String?,
    refreshAction: RefreshAction,
    onMeatballMenuClick: () -> Unit
) {
    // The screen title is passed as a Koin parameter to the view model's construction, and it may
    // be null.
    val viewModel: RemoteControlViewModel = koinViewModel { parametersOf(title) }
    val state = viewModel.uiState.collectAsState().value
    val snackbarState = viewModel.snackbarState.collectAsState().value
    val languageService: LanguageService = koinInject()
    // rememberSaveable keeps the sheet's open state across configuration changes, where plain
    // remember would reset it to closed.
    val isSheetOpen = rememberSaveable { mutableStateOf(false) }
    val snackbarPresenter = rememberSnackbarPresenter()
    val context = LocalContext.current
    // The snackbar is triggered during composition; onSnackbarShown must clear isVisible, or every
    // recomposition would show it again. Only WARNING maps to a warning snackbar, and any other
    // severity shows as INFO.
    if (snackbarState.isVisible) {
        when (snackbarState.severity) {
            MessageSeverity.WARNING -> snackbarPresenter.show(SnackbarType.WARNING, snackbarState.message)
            else -> snackbarPresenter.show(SnackbarType.INFO, snackbarState.message)
        }
        viewModel.onSnackbarShown()
    }
    // The toast flag is reset through copy right after showing, so a toast appears once per
    // request.
    if (state.showToast) {
        showToast(context, translate(state.toastMessage))
        viewModel.updateState { it.copy(showToast = false) }
    }
    // The sheet and the scaffold read the same isSheetOpen state, so opening it from the option
    // cards and closing it by back press stay in sync.
    BottomSheetLayout(
        sheetContent = {
            RemoteBottomSheet(state, languageService, isSheetOpen)
        },
        content = {
            showRemoteScaffold(
                navController = navController,
                showMenu = refreshAction.isEnabled,
                viewModel = viewModel,
                state = state,
                languageService = languageService,
                title = title,
                setSheetState = { isSheetOpen.value = it },
                isSheetOpen = isSheetOpen.value,
                toggleBottomSheet = { isSheetOpen.value = !isSheetOpen.value },
                onFanSpeedClick = { viewModel.onFanSpeedClick() },
                onTimerClick = { viewModel.onTimerClick() },
                onMeatballMenuClick = onMeatballMenuClick,
                snackbarPresenter = snackbarPresenter
            )
        }
    )
}

/**
 * Scaffold of the remote control screen; a back press closes an open bottom sheet before leaving the screen.
 */
@Composable
fun showRemoteScaffold(
    navController: NavController,
    showMenu: Boolean,
    viewModel: RemoteControlViewModel,
    state: RemoteControlState,
    languageService: LanguageService,
    title: String?,
    setSheetState: (Boolean) -> Unit,
    isSheetOpen: Boolean,
    toggleBottomSheet: (Int) -> Unit,
    onFanSpeedClick: () -> Unit,
    onTimerClick: () -> Unit,
    onMeatballMenuClick: () -> Unit,
    snackbarPresenter: SnackbarPresenter
) {
    // When hideTitle is set, an empty string is passed instead of null, so the scaffold still gets
    // a title value.
    val screenTitle = if (!state.hideTitle) state.title else ""
    // Only the top bar back icon calls leaveRemoteControl before popping; the system back handler
    // below does not call it.
    val navigationIcon = BackNavigationIcon(onClick = {
        viewModel.leaveRemoteControl(title)
        navController.popBackStack()
    })
    // On back press, an open sheet is closed first and the screen stays; a second press pops the
    // back stack.
    AppScaffold(
        title = screenTitle,
        navigationIcon = navigationIcon,
        action = MeatballMenuAction(visible = showMenu, onClick = onMeatballMenuClick),
        onBackPressed = {
            if (isSheetOpen) setSheetState(false) else navController.popBackStack()
        },
        snackbarHost = { RemoteSnackbarHost(snackbarPresenter) },
        background = GradientBackground,
        topBarColors = TransparentTopBar,
        content = {
            showSettingsContent(state, Modifier, toggleBottomSheet)
            showRemoteControls(state, viewModel, languageService, onFanSpeedClick, onTimerClick)
        }
    )
}

@Composable
fun showLegalInfoScreen(viewModel: LegalInfoViewModel, navController: NavController) {
    // A new tracker instance is created on each composition of this screen.
    val analyticsTracker = AnalyticsTracker()
    val remoteConfig = viewModel.appState.value.remoteConfig
    val useRegionalLinks = remoteConfig.legalSettings.useRegionalLinks
    val globalLegal = remoteConfig.globalLegal
    val regionalLegal = remoteConfig.regionalLegal
    // One flag picks both the documents and the region from the same source, so regional documents
    // are never paired with the global region.
    val documents = if (useRegionalLinks) regionalLegal.documents else globalLegal.documents
    val region = if (useRegionalLinks) regionalLegal.region else globalLegal.region
    // With no documents the list is empty and LegalLinksList gets nothing to show.
    val links = if (documents != null) {
        // The link groups are joined in the order terms, privacy, collection, then turned into
        // plain key to value pairs.
        val legalLinks = resolveLegalLinks(region, documents)
        (legalLinks.termsLinks + legalLinks.privacyLinks + legalLinks.collectionLinks)
            .map { (key, value) -> key to value }
    } else {
        emptyList()
    }
    // The labels follow the same terms, privacy, collection order as the joined link groups.
    val analyticsLabels = listOf(
        "PrivacyAndTermsView Terms and Conditions button",
        "PrivacyAndTermsView Privacy Statement button",
        "PrivacyAndTermsView Collection Statement button"
    )
    val title = translate(TextKey.of("Profile_LegalInfo_Title"))
    AppScaffold(
        titleStyle = TitleStyle.INLINE,
        title = title,
        navigationIcon = BackNavigationIcon(onClick = navController::popBackStack),
        content = {
            LegalLinksList(links, analyticsLabels, analyticsTracker)
        }
    )
}

/**
 * The cast assumes the location service is a LocationManager; the lint warning about this cast is
 * suppressed.
 */
@SuppressLint("ServiceCast")
fun Context.isLocationServiceOn(): Boolean {
    val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return lm.isLocationEnabled
}

/**
 * Opens the Android system settings page of this app.
 */
fun Context.openAppSettings() {
    // The package URI built from this context's packageName makes the settings intent open this
    // app's details page.
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
    )
}

/**
 * Provides the back stack entry as view model store, lifecycle and saved state registry owner to [content].
 */
@Composable
fun withLocalProviders(
    entry: NavBackStackEntry,
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    // The entry is provided as all three owners, so viewModel(), lifecycle observers and saved
    // state inside content are scoped to this back stack entry, not to the host.
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry
    ) {
        hostWithViewModel(saveableStateHolder, content)
    }
}

/**
 * Wraps [content] in the saveable state provider keyed by the id of the current back stack entry.
 */
@Composable
fun hostWithViewModel(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
    // viewModel() resolves against LocalViewModelStoreOwner, so it must run inside
    // withLocalProviders to get the instance belonging to the entry.
    val viewModel = viewModel<BackStackEntryIdViewModel>()
    // The holder is stored through a WeakReference and reassigned on every recomposition, so the
    // view model never keeps the holder alive.
    viewModel.saveableStateHolderRef = WeakReference(saveableStateHolder)
    // Keying by the entry's id keeps saved UI state separate for each back stack entry, even for
    // entries that show the same screen.
    saveableStateHolder.SaveableStateProvider(viewModel.id, content)
}

/** The remote control screen as the app's navigation opens it: no title given, no refresh menu. */
@Composable
fun RemoteScreen(viewModel: ActionViewModel, navController: NavController) {
    // A null title goes on to the Koin parameters, and the menu click does nothing; the passed
    // ActionViewModel is not forwarded.
    showRemoteScreen(navController, null, RefreshAction(), {})
}
