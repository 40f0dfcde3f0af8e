package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation9.composeInto
import kotlinx.coroutines.delay

/** The loading screens that the Java screen contents call in the compiled form. */
object NavStateFactory {
    /**
     * A loading screen (app/navigation15/OptimizeLoadingLambda.java while the recipe optimizer works):
     * a progress indicator over the loading [tips], shown one after the other. The changed flags
     * come first, as the caller passes them.
     */
    @JvmStatic
    fun LoadingScreen(changed: Int, modifier: Modifier?, tips: List<*>, composer: Composer) {
        composeInto(composer, changed) { LoadingTips(modifier ?: Modifier, tips.map { it.toString() }) }
    }
}

/** How long each loading tip shows (no file gives it). */
private const val TIP_MILLIS = 3_000L

/** A progress indicator over [tips], each shown for [TIP_MILLIS] in turn; none without tips. */
@Composable
private fun LoadingTips(modifier: Modifier, tips: List<String>) {
    var index by remember(tips) { mutableIntStateOf(0) }
    if (tips.size > 1) {
        LaunchedEffect(tips) {
            while (true) {
                delay(TIP_MILLIS)
                index = (index + 1) % tips.size
            }
        }
    }
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        tips.getOrNull(index)?.let { Text(text = it, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 16.dp)) }
    }
}
