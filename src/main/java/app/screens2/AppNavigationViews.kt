package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.actions.LicenseListContent
import app.connectivity2.LabelResolver
import app.device.DeviceInfoService
import app.actions3.TermsAccepted
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.appliance13.ApplianceModel
import app.care.debugmenu.AppState
import app.elneto.BrightnessLevel
import app.elneto.DisplayBrightnessContainer
import app.screens2.AppNavigation.addRoute
import app.ui10.ControlTestingScreen
import app.wellbeing.reducer.State
import credentials.SignInSubmitted
import app.account2.SaveAcceptMarketingChannels
import app.account2.SetCountry
import app.account2.SetName
import consent.MarketingChannel
import app.verifyemail.ResendCode
import app.verifyemail.VerifyCode
import app.verifyemail.VerifyCodeWarningEffect
import app.verifyemail.VerifyCodeWarningWithActionEffect
import app.state.Navigate
import app.auth.SignInFailed
import app.state.ResetPasswordSuccess
import app.connectivity2.FeatureToggleManager
import app.connectivity2.TrackingDispatcher
import app.country.Country
import app.main.GuestAccountAction
import org.koin.compose.koinInject
import validation.FieldType
import devices.SoundAppliance
import kotlinx.coroutines.launch
import localization.localizedString
import services.FeatureToggleService
import services.SettingsInteractor
import sounds.SoundOption
import sounds.SoundSettings

// The screens that AppNavigation's landing graph (addAuthRoutes) and its settings screens show,
// under the names it gives them. Texts are looked up by key; keys that the tree does not name
// elsewhere are the screen's name.

/** A page of the landing graph: its [title], a back arrow when [onBack] is given, and its [content] in a column. */
@Composable
private fun LandingPage(title: String, onBack: (() -> Unit)? = null, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (onBack != null) {
            TextButton(onClick = onBack) { Text(localizedString("Back_Button")) }
        }
        Text(text = title, style = MaterialTheme.typography.headlineSmall)
        content()
    }
}

/** Sends a screen view of [screen] to [tracker] once per composition of the screen. */
@Composable
private fun TrackLanding(tracker: AnalyticsTracker?, screen: String) {
    androidx.compose.runtime.LaunchedEffect(screen) { tracker?.track(AnalyticsEvent(screen)) }
}

/** The store's app state. */
@Composable
private fun appStateOf(viewModel: ActionViewModel): AppState {
    val state by viewModel.store.state.collectAsState()
    return state as AppState
}

/** The first screen for a user who is not signed in: sign in with email, or continue as a guest. */
@Composable
fun LandingContent(navController: NavHostController, tracker: AnalyticsTracker?, featureToggleService: FeatureToggleService, viewModel: ActionViewModel) {
    TrackLanding(tracker, "Landing")
    LandingPage(localizedString("Login_Signin_Header")) {
        Button(onClick = { navController.navigate("sign_in_email") }, modifier = Modifier.fillMaxWidth()) {
            Text(localizedString("Login_ContinueWithEmail_Button"))
        }
        TextButton(onClick = { navController.navigate("landing_select_country") }) {
            Text(localizedString("ContinueWithout_Button"))
        }
    }
}

/**
 * The email step of signing in: the code sign-in starts with the address; an empty or malformed
 * address shows the step's own message (the e-mail field's check, [FieldType.EMAIL]).
 */
