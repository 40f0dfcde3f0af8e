package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.actions2.ActionViewModel
import app.navigation6.LambdaDispatcher
import app.screens2.OnLifecycleEvent
import androidx.navigation.NavHostController
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import java.util.ArrayList
import java.util.LinkedHashMap
import com.datadog.android.rum.model.ViewEvent

@Composable
fun NavigationScreen(
    navController: NavHostController,
    viewModel: ActionViewModel = koinViewModel()
) {
    val appState = viewModel.actionHandler.stateFlow.asStateFlow()
        .collectAsState()

    // The dispatcher is rebuilt only when appState, viewModel or navController changes.
    val action = remember(appState, viewModel, navController) {
        LambdaDispatcher(
            actionViewModel = viewModel,
            navController = navController,
            appState = appState
        )
    }

    OnLifecycleEvent(action)
}

fun MutableList<Any?>.addIfNotNull(element: Any?) {
    if (element != null) add(element)
}

fun listOfOneString(value: String) = listOf(value)

/**
 * Runs i from 1 to the receiver inclusive and drops null results. For example, 3 with {if (it ==
 * 2) null else it} gives [1, 3]. Zero or a negative receiver gives an empty list.
 */
fun Int.generateIndexed(map: (Int) -> Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    for (i in 1..this@generateIndexed) {
        val element = map(i)
        if (element != null) list.add(element)
    }
    return list
}

fun Int.areIntsEqual(other: Int): Boolean {
    return this == other
}

/**
 * Every value must be numeric. One non-numeric entry fails the whole parse.
 */
fun JsonObject.toCustomTimings() = try {
    val map = LinkedHashMap<String, Long>()
    for (entry in entrySet()) {
        map[entry.key] = entry.value.asLong
    }
    ViewEvent.CustomTimings(map)
} catch(e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type CustomTimings", e)
} catch(e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type CustomTimings", e)
} catch(e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type CustomTimings", e)
}

fun Collection<*>.hasSingleElement(): Boolean {
    return size == 1
}

/**
 * A null receiver or an absent element gives 0, the same as an element found at index 0.
 */
fun Iterable<*>?.indexOfOrZero(element: Any?) =
    this?.indexOf(element)?.takeUnless { it == -1 } ?: 0
