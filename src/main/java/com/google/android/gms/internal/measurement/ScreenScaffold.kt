package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui11.invokeContent

/**
 * A screen whose [title] and [content] are composable lambda objects, with the progress of a
 * multi-step flow ([progressState], a fraction from 0 to 1, where given) under the title.
 * [showOverflowMenu] and [usePrettyTitle] are the title bar's options.
 */
@Composable
fun ScreenScaffold(
    showOverflowMenu: Boolean = false,
    usePrettyTitle: Boolean = false,
    title: Any?,
    progressState: Any? = null,
    content: Any?,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        invokeContent(title, currentComposer, 0)
        val progress = (progressState as? Number)?.toFloat()
        if (progress != null) {
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        }
        Box(modifier = Modifier.weight(1f)) {
            invokeContent(content, currentComposer, 0)
        }
    }
}