@Composable
fun SignInEmailView(viewModel: ActionViewModel, tracker: AnalyticsTracker?, navController: NavHostController) {
    TrackLanding(tracker, "SignInEmail")
    val email = remember { mutableStateOf("") }
    val emailError = remember { mutableStateOf<String?>(null) }
    val invalidEmail = localizedString("ValidationError_Email")
    LandingPage(localizedString("ContinueWithEmail_Header"), onBack = { navController.popBackStack() }) {
        EmailField(email, emailError)
        Button(
            onClick = {
                val address = email.value.trim()
                if (FieldType.EMAIL.validator(address) != null) emailError.value = invalidEmail
                else AppNavigation.navigateToEmailOtp(navController, viewModel, address)
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(localizedString("SignInWithEmailOtp_Button")) }
        TextButton(onClick = { navController.navigate("sign_in_password") }) { Text(localizedString("Login_Password_Placeholder")) }
    }
}

/** The e-mail field of the sign-in steps: typing clears the [error] shown under it. */
@Composable
private fun EmailField(email: MutableState<String>, error: MutableState<String?>) {
    OutlinedTextField(
        value = email.value,
        onValueChange = {
            email.value = it
            error.value = null
        },
        label = { Text(localizedString("AccountManagement_Email_Placeholder")) },
        isError = error.value != null,
        supportingText = error.value?.let { message -> { Text(message) } },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Signing in with email and password: the store signs in on [SignInSubmitted]; a failed sign-in
 * ([SignInFailed]) shows the sign-in service's error under the password, a malformed address the
 * e-mail field's own message. A signed-in user goes on to the app (MainActivity's state collector).
 */
@Composable
fun SignInPasswordView(navController: NavHostController, featureToggleService: FeatureToggleService, viewModel: ActionViewModel) {
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val emailError = remember { mutableStateOf<String?>(null) }
    val signInError = remember { mutableStateOf<String?>(null) }
    val invalidEmail = localizedString("ValidationError_Email")
    androidx.compose.runtime.LaunchedEffect(viewModel) {
        viewModel.store.events.collect { event -> if (event is SignInFailed) signInError.value = event.message }
    }
    LandingPage(localizedString("Login_Signin_Header"), onBack = { navController.popBackStack() }) {
        EmailField(email, emailError)
        OutlinedTextField(
            value = password.value,
            onValueChange = {
                password.value = it
                signInError.value = null
            },
            label = { Text(localizedString("Login_Password_Placeholder")) },
            visualTransformation = PasswordVisualTransformation(),
            isError = signInError.value != null,
            supportingText = signInError.value?.let { message -> { Text(message) } },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = {
                val address = email.value.trim()
                if (FieldType.EMAIL.validator(address) != null) {
                    emailError.value = invalidEmail
                } else {
                    signInError.value = null
                    viewModel.onAction(SignInSubmitted(address, password.value))
                }
            },
            enabled = FieldType.PASSWORD.validator(password.value) == null,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(localizedString("SignIn_Button")) }
        TextButton(onClick = { navController.navigate("reset_password") }) { Text(localizedString("ResetPasswordContent")) }
    }
}

/**
 * The code step of signing in: the user types the code sent by email and hands it to the code's
 * check ([VerifyCode]); a new code can be asked for ([ResendCode]); the password is offered where
 * the route asks for it. A refused code shows the check's warning under the code
 * ([VerifyCodeWarningEffect], [VerifyCodeWarningWithActionEffect]); where the check leads on
 * ([Navigate] to a [LoginStep] with a route: a new account's name), that step opens.
 */
@Composable
fun SignInEmailOtpView(navController: NavHostController, viewModel: ActionViewModel, entry: NavBackStackEntry) {
    val showPasswordOption = entry.arguments?.getBoolean("showPasswordOption") ?: false
    val code = remember { mutableStateOf("") }
    val warning = remember { mutableStateOf<String?>(null) }
    androidx.compose.runtime.LaunchedEffect(viewModel) {
        launch {
            viewModel.store.events.collect { event ->
                if (event is Navigate) LoginStepResolver.routeOf(event.destination)?.let { navController.navigate(it) }
            }
        }
        viewModel.store.effects.collect { effect ->
            when (effect) {
                is VerifyCodeWarningEffect -> warning.value = localizedString(effect.message)
                is VerifyCodeWarningWithActionEffect -> warning.value = localizedString(effect.message)
            }
        }
    }
    LandingPage(localizedString("SignInEmailOtpView"), onBack = { navController.popBackStack() }) {
        Text(localizedString("CheckEmailView"))
        OutlinedTextField(
            value = code.value,
            onValueChange = {
                code.value = it.filter(Char::isDigit)
                warning.value = null
            },
            label = { Text(localizedString("SignInEmailOtpView")) },
            isError = warning.value != null,
            supportingText = warning.value?.let { message -> { Text(message) } },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = { viewModel.dispatch(VerifyCode(code.value)) },
            enabled = code.value.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(localizedString("Continue_Button")) }
        TextButton(onClick = { viewModel.dispatch(ResendCode()) }) { Text(localizedString("CreateAccount_VerifyEmail_InvalidCode_RequestNew")) }
        if (showPasswordOption) {
            TextButton(onClick = { navController.navigate("sign_in_password") }) { Text(localizedString("Login_Password_Placeholder")) }
        }
    }
}

/** The developer menu: the pages of it this graph holds. */
@Composable
fun DevMenuView(navController: NavHostController) {
    LandingPage(localizedString("DevMenuView"), onBack = { navController.popBackStack() }) {
        TextButton(onClick = { navController.navigate("mockApiViewRoute") }) { Text(localizedString("MockApiView")) }
        TextButton(onClick = { navController.navigate("controlTestingPageContentRoute") }) { Text(localizedString("ControlTestingPage")) }
        TextButton(onClick = { navController.navigate("controlTestingPageDSMagicContentRoute") }) { Text(localizedString("ControlTestingDsMagicPage")) }
    }
}

/** Confirms linking the account to another sign-in: going on continues with the email step. */
@Composable
fun LinkingConfirmationView(navController: NavHostController, viewModel: ActionViewModel) {
    LandingPage(localizedString("LinkingConfirmationView"), onBack = { navController.popBackStack() }) {
        Button(onClick = { navController.navigate("sign_in_email") }, modifier = Modifier.fillMaxWidth()) {
            Text(localizedString("Continue_Button"))
        }
    }
}

/**
 * The password reset of the landing graph (the tree's reset screen): a sent email
 * ([ResetPasswordSuccess], when the account service took the request) leads to the check-email
 * page, closing goes back.
 */
@Composable
fun ResetPasswordContent(navController: NavHostController) {
    val store = org.koin.compose.koinInject<app.viewmodel2.FlowViewModel>()
    androidx.compose.runtime.LaunchedEffect(store) {
        store.events.collect { event -> if (event === ResetPasswordSuccess) navController.navigate("check_email_view") }
    }
    ResetPasswordContent(
        onEmailSent = { navController.navigate("check_email_view") },
        onClose = { navController.popBackStack() },
    )
}

/** Tells the user to look for the email just sent; signing in follows. */
@Composable
fun CheckEmailView(navController: NavHostController, viewModel: ActionViewModel) {
    LandingPage(localizedString("CheckEmailView"), onBack = { navController.popBackStack() }) {
        Button(onClick = { navController.navigate("sign_in_email") }, modifier = Modifier.fillMaxWidth()) {
            Text(localizedString("SignIn_Button"))
        }
    }
}

/** After a password change: the user signs in again with the new password. */
@Composable
fun CheckEmailAfterPasswordUpdate(viewModel: ActionViewModel, navController: NavHostController) {
    LandingPage(localizedString("CheckEmailAfterPasswordUpdate")) {
        Button(onClick = { navController.navigate("sign_in_password") }, modifier = Modifier.fillMaxWidth()) {
            Text(localizedString("SignIn_Button"))
        }
    }
}

/** The control testing screen, closed by going back. */
@Composable
fun ControlTestingPage(navController: NavHostController) {
    ControlTestingScreen(onClose = { navController.popBackStack() })
}

/** The control testing screen of the design system's samples, closed by going back. */
@Composable
fun ControlTestingDsMagicPage(navController: NavHostController) {
    ControlTestingScreen(onClose = { navController.popBackStack() })
}

/** The country the app is used in: one row per country (ISO codes); choosing one sets it ([SetCountry]) and goes on to the guest terms. */
@Composable
fun CountrySelectPage(featureToggleService: FeatureToggleService, tracker: AnalyticsTracker?, viewModel: ActionViewModel, navController: NavHostController) {
    TrackLanding(tracker, "CountrySelect")
    val countries = remember {
        java.util.Locale.getISOCountries().map { code -> code to java.util.Locale("", code).displayCountry }.sortedBy { it.second }
    }
    LandingPage(localizedString("CountrySelectPage"), onBack = { navController.popBackStack() }) {
        LazyColumn {
            items(countries) { (code, name) ->
                TextButton(onClick = {
                    viewModel.dispatch(SetCountry(Country(code, name)))
                    navController.navigate("guest_account_terms")
                }) { Text(name.ifEmpty { code }) }
            }
        }
    }
}

/** The name of a new account: confirming it stores the name ([SetName]) and goes on to the marketing step; the keyboard closes. */
@Composable
fun CompleteAccountNameView(viewModel: ActionViewModel, tracker: AnalyticsTracker?, navController: NavHostController, keyboard: SoftwareKeyboardController?) {
    TrackLanding(tracker, "CompleteAccountName")
    val name = remember { mutableStateOf("") }
    LandingPage(localizedString("CompleteAccountNameView")) {
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            keyboardActions = KeyboardActions(onDone = { keyboard?.hide() }),
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = {
                keyboard?.hide()
                viewModel.dispatch(SetName(name.value.trim()))
                navController.navigate("complete_marketing")
            },
            enabled = name.value.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(localizedString("Continue_Button")) }
    }
}

/** The phone has no internet connection. */
@Composable
fun OfflineErrorView() {
    LandingPage(localizedString("OfflineErrorView")) {}
}

/** The cloud services are not available. */
@Composable
fun ServicesUnavailable() {
    LandingPage(localizedString("ServicesUnavailable")) {}
}

/** The account service is not available; the user can go back. */
@Composable
fun AccountServiceUnavailableView(navController: NavHostController) {
    LandingPage(localizedString("AccountServiceUnavailableView"), onBack = { navController.popBackStack() }) {}
}

/** The app must be updated before it can be used. */
@Composable
fun ForceUpdate() {
    LandingPage(localizedString("UpdatedLegalInfo_Header")) {}
}

/** The mocked APIs of the build (none is listed while the app talks to its servers). */
@Composable
fun MockApiView(navController: NavHostController) {
    LandingPage(localizedString("MockApiView"), onBack = { navController.popBackStack() }) {}
}

/** The guest's pages, reached from the row at the bottom of each. */
@Composable
private fun GuestPage(title: String, navController: NavHostController, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.weight(1f)) { LandingPage(title, content = content) }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            TextButton(onClick = { navController.navigate("guestHome") }) { Text(localizedString("GuestHomeView")) }
            TextButton(onClick = { navController.navigate("guest_task") }) { Text(localizedString("GuestTaskView")) }
            TextButton(onClick = { navController.navigate("guest_feed") }) { Text(localizedString("GuestFeedView")) }
            TextButton(onClick = { navController.navigate("guest_profile") }) { Text(localizedString("GuestProfileView")) }
        }
    }
}

