/*
 * Builds the Compose screens for the landing flow and adds a helper that calls a named function on
 * a measurement object. RegionSelectScreen reads the region store state and passes a title and
 * callbacks to SelectCountryLanding. It also shows a deleted-account confirmation and hands
 * account error alerts to AccountDeletionDialog. LandingNavHost collects state and events from
 * LandingViewModel and LandingActivityViewModel, and uses launched effects to show messages, clear
 * a loading flag and start an activity launcher when the activity state asks for it.
 * callObjectFunction is separate from the UI: it either invokes a function the object owns or
 * answers a hasOwnProperty query.
 */
package app.ui11

import components.AppButton
import androidx.navigation.NavController
import app.alerts2.AccountAlert
import app.alerts2.DeactivatedAccountAlert
import app.alerts2.DuplicateAccountAlert
import app.alerts2.SignOutFromAllDevicesAlert
import app.provisioning3.AccountError
import analytics.AnalyticsScreens
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.e0_2
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.care.debugmenu.AppState
import app.button.ButtonStyle
import app.screens2.AlertDialog
import components.NavigationCallbackEffect
import components.RegionSelector
import countries.countryNameKey
import app.navigation13.SchedulerAction as LandingScreen
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.asStateFlow
import landing.LandingActivityViewModel
import landing.LandingBottomBar
import landing.LandingContent
import landing.LandingViewModel
import landingevents.LandingEvent
import localization.Localizer
import app.connectivity2.localize
import localization.string
import localization.localizedString
import messages.MessageHost
import messages.rememberMessageHostState
import navigation.navigateBack
import navigation.navigateFromRegion
import navigation.rememberBackIcon
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import region.RegionSelectViewModel
import scaffold.AppScaffold
import app.ui5.NoInsets
import app.api.textKey
import theme.AppTheme
import theme.GradientBrush as GradientSpec
import topbar.TitleAlignment
import topbar.TopBarStyle
import app.ui5.NoInsets.INSTANCE as NoInsets

/**
 * Landing screen composables (region selection, landing host, account alerts) and a helper
 * for calling a function on a script object.
 */
abstract class LandingScreens {
    companion object {
        /**
         * The landing screen as DispatchFunction (variant 8) calls it: its sign-in ([onSignIn]), create-account
         * ([onCreateAccount]) and explore ([onExplore]) buttons.
         */
        @Composable
        @JvmStatic
        fun landingScreen(
            viewModel: app.actions2.ActionViewModel,
            navController: NavController,
            onSignIn: () -> Unit,
            onCreateAccount: () -> Unit,
            onExplore: () -> Unit,
        ) {
            // The buttons are stacked in call order, and each one only forwards its click to the
            // matching lambda, so where each button leads depends entirely on the caller's
            // callbacks.
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Button(onClick = onSignIn) { androidx.compose.material3.Text("→") }
                androidx.compose.material3.Button(onClick = onCreateAccount) { androidx.compose.material3.Text("+") }
                androidx.compose.material3.TextButton(onClick = onExplore) { androidx.compose.material3.Text("…") }
            }
        }

        /**
         * A landing section as DispatchLambda (branch 14) calls it: its [title], its primary button
         * ([onPrimaryClick]), its secondary one where [showSecondary] ([onSecondaryClick]) and a close control
         * ([onClose]).
         */
        @Composable
        @JvmStatic
        fun LandingSection(
            modifier: Modifier,
            labels: app.connectivity2.LabelResolver,
            title: String,
            onPrimaryClick: () -> Unit,
            showSecondary: Boolean,
            onSecondaryClick: () -> Unit,
            onClose: () -> Unit,
        ) {
            // The modifier is applied to the outer Column only. The title appears twice, first as
            // plain text and then as the label of the primary button.
            androidx.compose.foundation.layout.Column(modifier) {
                androidx.compose.material3.TextButton(onClick = onClose) { androidx.compose.material3.Text("×") }
                androidx.compose.material3.Text(title)
                androidx.compose.material3.Button(onClick = onPrimaryClick) { androidx.compose.material3.Text(title) }
                // When showSecondary is false, the secondary button is left out of the composition
                // rather than shown disabled.
                if (showSecondary) androidx.compose.material3.TextButton(onClick = onSecondaryClick) { androidx.compose.material3.Text("…") }
            }
        }

