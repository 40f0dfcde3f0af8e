/*
 * Holds helpers for the account flow, for parsing and for time. CountryScreen restarts a
 * navigation coroutine each time the account screen-flow state changes. The other functions parse
 * a crash count from JSON, read the system clock, check whether a destination's route is one the
 * app knows, and convert between LocalDateTime and Instant.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.actions2.ActionViewModel
import app.navigation6.ApplianceRouteCoroutine
import app.onboarding.ScreenId
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.koin.androidx.compose.koinViewModel
import app.ui9.StringFormat
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ViewEvent

@Composable
fun CountryScreen(
    navController: NavHostController,
    deliveryViewModel: ActionViewModel = koinViewModel()
) {
    val appState = deliveryViewModel.actionHandler.stateFlow.asStateFlow()
        .collectAsState()
    val accountScreenFlowState = appState.value.accountScreenFlowState

    // The effect is cancelled and relaunched whenever accountScreenFlowState changes. The block is
    // only rebuilt when the state holder or controller changes.
    LaunchedEffect(
        accountScreenFlowState,
        block = remember(appState, navController) {
            ApplianceRouteCoroutine(
                navController = navController,
                appState = appState
            )
        }
    )
}

fun Int.equals(other: Int): Boolean = this == other

/**
 * Reads "count" as a long. A missing key gives null, and the resulting NullPointerException is
 * rethrown as JsonParseException, like the other listed exceptions.
 */
fun JsonObject.toCrash() = try {
    ViewEvent.Crash(
        this["count"].asLong
    )
} catch(e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type Crash", e)
} catch(e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Crash", e)
} catch(e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Crash", e)
}

fun nowInstant(): Instant {
    return Clock.System.now()
}

/**
 * A null destination or route gives false. A route counts as known when it equals a ScreenId
 * entry's name or the appliance-data route string registered in NavigationHelpers.
 */
fun NavDestination?.isKnownRoute(): Boolean {
    val route = this?.route
    return ScreenId.entries
        .map { it.name }
        .contains(route) || route == "applianceDataViewRoute"
}

/**
 * Uses the device's current default zone, so the same LocalDateTime gives different instants on
 * devices set to different zones.
 */
fun tideToInstant(tide: LocalDateTime): Instant {
    return tide.toInstant(TimeZone.currentSystemDefault())
}

fun instantToTide(instant: Instant): LocalDateTime {
    return StringFormat.toDateTimeValue(TimeZone.Companion, instant)
}