/** The guest's home: a guest has no appliances and is offered to sign in. */
@Composable
fun GuestHomeView(navController: NavHostController, viewModel: ActionViewModel, tracker: AnalyticsTracker?) {
    TrackLanding(tracker, "GuestHome")
    GuestPage(localizedString("GuestHomeView"), navController) {
        Button(onClick = { navController.navigate("guest_sign_in_options_view") }) { Text(localizedString("SignIn_Button")) }
    }
}

/** The guest's tasks: a guest has none and is offered to sign in. */
@Composable
fun GuestTaskView(navController: NavHostController, viewModel: ActionViewModel, tracker: AnalyticsTracker?) {
    TrackLanding(tracker, "GuestTask")
    GuestPage(localizedString("GuestTaskView"), navController) {
        Button(onClick = { navController.navigate("guest_sign_in_options_view") }) { Text(localizedString("SignIn_Button")) }
    }
}

/** The guest's feed. */
@Composable
fun GuestFeedView(navController: NavHostController, viewModel: ActionViewModel, tracker: AnalyticsTracker?) {
    TrackLanding(tracker, "GuestFeed")
    GuestPage(localizedString("GuestFeedView"), navController) {}
}

/** The guest's profile: the legal pages, the FAQ and signing in. */
@Composable
fun GuestProfileView(navController: NavHostController, viewModel: ActionViewModel, tracker: AnalyticsTracker?) {
    TrackLanding(tracker, "GuestProfile")
    GuestPage(localizedString("GuestProfileView"), navController) {
        TextButton(onClick = { navController.navigate("privacyAndTerms") }) { Text(localizedString("PrivacyTerms_Header")) }
        TextButton(onClick = { navController.navigate("openSourceLicensesMain") }) { Text(localizedString("OpenSourceLicensesMainView")) }
        TextButton(onClick = { navController.navigate("faqViewRoute") }) { Text(localizedString("FaqView")) }
        Button(onClick = { navController.navigate("guest_sign_in_options_view") }) { Text(localizedString("SignIn_Button")) }
    }
}

