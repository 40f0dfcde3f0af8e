/*
 * Builds the app's entry navigation and a few screens and helpers around it. LandingScreen picks a
 * start route from connectivity and guest state, shows a splash until startup settles, then hosts
 * the sign-in, guest and error routes that addAuthRoutes registers. The chosen route is kept in
 * the shared startRoute field, which navigateToStart pops back to after sign-out. The navigation
 * helpers dispatch to the view model's store before they navigate, so state changes come before
 * the route change. The file also holds the care settings and appliance sounds screens, a lazily
 * built event cache, plain navigate wrappers and a Bluetooth GATT reconnect helper.
 */
package app.screens2

import app.snackbar.AppSnackbarHost
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.verifyemail.EmailEvent
import app.verifyemail.SignOutEvent
import app.connectivity.PlatformGattCallback
import app.reducer2.ObjectCache2 as ObjectCache
import app.care.actions.CareViewModel
import devices.SoundAppliance
import app.snackbar.rememberSnackbarController
import kotlin.experimental.and
import kotlin.experimental.or
import kotlinx.coroutines.flow.asStateFlow
import app.setup2.NavigateToLandingEvent
import localization.localizedString
import viewstate.collectViewState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import routes.TrackScreenViews
import routes.animatedComposable
import routes.staticComposable
import scaffold.ScaffoldInsets
import scaffold.ScreenScaffold
import screenstyle.DefaultScreenStyle
import app.analytics.AnalyticsTracker
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode as CachePolicy
import services.ConnectivityStatus
import services.FeatureToggleService
import services.SettingsInteractor
import session.ClearSessionEvent
import app.snackbar.SnackbarController
import sounds.SoundSettings
import startup.StartupService
import app.elneto.DisplayBrightnessContainer as ApplianceStatus
import app.elneto.StatusProvider
import app.connectivity2.StorageMode
import widgets.SystemBarsEffect
import systembarstyles.DefaultSystemBarsStyle
import theme.AppTheme
import app.navigation.rememberTopBar
import app.actions2.ActionViewModel

object AppNavigation {

    /**
     * The care navigation host as DispatchFunction (variant 16) calls it: its [content] over the [snackbar]'s host.
     */
    @Composable
    @JvmStatic
    fun navigationHost(
        labels: app.connectivity2.LabelResolver,
        viewModel: app.care.actions.CareViewModel,
        navController: androidx.navigation.NavController,
        snackbar: app.snackbar.SnackbarController,
        content: @Composable () -> Unit,
    ) {
        // The snackbar host follows the content in the column, so snackbars are laid out beneath
        // whatever the content draws.
        androidx.compose.foundation.layout.Column {
            content()
            androidx.compose.material3.SnackbarHost(snackbar.snackbarHostState)
        }
    }

    /**
     * Stays null until the first obtainInstance call creates it; every later call reuses the same
     * cache.
     */
    var cache: ObjectCache<FirelogBuilderArgs, FirelogEvent>? = null

    /**
     * Written by LandingScreen on each composition and read by navigateToStart, so sign-out
     * returns to whichever start route the landing screen chose last.
     */
    var startRoute: String = ""

    /**
     * The method holds the object's own monitor and also locks on the class object below; these
     * are two separate locks.
     */
    @Synchronized
    fun obtainInstance(email: String): FirelogEvent {
        // Each bit marks one required property as set: BIT1 for enableFirelog and BIT2 for
        // firelogEventType, as the error text further down names them.
        val BIT1: Byte = 0x1
        val BIT2: Byte = 0x2
        var flags: Byte = 0x0

        // Both required properties are always set here
        flags = flags or BIT1
        flags = flags or BIT2

        // Both bits together give 0x3, so a complete set of properties takes the cached path.
        if (flags == 0x3.toByte()) {
            val args = FirelogBuilderArgs(email, true, 1)
            return synchronized(AppNavigation::class.java) {
                // The cache is created on first use, inside the class lock, so concurrent first
                // calls create only one.
                if (cache == null) {
                    cache = ObjectCache(1)
                }
                cache!!.get(args)
            }
        }
        // Builds the exception text by appending the name of each property whose bit is clear, for
        // example " firelogEventType" when only BIT1 is set.
        val builder = StringBuilder()

        if (flags.and(BIT1) == 0.toByte()) {
            builder.append(" enableFirelog")
        }

        if (flags.and(BIT2) == 0.toByte()) {
            builder.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + builder.append("")
            .toString())
    }