        /**
         * Maps the account alert state to one of three alert types and shows it, and both
         * callbacks receive that same error value. For example, DEACTIVATED shows
         * DeactivatedAccountAlert, while any other value, null included, renders nothing.
         * dismissAction defaults to a no-op.
         */
        @Composable
        @JvmStatic
        fun AccountDeletionDialog(
            state: AppState,
            confirmAction: (AccountError?) -> Unit,
            dismissAction: (AccountError?) -> Unit = {},
        ) {
            val coreState = state.coreState
            val accountError = coreState.appCoreState.accountAlertState
            // Remembered per country, so the alert follows the region currently in the state.
            val country = remember(coreState.region.country) { mutableStateOf(coreState.region.country) }
            val alert: AccountAlert? = when (accountError) {
                AccountError.DUPLICATE -> DuplicateAccountAlert(country.value)
                AccountError.DEACTIVATED -> DeactivatedAccountAlert
                AccountError.SIGN_OUT_ALL -> SignOutFromAllDevicesAlert
                else -> null
            }
            // An alert exists only for one of the three non-null errors, so show is true whenever
            // the dialog is composed. The dialog goes away only when the state changes and this
            // branch is skipped.
            if (alert != null) {
                AlertDialog(
                    show = accountError != null,
                    title = alert.title,
                    text = alert.body,
                    dismissButtonText = alert.dismissButtonText,
                    onDismiss = { dismissAction(accountError) },
                    confirmButtonText = alert.confirmButtonText,
                    onConfirm = { confirmAction(accountError) },
                )
            }
        }

        /**
         * from decides the top bar style and is also passed to the bottom bar and the content.
         * Both view models default to instances resolved through Koin.
         */
        @Composable
        @JvmStatic
        fun LandingNavHost(
            navController: NavController,
            from: LandingScreen,
            landingViewModel: LandingViewModel = koinViewModel(),
            activityViewModel: LandingActivityViewModel = koinViewModel(),
        ) {
            // This one remembered host is shared by both message effects below and by the
            // MessageHost slot, so messages from events and from activity state appear in the same
            // place.
            val messageHostState = rememberMessageHostState()
            val uiState = landingViewModel.state.collectAsState()
            val activityState = activityViewModel.state.collectAsState()
            // The event effect is the only code here that writes this flag, and it sets it to
            // false. The bottom bar receives the current value.
            val isLoading = remember { mutableStateOf(false) }
            // Idle is the initial value, so the first composition has an event before the flow
            // emits, and the event effect also runs once with Idle.
            val event = landingViewModel.events.collectAsState(LandingEvent.Idle)
            // The launcher is registered during composition, so it exists before the launch effect
            // uses it. Results go straight to activityViewModel.onActivityResult.
            val launcher = rememberLauncherForActivityResult(e0_2(2)) { result ->
                activityViewModel.onActivityResult(result)
            }
            // Keyed on Unit, this runs once each time the host enters composition. It gives the
            // landing view model a reference to the activity view model.
            LaunchedEffect(Unit) {
                landingViewModel.start(activityViewModel)
            }
            // Restarts whenever the collected event changes. The loading flag is cleared only
            // after show has been called for that event.
            LaunchedEffect(event.value) {
                messageHostState.show(event.value)
                isLoading.value = false
            }
            // After the activity state has been shown, onMessageShown tells the view model the
            // message was delivered. An equal state value does not restart this effect.
            LaunchedEffect(activityState.value, messageHostState) {
                messageHostState.show(activityState.value)
                activityViewModel.onMessageShown()
            }
            // Keyed only on launchActivity, so other state changes never relaunch. The == true
            // test treats null the same as false.
            LaunchedEffect(activityState.value.launchActivity) {
                if (activityState.value.launchActivity == true) {
                    activityViewModel.launch(launcher)
                }
            }
            // MEATBALL_MENU gives the modal top bar, and every other origin gets the default
            // style.
            val style = if (from == LandingScreen.MEATBALL_MENU) TopBarStyle.Modal else TopBarStyle.Default
            // The back icon calls navigateBack on the given controller. The title, bottom bar and
            // content are all recomputed from the latest uiState on each recomposition.
            AppScaffold(
                titleAlignment = TitleAlignment.CENTRED,
                title = uiState.value.title,
                navigationIcon = rememberBackIcon(onBack = { navController.navigateBack() }),
                messageHost = { MessageHost(messageHostState) },
                style = style,
                bottomBar = { LandingBottomBar(landingViewModel, from, uiState.value, isLoading.value) },
                content = { LandingContent(from, landingViewModel, activityViewModel, uiState.value) },
            )
        }

