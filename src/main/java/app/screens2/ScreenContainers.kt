/*
 * Shows a full-size column whose content is a ComposableLambda, invoked directly with the current
 * composer, and makes the column scroll vertically only when asked.
 */
@file:JvmName("ScreenContainers")
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** A full screen in [modifier] that shows [content]; it scrolls when [scrollable]. */
@Composable
fun ScreenWithContent(modifier: Modifier, scrollable: Boolean, content: ComposableLambda) {
    val base = modifier.fillMaxSize()
    // The scroll state is remembered only in the scrollable branch, so turning scrolling off and
    // on again starts from a fresh position.
    Column(modifier = if (scrollable) base.verticalScroll(rememberScrollState()) else base) {
        content.invoke(currentComposer, 0)
    }
}