    /**
     * Dispatches the email before navigating so the OTP screen finds it in the store. The bare
     * route matches the "sign_in_email_otp?showPasswordOption=…" pattern, so showPasswordOption
     * takes its default of false.
     */
    fun navigateToEmailOtp(navController: NavHostController, viewModel: ActionViewModel, email: String) {
        viewModel.store.dispatch(EmailEvent(email))
        // Records that this email has signed in with an OTP. The key embeds the email, so each
        // address gets its own flag, stored under the PersistentForever policy.
        GlobalContext.get().scopeRegistry.rootScope.get<CacheManager>()
            .putCached(CachePolicy.PersistentForever, "authenticatedUserWithOtpCacheKey$email", true, Boolean::class)
        navController.navigate("sign_in_email_otp")
    }

    @Composable
    fun ScreenContent(
        settingsInteractor: SettingsInteractor = koinInject(),
        careViewModel: CareViewModel,
        navController: NavController,
        snackbarController: SnackbarController,
        actionOnChange: suspend (Float) -> Unit,
    ) {
        // State collection
        val uiState by careViewModel.collectViewState()
        // If the appliance does not implement StatusProvider, the fallback status has null fields
        // and an empty list.
        val appliance = uiState.appliance
        val application = appliance as? StatusProvider

        val status = application?.getStatus() ?: ApplianceStatus(null, null, emptyList(), false)

        // Shared by the effect handler and the settings content, so an effect can flag a schedule
        // change that the content then reads.
        val scheduleChanged = remember { mutableStateOf(false) }

        CollectEffects(careViewModel) { effect ->
            settingsInteractor.handleEffect(effect, snackbarController, navController, scheduleChanged)
        }

        // The remember has no key, so the slider value is seeded once from the first status (0
        // when the level is missing) and later status updates do not reset it.
        val hueLevel = remember { mutableFloatStateOf(status.level?.value() ?: 0f) }

        val topBar = rememberTopBar(false, navController::popBackStack)

        ScreenScaffold(
            title = status.title,
            topBar = topBar,
            style = DefaultScreenStyle,
            insets = ScaffoldInsets,
            content = {
                CareSettingsContent(settingsInteractor, status, actionOnChange, appliance, hueLevel, scheduleChanged)
            },
            bottomBar = { CareSettingsFooter(status, hueLevel) },
        )
    }

    /**
     * Sign-out and session clearing are dispatched first, so the state read below already reflects
     * them.
     */
    fun navigateToStart(viewModel: ActionViewModel, navController: NavHostController) {
        viewModel.dispatch(SignOutEvent)
        viewModel.dispatch(ClearSessionEvent)

        val store = viewModel.store

        // When the app is interactive or privacy is set, the store handles the move to landing;
        // otherwise the back stack is popped directly.
        if (store.currentState().appState.isInteractive() || store.currentState().appState.settings.privacy) {
            viewModel.dispatch(NavigateToLandingEvent)
        } else {
            // popBackStack returns false when startRoute is not on the stack; "landingnew" is then
            // tried instead. The start route stays on the stack because inclusive is false.
            if (!navController.popBackStack(startRoute, inclusive = false)) {
                navController.popBackStack("landingnew", inclusive = false)
            }
        }
    }

    @Composable
    fun RouteScreen(
        viewModel: ActionViewModel,
        navController: NavController,
        prefAtKey: String
    ) {
        // Unlike ScreenContent, this screen builds its own SettingsInteractor on each composition
        // instead of injecting one.
        val settingsInteractor = SettingsInteractor()
        val snackbarController = rememberSnackbarController()
        val state by viewModel.store.stateFlow.asStateFlow().collectAsState()
        // If no SoundAppliance is found under prefAtKey, the composable returns before drawing
        // anything.
        val appliance = state.home.appliances.find(prefAtKey) as? SoundAppliance ?: return
        val options = state.sounds.options ?: emptyList()
        val soundSettings = SoundSettings(appliance, options)
        val soundsEnabled = state.sounds.isEnabled
        val soundsAvailable = state.sounds.isAvailable
        val volume = appliance.volume
        // A level of exactly 0 counts as muted; a null volume is not muted.
        val muted = volume?.level == 0
        val level = volume?.level
        // The slider never starts at zero. A level of 35 gives 35f, while 0 (muted) or null falls
        // back to 10f, so unmuting starts from a usable value.
        val volumeLevel = if (level != null && level != 0) level.toFloat() else 10f

        LaunchedEffectOnce { soundSettings.load() }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so observation restarts if the owner changes and is
        // cancelled when the screen leaves composition.
        LaunchedEffect(lifecycleOwner) {
            settingsInteractor.observe(viewModel, navController, snackbarController)
        }

        ScreenScaffold(
            title = localizedString("Menuitem_ApplianceSounds"),
            topBar = rememberTopBar(false, navController::popBackStack),
            actions = { AppSnackbarHost(snackbarController) },
            style = DefaultScreenStyle,
            listContent = {
                soundSettingsItems(
                    settingsInteractor, soundSettings, muted, volumeLevel, soundsEnabled, options, soundsAvailable,
                )
            },
        )
    }

