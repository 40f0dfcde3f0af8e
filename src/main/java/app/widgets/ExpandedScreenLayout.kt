/*
 * Stacks a header over content in a full-screen column and sends system back presses to the
 * caller.
 */
package app.widgets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An appliance's expanded screen: [header] above [content]; the system back runs [onBackClick]. */
@Composable
fun ExpandedScreenLayout(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    onBackClick: () -> Unit,
) {
    BackHandler(onBack = onBackClick)
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxWidth()) { header() }
        // weight(1f) gives the content all the height the header leaves, so the header keeps its
        // natural size.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) { content() }
    }
}
