/*
 * Fills the available space and centers a LoadingIndicator. Because invoke lacks the operator
 * modifier, callers write ProgressPlaceholder.invoke() rather than ProgressPlaceholder().
 */
package app.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.progress.LoadingIndicator

object ProgressPlaceholder {
    @Composable
    fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }
    }
}
