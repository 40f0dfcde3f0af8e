@file:JvmName("PlainDestinations")

package app.navigation9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * The plainest form of a destination whose content no file gives: its [title] key, its [lines]
 * of state as text and its [actions] as buttons (label key and click), and a back button that
 * leaves the destination through [navController] when one is given.
 */
@Composable
fun PlainDestination(
    title: String,
    navController: NavController?,
    lines: List<String> = emptyList(),
    actions: List<Pair<String, () -> Unit>> = emptyList(),
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(text = title)
        lines.forEach { Text(text = it) }
        actions.forEach { (label, onClick) ->
            Button(onClick = onClick) { Text(text = label) }
        }
        if (navController != null) {
            Button(onClick = { navController.popBackStack() }) { Text(text = "Back") }
        }
    }
}

/**
 * Composes [body] into [composer] with the [changed] flags of a compiled-form call (the form the
 * route contents and the Java callers use); the plugin compiles a composable lambda to a
 * function of the composer and the flags.
 */
@Suppress("UNCHECKED_CAST")
fun composeInto(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

/** [PlainDestination] with a [title] and a back button, in the compiled form (Java callers). */
fun showPlainDestination(title: String, navController: NavController?, composer: Composer, changed: Int) {
    composeInto(composer, changed) { PlainDestination(title, navController) }
}
