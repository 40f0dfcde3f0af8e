/*
 * Shows a sheet's loading state as a centered spinner, with a localized description so screen
 * readers announce it.
 */
package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.api.Keys
import language.LanguageService

/** A sheet's content while its state loads: a progress indicator, read out as loading. */
@Composable
fun LoadingSheet(languageService: LanguageService) {
    // Fetched here so that the semantics block below reads a plain string rather than calling the
    // service.
    val description = languageService.getString(Keys.keyOf("alttext_Loading"))
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        // The spinner shows no text, so this description is its only spoken label.
        CircularProgressIndicator(Modifier.semantics { contentDescription = description })
    }
}