/** The privacy statement and the terms: each opens its page of the account's legal addresses. */
@Composable
fun PrivacyAndTermsView(viewModel: ActionViewModel, navController: NavHostController) {
    val urls = appStateOf(viewModel).coreState.accountState.legalInformationUrls
    val uriHandler = LocalUriHandler.current
    LandingPage(localizedString("PrivacyTerms_Header"), onBack = { navController.popBackStack() }) {
        TextButton(onClick = { uriHandler.openUri(urls.normalizedDataPrivacyUrl) }) { Text(localizedString("PrivacyandTerms_PersonalData")) }
        TextButton(onClick = { uriHandler.openUri(urls.normalizedTermsAndConditionsUrl) }) { Text(localizedString("TermsAndConditions_Title")) }
    }
}

/** The open source licences: the app's own, and the appliances' (the tree's list content, variant 1). */
@Composable
fun OpenSourceLicensesMainView(viewModel: ActionViewModel, navController: NavHostController) {
    val licenseState = rememberAppState(viewModel)
    val service = rememberLicenseOpener()
    val labels = koinInject<LabelResolver>()
    val content = remember(licenseState, labels, service) { LicenseListContent(licenseState, labels, service) }
    LandingPage(localizedString("OpenSourceLicensesMainView"), onBack = { navController.popBackStack() }) {
        TextButton(onClick = { navController.navigate("openSourceLicensesApp") }) { Text(localizedString("OpenSourceLicensesAppView")) }
        Column(Modifier.verticalScroll(rememberScrollState())) { (content as @Composable () -> Unit)() }
    }
}

