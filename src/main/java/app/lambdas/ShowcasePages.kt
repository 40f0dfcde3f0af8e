@file:JvmName("ShowcasePages")
package app.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui10.SectionHeader
import components.AppButton

/**
 * The design-system showcase pages that the merged restart lambdas (ScreenRouteContent,
 * NavGroupContent) call and that no file of the tree describes. Each is the plainest page its
 * caller allows: a heading with the page's name as the code spells it
 * and, where the caller hands a click action, a button that runs it.
 */
@Composable
fun ShowcasePage(name: String, onClick: (() -> Unit)? = null) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        SectionHeader(text = name)
        if (onClick != null) {
            AppButton(text = name, onClick = onClick)
        }
    }
}

/** A single button of the design system that runs [onClick]; its label is [name]. */
@Composable
fun ShowcaseButton(name: String, onClick: () -> Unit) {
    AppButton(modifier = Modifier.padding(16.dp), text = name, onClick = onClick)
}

/** The placement loading page: a progress indicator in the middle of the screen. */
@Composable
fun PlacementLoadingPage() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
