/*
 * Provides level-gated wrappers around android.util.Log, a composable that forwards view-model
 * navigation events to a NavHostController, and a Gson reader for a session id. Every log call
 * goes through isLoggable, which reads the shared mutable minLevel.
 */
package app.screens2

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController
import app.coroutine4.ManageHouseholdContent
import app.coroutine4.ManageHouseholdScreen
import com.datadog.android.telemetry.model.TelemetryErrorEvent.Session as SessionId
import app.ui.components.MagentaDialogTheme
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

@Composable
fun AppNavHost(
    viewModel: ManageHouseholdScreen,
    navController: NavHostController,
) {
    val state = viewModel.uiState.collectAsState()
    val household = state.value.household
    val navigationEvents = viewModel.navigationEvents
    // Keyed on the flow instance, this collector runs while the composable is in composition and
    // navigates once for each emitted route.
    LaunchedEffect(navigationEvents) {
        navigationEvents.collect { route -> navController.navigate(route) }
    }
    // Household content is built and invoked only when a household is present; with null, the
    // content lambda draws nothing.
    MagentaDialogTheme(state.value, viewModel, { household?.let { ManageHouseholdContent(it, viewModel, 1)() } })
}

fun logDebug(str: String, str2: String) {
    if (isLoggable(3, str)) {
        Log.d(str, str2)
    }
}

fun logError(str: String, str2: String, e: Throwable) {
    if (isLoggable(6, str)) {
        Log.e(str, str2, e)
    }
}

fun parseSession(json: JsonObject): SessionId {
    try {
        // A missing "id" key surfaces as NullPointerException. That exception and the two others
        // caught below are rethrown as JsonParseException, with the cause attached.
        val buffer = json.get("id").asString
        return SessionId(buffer)
    } catch (e0: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Session", e0)
    } catch (e1: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Session", e1)
    } catch (e2: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Session", e2)
    }
}

fun logError(str: String, str2: String) {
    if (isLoggable(6, str)) {
        Log.e(str, str2)
    }
}

/**
 * Global threshold shared by all wrappers, using Android Log priority numbers; the default 3 is
 * DEBUG.
 */
var minLevel: Int = 3

fun isLoggable(level: Int, tag: String): Boolean {
    // Levels at or above minLevel always pass. A lower level, such as 2 (VERBOSE) when minLevel is
    // 3, is logged only if Log.isLoggable allows it for that tag.
    if (minLevel > level) {
        if (!Log.isLoggable(tag, level)) {
            return false
        }
    }
    return true
}

fun logWarning(str: String, str2: String) {
    if (isLoggable(5, str)) {
        Log.w(str, str2)
    }
}

fun logWarning(str: String, str2: String, e: Throwable) {
    if (isLoggable(5, str)) {
        Log.w(str, str2, e)
    }
}
