package app.ui.panel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The space above a panel's content: SPLASH is the gap under a screen's sticky header. */
enum class HeaderSpacing(val height: Dp) {
    SPLASH(16.dp),
}

/** The header of a [SheetPanel]: the [spacing] above its content. */
class PanelHeader(val spacing: HeaderSpacing)

/** A panel of [content] under its [header]. */
@Composable
fun SheetPanel(header: PanelHeader, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(header.spacing.height))
        content()
    }
}
