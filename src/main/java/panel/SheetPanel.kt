/*
 * Stacks a top bar row at its natural height over a content area that takes all of the remaining
 * height.
 */
package panel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import indicator.PageIndicator
import topbar.TopBarType

/**
 * A sheet-like panel: a top bar row ([navigation] icon, then [topBar], centred when [topBarType]
 * is CENTRED) above [content], which fills the rest.
 */
@Composable
fun SheetPanel(
    topBarType: TopBarType,
    navigation: (@Composable () -> Unit)?,
    indicator: PageIndicator,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // With no navigation icon, the top bar box begins at the row's start edge.
            navigation?.invoke()
            // Weight 1 gives the top bar all the width the icon leaves, so centring is measured
            // within that space, not the whole row.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = if (topBarType == TopBarType.CENTRED) Alignment.Center else Alignment.CenterStart,
            ) {
                topBar()
            }
        }
        // Weight 1 lets the content fill the column below the bar's natural height.
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
    }
}