/**
 * The open source licences of the app: the tree's list content (app.actions.LicenseListContent,
 * variant 0), one tile per licence, each opening its text.
 */
@Composable
fun OpenSourceLicensesAppView(viewModel: ActionViewModel, navController: NavHostController) {
    val licenseState = rememberAppState(viewModel)
    val service = rememberLicenseOpener()
    val content = remember(licenseState, service) { LicenseListContent(licenseState, service) }
    LandingPage(localizedString("OpenSourceLicensesAppView"), onBack = { navController.popBackStack() }) {
        Column(Modifier.verticalScroll(rememberScrollState())) { (content as @Composable () -> Unit)() }
    }
}

/** The store's app state in the MutableState the licence list content reads, kept current. */
@Composable
private fun rememberAppState(viewModel: ActionViewModel): MutableState<Any?> {
    val appState = appStateOf(viewModel)
    val state = remember { mutableStateOf<Any?>(appState) }
    state.value = appState
    return state
}

/** Opens a licence's link with the platform's URI handler (the licence tiles' click). */
@Composable
private fun rememberLicenseOpener(): DeviceInfoService {
    val uriHandler = LocalUriHandler.current
    return remember(uriHandler) {
        object : DeviceInfoService {
            override fun showLicense(link: String) = uriHandler.openUri(link)
        }
    }
}

