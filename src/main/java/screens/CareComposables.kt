package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.composeInline
import care.SolroNixViewState
import state.ViewState
import theme.AppTheme

/**
 * The care content of an appliance: its name, and a progress indicator while the care state loads
 * or a command runs. A tap on it runs [onClick] where there is one.
 */
@Composable
fun CareContent(modifier: Modifier, state: ViewState, onClick: (() -> Unit)?) {
    val care = state as? SolroNixViewState
    Column(if (onClick != null) modifier.clickable { onClick() } else modifier) {
        care?.appliance?.getName()?.let { Text(it, color = AppTheme.colors.textPrimary) }
        if (care != null && (care.careProductState.progress || care.loadingQualeRo)) CircularProgressIndicator()
    }
}

/** [CareContent] in compiled form. */
object CareComposables {
    @JvmStatic
    fun content(
        modifier: Modifier, state: ViewState, onClick: (() -> Unit)?, composer: Composer, changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        composeInline(composer, changed) { CareContent(modifier, state, onClick) }
    }
}
