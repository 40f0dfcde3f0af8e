/*
 * Holds a Compose settings screen and small helpers. The screen collects app state from the
 * ActionViewModel store and pulls services from Koin. It feeds view-model messages into a message
 * host, which the scaffold's snackbar slot then displays. The helpers render log events in reverse
 * order, format floats to one decimal, and describe or prefix ErrorResponse values.
 */
package app.navigation12

import app.actions2.ActionViewModel
import app.api.ErrorResponse
import app.api.Keys
import app.connectivity2.LabelResolver
import app.auth2.AuthRepository as SessionService
import app.connectivity2.getString2
import app.messages.MessageHostView
import app.messages.rememberMessageHost
import app.profile.ProfileContent
import app.profile.ProfileRepository as ProfileService
import app.result2.LogEvent
import app.care.debugmenu.AppState
import scaffold.AppScaffold
import app.scaffold.BackNavigationIcon
import theme.appColors
import app.topbar.TopBarSize
import app.tracking.screens.ProfileScreen
import app.ui11.TrackScreen
import app.ui11.screenInsets
import app.ui11.withInsets
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.navigation.NavController
import kotlinx.coroutines.flow.asStateFlow
import oneapp.border.Brand2
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.pow

@Composable
fun SettingsScreen(
    onChangeCountry: () -> Unit,
    onOpenSourceLicenses: () -> Unit,
    onPrivacyAndTerms: () -> Unit,
    onFaq: () -> Unit,
    onSingIn: (Brand2) -> Unit,
    actionViewModel: ActionViewModel = koinViewModel(),
    navController: NavController,
) {
    // collectAsState recomposes the screen on each new store state, so region and the
    // ProfileContent arguments are re-read every time.
    val state by actionViewModel.store.state.collectAsState()
    val labels = koinInject<LabelResolver>()
    val profileService = koinInject<ProfileService>()
    val sessionService = koinInject<SessionService>()
    // The store state must be an AppState; this cast throws otherwise.
    val region = (state as AppState).accountState.region

    TrackScreen(ProfileScreen.screen)
    val messageHost = rememberMessageHost()

    // Runs once for the lifetime of the screen
    LaunchedEffect(Unit) {
        // Keyed on Unit, so recomposition does not restart the observation, and it is cancelled
        // when the screen leaves composition.
        actionViewModel.observeMessages(messageHost, labels)
    }

    val title = labels.getString2(Keys.keyOf("Home_Profile"))
    AppScaffold(
        topBarSize = TopBarSize.LARGE,
        title = title,
        navigationIcon = { BackNavigationIcon(navController) },
        snackbarHost = { MessageHostView(messageHost) },
        content = {
            ProfileContent(
                sessionService,
                state,
                labels,
                onSingIn,
                actionViewModel,
                region,
                onChangeCountry,
                profileService,
                onFaq,
                onPrivacyAndTerms,
                onOpenSourceLicenses,
            )
        },
    )
}


@Composable
fun LogEventList(
    modifier: Modifier = Modifier,
    logEvents: List<LogEvent>
) {
    Column(modifier = modifier.withInsets(screenInsets())) {
        // reversed() returns a new list, so logEvents itself is not reordered; an empty list
        // renders an empty column.
        logEvents.reversed().forEach { logEvent ->
            if (logEvent.showOnScreen)
                Row {
                    // Each entry is prefixed with "- " and ends with a newline, which adds a blank
                    // line below every row.
                    Text(text = "- ${logEvent.description}\n", color = appColors().textSecondary)
                }
        }
    }
}


// Rounds half up to one decimal place
fun formatFloat(value: Float): String {
    // Without these guards, NaN.toInt() would yield 0 and Infinity would clamp to Int.MAX_VALUE.
    if (value.isNaN()) return "NaN"
    if (value.isInfinite()) return if (value < 0f) "-Infinity" else "Infinity"
    val decimals = 1
    val places = max(decimals, 0)
    // With one place the multiplier is 10; for example, 2.04 scales to 20.4, floors to 20, and the
    // 0.4 fraction keeps it at 2.0.
    val multiplier = 10.0f.pow(places)
    val scaled = value * multiplier
    val truncated = floor(scaled).toInt()
    // Flooring goes toward negative infinity, so the fraction is always between 0 and 1. For
    // example, -1.25 scales to -12.5, floors to -13 and gives -1.2, while 1.25 gives 1.3.
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
    // places is always 1 here, so the Float's toString is returned, giving "2.0" rather than "2".
    return if (places > 0) rounded.toString() else rounded.toInt().toString()
}

/**
 * For example, code 5 with message "x" gives "Code: 5 Message: x"; null fields print as "null".
 */
fun ErrorResponse.describeError(): String = "Code: $code Message: $message"

/**
 * For example, prefix "Login" with message "timeout" and code 401 gives "Login: timeout" with code
 * 401. A null error gives just "Login" with code 0, and a null code also becomes 0.
 */
fun prefixMessage(error: ErrorResponse?, withPrefix: String): ErrorResponse =
    if (error == null) ErrorResponse(message = withPrefix, code = 0)
    else ErrorResponse(
        message = "$withPrefix: ${error.message}",
        code = error.code ?: 0
    )