/** The questions of the FAQ that the store holds; a spinner while they load. */
@Composable
fun FaqView(viewModel: ActionViewModel, navController: NavHostController) {
    val faq = appStateOf(viewModel).faqStates
    LandingPage(localizedString(faq.titleStringKey), onBack = { navController.popBackStack() }) {
        if (faq.progress) CircularProgressIndicator()
        LazyColumn {
            items(faq.faqs) { item -> Text(item.name.orEmpty(), modifier = Modifier.padding(vertical = 8.dp)) }
        }
    }
}

/** How a guest signs in: with email, or a new account. */
@Composable
fun GuestSignInOptionsView(viewModel: ActionViewModel, navController: NavHostController, tracker: AnalyticsTracker?) {
    TrackLanding(tracker, "GuestSignInOptions")
    LandingPage(localizedString("Login_Signin_Header"), onBack = { navController.popBackStack() }) {
        Button(onClick = { navController.navigate("sign_in_email") }, modifier = Modifier.fillMaxWidth()) {
            Text(localizedString("ContinueWith_Email_Button"))
        }
    }
}

/**
 * The terms a guest accepts before using the app ([TermsAccepted]); going on runs the program's
 * guest step ([GuestAccountAction], its guest-entry kind): the session becomes a guest's and the
 * guest's home or the permissions step follows.
 */
@Composable
fun GuestAccountTermsView(navController: NavHostController, viewModel: ActionViewModel, tracker: AnalyticsTracker?, featureToggleService: FeatureToggleService) {
    TrackLanding(tracker, "GuestAccountTerms")
    val accepted = remember { mutableStateOf(false) }
    val trackingDispatcher = koinInject<TrackingDispatcher>()
    val featureToggles = koinInject<FeatureToggleManager>()
    LandingPage(localizedString("TermsAndConditions_Title"), onBack = { navController.popBackStack() }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = accepted.value, onCheckedChange = { accepted.value = it })
            TextButton(onClick = { navController.navigate("privacyAndTerms") }) { Text(localizedString("PrivacyTerms_Header")) }
        }
        Button(
            onClick = {
                viewModel.dispatch(TermsAccepted)
                GuestAccountAction(viewModel, trackingDispatcher, featureToggles, navController).invoke()
            },
            enabled = accepted.value,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(localizedString("Continue_Button")) }
    }
}

/** The permissions a guest is asked for; going on leads to the guest's home. */
@Composable
fun GuestPermissionsView(tracker: AnalyticsTracker?, viewModel: ActionViewModel, navController: NavHostController) {
    TrackLanding(tracker, "GuestPermissions")
    LandingPage(localizedString("GuestPermissionsView")) {
        Button(onClick = { navController.addRoute("guestHome") }, modifier = Modifier.fillMaxWidth()) {
            Text(localizedString("Continue_Button"))
        }
    }
}

/**
 * The marketing channels a new account agrees to, one switch each; going on stores the channels
 * agreed to ([SaveAcceptMarketingChannels]) and ends the landing graph.
 */
@Composable
fun MarketingPermissionsView(viewModel: ActionViewModel, tracker: AnalyticsTracker?, navController: NavHostController) {
    TrackLanding(tracker, "MarketingPermissions")
    val agreed = remember { mutableStateOf(emptySet<MarketingChannel>()) }
    LandingPage(localizedString("MarketingPermissionsView")) {
        MarketingChannel.entries.forEach { channel ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(channel.name, modifier = Modifier.weight(1f))
                Switch(
                    checked = channel in agreed.value,
                    onCheckedChange = { on -> agreed.value = if (on) agreed.value + channel else agreed.value - channel },
                )
            }
        }
        Button(
            onClick = {
                viewModel.dispatch(SaveAcceptMarketingChannels(MarketingChannel.entries.filter { it in agreed.value }.map { it.name }))
                navController.popBackStack()
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(localizedString("Continue_Button")) }
    }
}