    @Composable
    fun LandingScreen(
        viewModel: ActionViewModel = koinViewModel(),
    ) {
        val navController = rememberNavController()
        // Null means startup has not decided yet. The splash shows until startupService sets this
        // to false.
        val showSplash = remember { mutableStateOf<Boolean?>(null) }
        val state by viewModel.store.stateFlow.asStateFlow().collectAsState()
        val uiController = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
        val startupService: StartupService = koinInject()
        val tracker: AnalyticsTracker = koinInject()
        val featureToggleService: FeatureToggleService = koinInject()
        val connectivity = state.home.network.connectivity
        TrackScreenViews(navController, tracker)
        SystemBarsEffect.Apply(DefaultSystemBarsStyle)

        // Checked in order: no internet wins over cloud trouble, which wins over guest state. For
        // example, an offline guest starts on "offlineRoute". Every value here is a route
        // registered in addAuthRoutes.
        startRoute = when {
            connectivity == ConnectivityStatus.InternetUnavailable -> "offlineRoute"
            connectivity == ConnectivityStatus.InternetOKCloudCrucialUnavailable -> "serviceUnavailableRoute"
            state.home.user.isGuest == true -> "guestHome"
            else -> "landingnew"
        }

        LaunchedEffectOnce { startupService.start(viewModel, showSplash) }

        // && binds tighter than ||, so the splash shows while showSplash is null or true, or while
        // a guest account is still syncing. The early return keeps the NavHost out of composition
        // until then.
        if (showSplash.value != false || state.home.user.isGuest == true && state.home.account.isSyncing) {
            SplashScreen()
            return
        }

        // Runs again on each new session key, letting onSessionChanged navigate on sign-in or
        // sign-out.
        LaunchedEffect(state.home.account.sessionKey) {
            onSessionChanged(navController, state)
        }

        NavHost(
            navController = navController,
            startDestination = startRoute,
            modifier = Modifier.background(AppTheme.colors.background, RectangleShape),
        ) {
            addAuthRoutes(navController, viewModel, tracker, featureToggleService, uiController)
        }
    }

    /**
     * The JVM name keeps this extension from clashing with the static addRoute below, since both
     * would otherwise compile to addRoute(NavController, String).
     */
    @JvmName("addRouteClearingBackStack")
    fun NavController.addRoute(route: String) {
        navigate(route) {
            // Popping up to id 0 inclusively removes every entry, so the new route becomes the
            // only one on the back stack.
            popUpTo(0) { inclusive = true }
        }
    }

    /**
     * Opens [route] on top of the back stack, for the callers that hand the controller over as an
     * argument (the profile menu, the account's entries, the checkout's steps): the screens they open
     * go back by popping it (the edit-name screen once the name is saved, the account screen's back
     * button), so what lies below stays. The extension above, which clears the back stack first, is
     * for its own callers (the landing's guest entry).
     */
    @JvmStatic
    fun addRoute(navController: NavController, route: String) {
        navController.navigate(route)
    }

    /** Opens [route] on top of the back stack. */
    @JvmStatic
    fun navigate(navController: NavController, route: String) {
        navController.navigate(route)
    }

    /**
     * The sounds route screen in the compiled form its Java callers use (changed flags first);
     * drawn by the composable RouteScreen through AppNavigationCalls.
     */
    @JvmStatic
    fun RouteScreen(
        changed: Int,
        viewModel: ActionViewModel,
        navController: NavController,
        prefAtKey: String,
        composer: androidx.compose.runtime.Composer,
    ) = AppNavigationCalls.routeScreen(viewModel, navController, prefAtKey, composer, changed)