        @Composable
        @JvmStatic
        fun RegionSelectScreen(
            viewModel: RegionSelectViewModel = koinViewModel(),
            navController: NavController,
            onSelectCountry: () -> Unit,
            onNewUser: () -> Unit,
            onShowDevMenu: () -> Unit,
        ) {
            val localizer = koinInject<Localizer>()
            // The store's state is exposed read-only through asStateFlow, and each emission
            // recomposes this screen.
            val state = viewModel.store.state.asStateFlow().collectAsState(EmptyCoroutineContext)
            val country = state.value.coreState.region.country
            TrackScreen(AnalyticsScreens.landing.selectRegion)
            // The destination is computed from state.value when the callback fires, not from the
            // value seen at composition.
            NavigationCallbackEffect { _, _ -> navController.navigateFromRegion(state.value) }
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the lifecycle owner, so onScreenShown runs once per owner. It receives the
            // state snapshot taken when the effect starts.
            LaunchedEffect(lifecycleOwner) {
                viewModel.onScreenShown(state.value, navController)
            }
            // hasCountry and country test the same field, so canContinue effectively needs a
            // country once.
            val hasCountry = state.value.coreState.region.country != null
            val selectedCountry = state.value.coreState.region.country
            // Falls back to the generic title when the country has no localized name
            val title = if (selectedCountry != null) {
                localizer.localize(countryNameKey(selectedCountry.code)) ?: localizer.string("SelectRegion_Title")
            } else {
                localizer.string("SelectRegion_Title")
            }
            val isLoading = state.value.coreState.account.isLoading
            val accounts = state.value.coreState.account.accounts
            // For example, loading done, one account and a chosen country give true. Still
            // loading, or an empty account list, gives false.
            val canContinue = !isLoading && accounts.isNotEmpty() && country != null && hasCountry
            // Restarts only when canContinue flips. The check inside uses the values captured in
            // this composition, so it agrees with the key.
            LaunchedEffect(canContinue) {
                if (!isLoading && accounts.isNotEmpty() && country != null && hasCountry) {
                    viewModel.continueWithCountry(country)
                }
            }
            // Fills the screen with the theme background behind the landing content.
            Surface(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background, RectangleShape)) {
                SelectCountryLanding(
                    Modifier,
                    localizer,
                    title,
                    onSelectCountry,
                    !hasCountry,
                    {
                        // onContinue is called before onNewUser, so the view model acts before the
                        // caller's callback runs.
                        viewModel.onContinue()
                        onNewUser()
                    },
                    onShowDevMenu,
                )
            }
            // The dialog stays while deletedAccount is non-empty. Confirming and dismissing both
            // clear it, and the dialog leaves on the next state emission.
            if (state.value.coreState.account.deletedAccount.isNotEmpty()) {
                AlertDialog(
                    show = state.value.coreState.account.deletedAccount.isNotEmpty(),
                    title = localizer.string("DeleteAccount_Success_Title"),
                    text = localizer.format(
                        textKey("DeleteAccount_Success_Body"),
                        state.value.coreState.account.deletedAccount,
                    ),
                    confirmButtonText = localizedString("Ok_Button"),
                    onConfirm = { viewModel.clearDeletedAccount() },
                    onDismissRequest = { viewModel.clearDeletedAccount() },
                )
            }
            // Only confirmAction is given, so dismissing an account alert here falls back to the
            // default no-op.
            AccountDeletionDialog(state.value, confirmAction = { error -> viewModel.onAccountErrorConfirmed(error) })
        }

        /**
         * showSkip is the inverse of the Continue button's enabled state. RegionSelectScreen
         * passes !hasCountry, so Continue is enabled only once a country is selected.
         */
        @Composable
        @JvmStatic
        fun SelectCountryLanding(
            modifier: Modifier,
            labels: Localizer,
            title: String,
            onSelectCountry: () -> Unit,
            showSkip: Boolean,
            onNewUser: () -> Unit,
            onShowDevMenu: () -> Unit,
        ) {
            // The scaffold has empty content, no navigation icon, no insets and a gradient that is
            // transparent at both stops. It only supplies the background-coloured top bar, and the
            // Column below is drawn separately.
            AppScaffold(
                showDivider = false,
                navigationIcon = null,
                style = TopBarStyle.Custom(
                    AppTheme.colors.background,
                    AppTheme.colors.background,
                    GradientSpec(
                        arrayOf(0.0f to Color.Transparent, 1.0f to Color.Transparent),
                        Offset(0.0f, 1.0f),
                        Offset(0.0f, 0.0f),
                    ),
                ),
                insets = NoInsets,
                content = {},
            )
            // The scrim goes from fully transparent at the top to opaque. Because the end offset
            // is at infinite y, the gradient runs over the whole height of the Column.
            // navigationBarsPadding keeps the buttons clear of the system navigation bar.
            Column(
                modifier = modifier
                    .background(
                        Brush.linearGradient(
                            listOf(
                                AppTheme.colors.scrim.copy(alpha = 0.0f),
                                AppTheme.colors.scrim.copy(alpha = 1.0f),
                            ),
                            start = Offset(0.0f, 0.0f),
                            end = Offset(0.0f, Float.POSITIVE_INFINITY),
                        )
                    )
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The label is the localized header plus a trailing space, followed by the title.
                // The two paddings add up, so the horizontal inset is the large spacing plus the
                // medium one.
                RegionSelector(
                    Modifier
                        .padding(horizontal = AppTheme.dimensions.spacingLarge)
                        .padding(AppTheme.dimensions.spacingMedium)
                        .testTag("LandingView select country"),
                    labels.string("Register_YourRegion_Header") + " ",
                    title,
                    AppTheme.typography.bodyLarge,
                    AppTheme.colors.textPrimary,
                    { onSelectCountry() },
                )
                // The label comes from the Continue_Button key through localize, and a click only
                // forwards to onNewUser.
                AppButton(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimensions.spacingExtraLarge)
                        .padding(vertical = AppTheme.dimensions.spacingSmall)
                        .testTag("LandingView Continue button"),
                    text = labels.localize(textKey("Continue_Button")),
                    style = ButtonStyle.EMPHASIS_OVERLAY,
                    enabled = !showSkip,
                    onClick = { onNewUser() },
                )
            }
        }

        /**
         * Calls the function that key functionNo names on obj with callArguments. When obj owns no
         * such member, only hasOwnProperty is answered. Any other name, or an owned member that is
         * not a zzal, throws IllegalArgumentException.
         */
        @JvmStatic
        fun callObjectFunction(
            obj: com.google.android.gms.internal.measurement.zzak,
            functionNo: com.google.android.gms.internal.measurement.zzaq,
            interpreter: com.google.android.gms.internal.measurement.zzh,
            callArguments: ArrayList<com.google.android.gms.internal.measurement.zzaq>,
        ): com.google.android.gms.internal.measurement.zzaq {
            // The function name is turned into the same key form that zzc and zza look up on obj.
            val key = functionNo.zzf()
            // Owned members are checked first, so a function the object defines under any name,
            // even hasOwnProperty, takes precedence over the built-in.
            if (obj.zzc(key)) {
                val fn = obj.zza(key)
                // A member that exists but is not a zzal function is rejected rather than falling through
                // to the built-in hasOwnProperty.
                if (fn !is com.google.android.gms.internal.measurement.zzal) {
                    throw IllegalArgumentException("$key is not a function")
                }
                // The whole argument list goes to the owned function together with the
                // interpreter, and its result is returned unchanged.
                return fn.zza(interpreter, callArguments)
            }
            // Without an own function of that name, only hasOwnProperty is supported
            if ("hasOwnProperty" != key) {
                throw IllegalArgumentException("Object has no function $key")
            }
            // This call is given the name hasOwnProperty, the count 1 and the arguments, and it
            // runs before callArguments[0] is read.
            com.google.android.gms.internal.measurement.zzg.zza("hasOwnProperty", 1, callArguments)
            // Only the first argument is used as the key to test.
            val arg = callArguments[0]
            // The argument is converted through the interpreter's evaluator and then to a key with
            // zzf(), so the ownership test uses the same key form as obj.zzc(key) above.
            if (obj.zzc(interpreter.zza(arg).zzf())) {
                // zzh is returned when the object owns the tested key and zzi otherwise; these two
                // shared values stand for the result of hasOwnProperty.
                return com.google.android.gms.internal.measurement.zzaq.zzh
            }
            // Reached when the converted key is not one of obj's own members.
            return com.google.android.gms.internal.measurement.zzaq.zzi
        }
    }
}