/** Shown while the app starts. */
@Composable
fun SplashScreen() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The session changed (signed in, signed out, or a guest): a guest goes to the guest's home, a
 * user who is signed out to the landing page; a signed-in user leaves the landing graph for the app.
 */
fun onSessionChanged(navController: NavHostController, state: State) {
    val store = state as AppState
    val auth = store.coreState.authState
    val route = when {
        auth.userIsGuest == true -> "guestHome"
        !auth.userIsAuthenticated -> "landingnew"
        else -> null
    }
    if (route != null && navController.currentDestination?.route != route) navController.addRoute(route)
}

/**
 * The display brightness of [appliance]: its levels on a slider ([hueLevel]), sent on through
 * [actionOnChange] when the user lets go; while the option can't be changed a note says so.
 */
@Composable
fun CareSettingsContent(
    settingsInteractor: SettingsInteractor,
    status: DisplayBrightnessContainer,
    actionOnChange: suspend (Float) -> Unit,
    appliance: ApplianceModel?,
    hueLevel: MutableFloatState,
    settingsChanged: MutableState<Boolean>,
) {
    val scope = rememberCoroutineScope()
    val levels = status.levelValues
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(status.descriptionText)
        Text(status.levelHeaderText, style = MaterialTheme.typography.titleSmall)
        Slider(
            value = hueLevel.floatValue,
            onValueChange = {
                hueLevel.floatValue = it
                settingsChanged.value = true
            },
            onValueChangeFinished = { scope.launch { actionOnChange(hueLevel.floatValue) } },
            valueRange = (levels.minOrNull() ?: 0f)..(levels.maxOrNull() ?: 0f),
            steps = (levels.size - 2).coerceAtLeast(0),
            enabled = status.isEnabled,
        )
        if (!status.isEnabled) Text(status.noteText, style = MaterialTheme.typography.bodySmall)
    }
}

/** Below the brightness slider: the level chosen now. */
@Composable
fun CareSettingsFooter(status: DisplayBrightnessContainer, hueLevel: MutableFloatState) {
    val level = BrightnessLevel.entries.firstOrNull { it.floatValue == hueLevel.floatValue }
    Text(text = level?.name.orEmpty(), modifier = Modifier.padding(16.dp))
}

/** The sounds of an appliance as the store holds them: its [options] and whether they are on and offered. */
data class SoundsState(val options: List<SoundOption>?, val isEnabled: Boolean, val isAvailable: Boolean)

/** The store holds no appliance sounds, so none is offered. */
val State.sounds: SoundsState
    get() = SoundsState(null, isEnabled = false, isAvailable = false)

/**
 * The rows of the sound settings: the sounds switch, the volume (muted at 0) and one switch per
 * sound option, shown while the sounds are offered ([available]).
 */
fun LazyListScope.soundSettingsItems(
    settingsInteractor: SettingsInteractor,
    soundSettings: SoundSettings,
    muted: Boolean,
    volumeLevel: Float,
    enabled: Boolean,
    options: List<SoundOption>,
    available: Boolean,
) {
    if (!available) return
    item {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(localizedString("Menuitem_ApplianceSounds"), modifier = Modifier.weight(1f))
            Switch(checked = enabled && !muted, onCheckedChange = null)
        }
    }
    item {
        Slider(value = if (muted) 0f else volumeLevel, onValueChange = {}, valueRange = 0f..10f, enabled = enabled, modifier = Modifier.padding(horizontal = 16.dp))
    }
    items(options) { option ->
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(localizedString(option.key), modifier = Modifier.weight(1f))
            Switch(checked = option.enabled, onCheckedChange = null, enabled = enabled)
        }
    }
}