    /**
     * The landing screen in the compiled form its Java callers use; a null view model is the
     * screen's default (koinViewModel).
     */
    @JvmStatic
    fun LandingScreen(
        viewModel: ActionViewModel?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = AppNavigationCalls.landingScreen(viewModel, composer, changed)

    /**
     * Registers the routes for the landing NavHost. The route strings must match those that
     * startRoute, navigateToEmailOtp and navigateToStart use.
     */
    fun NavGraphBuilder.addAuthRoutes(
        navController: NavHostController,
        viewModel: ActionViewModel,
        tracker: AnalyticsTracker?,
        featureToggleService: FeatureToggleService,
        uiController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    ) {
        composable("landingnew") {
            LandingContent(navController, tracker, featureToggleService, viewModel)
        }
        animatedComposable("sign_in_email") {
            SignInEmailView(viewModel, tracker, navController)
        }
        animatedComposable("sign_in_password") {
            SignInPasswordView(navController, featureToggleService, viewModel)
        }
        // showPasswordOption is an optional boolean query argument that defaults to false. The
        // back stack entry is passed on so the view can read it.
        animatedComposable(
            "sign_in_email_otp?showPasswordOption={showPasswordOption}",
            arguments = listOf(navArgument("showPasswordOption") {
                type = NavType.BoolType
                defaultValue = false
            }),
        ) {
            SignInEmailOtpView(navController, viewModel, it)
        }
        // The static routes are registered with an empty list of arguments.
        staticComposable("dev_menu", emptyList()) {
            DevMenuView(navController)
        }
        animatedComposable("sign_in_linking_confirmation") {
            LinkingConfirmationView(navController, viewModel)
        }
        animatedComposable("reset_password") {
            ResetPasswordContent(navController)
        }
        animatedComposable("check_email_view") {
            CheckEmailView(navController, viewModel)
        }
        animatedComposable("check_email_after_password_update_view") {
            CheckEmailAfterPasswordUpdate(viewModel, navController)
        }
        animatedComposable("controlTestingPageContentRoute") {
            ControlTestingPage(navController)
        }
        animatedComposable("controlTestingPageDSMagicContentRoute") {
            ControlTestingDsMagicPage(navController)
        }
        staticComposable("landing_select_country", emptyList()) {
            CountrySelectPage(featureToggleService, tracker, viewModel, navController)
        }
        animatedComposable("complete_account_name") {
            CompleteAccountNameView(viewModel, tracker, navController, uiController)
        }
        // These two error routes are the start destinations LandingScreen picks for no internet
        // and for cloud services being unavailable.
        animatedComposable("offlineRoute") {
            OfflineErrorView()
        }
        animatedComposable("serviceUnavailableRoute") {
            ServicesUnavailable()
        }
        animatedComposable("accountServiceUnavailableRoute") {
            AccountServiceUnavailableView(navController)
        }
        animatedComposable("forceUpdateRoute") {
            ForceUpdate()
        }
        animatedComposable("mockApiViewRoute") {
            MockApiView(navController)
        }
        // "guestHome" is the start destination for guest users. The other guest routes are reached
        // from it through navController.
        composable("guestHome") {
            GuestHomeView(navController, viewModel, tracker)
        }
        composable("guest_task") {
            GuestTaskView(navController, viewModel, tracker)
        }
        composable("guest_feed") {
            GuestFeedView(navController, viewModel, tracker)
        }
        composable("guest_profile") {
            GuestProfileView(navController, viewModel, tracker)
        }
        animatedComposable("privacyAndTerms") {
            PrivacyAndTermsView(viewModel, navController)
        }
        animatedComposable("openSourceLicensesMain") {
            OpenSourceLicensesMainView(viewModel, navController)
        }
        animatedComposable("openSourceLicensesApp") {
            OpenSourceLicensesAppView(viewModel, navController)
        }
        animatedComposable("faqViewRoute") {
            FaqView(viewModel, navController)
        }
        staticComposable("guest_sign_in_options_view", emptyList()) {
            GuestSignInOptionsView(viewModel, navController, tracker)
        }
        staticComposable("guest_account_terms", emptyList()) {
            GuestAccountTermsView(navController, viewModel, tracker, featureToggleService)
        }
        animatedComposable("guest_permissions_variant_b") {
            GuestPermissionsView(tracker, viewModel, navController)
        }
        animatedComposable("complete_marketing") {
            MarketingPermissionsView(viewModel, tracker, navController)
        }
    }

    /**
     * Returns the GATT handle the caller should keep using. The connection is either resumed on
     * the existing handle or newly opened.
     */
    fun reconnectGatt(bleDevice: BluetoothDevice, gatt: BluetoothGatt?, context: Context, callback: PlatformGattCallback): BluetoothGatt? {
        // If the existing handle belongs to the same device address, it is reused: connect() is
        // called on it, its result is ignored, and the same object is returned. Otherwise,
        // including when gatt is null, connectGatt opens a new connection with autoConnect false
        // and reports to callback.
        return if (bleDevice.address == gatt?.device?.address) {
            gatt?.connect()
            gatt
        } else {
            // create a new connection
            bleDevice.connectGatt(context, false, callback)
        }
    }
}
