package mapviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation9.composeInto
import emptystate.EmptyStateConfig

/** The empty state of the maps screens in the compiled form that hand-written callers use. */
object EmptyStates {
    /**
     * `emptyState(modifier, config, padding, composer, changed, defaults)`: a null [modifier] or
     * [padding] takes its default (the whole width; 24 dp above and below).
     */
    @JvmStatic
    fun emptyState(
        modifier: Modifier?,
        config: EmptyStateConfig,
        padding: PaddingValues?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composeInto(composer, changed) {
            EmptyState(modifier ?: Modifier, config, padding ?: PaddingValues(vertical = 24.dp))
        }
    }
}

/** A progress indicator while loading, else the icon, title, message and button of [config]. */
@Composable
private fun EmptyState(modifier: Modifier, config: EmptyStateConfig, padding: PaddingValues) {
    Column(
        modifier = modifier.fillMaxWidth().padding(padding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (config.isLoading) {
            CircularProgressIndicator()
            return@Column
        }
        config.iconRes?.let { Icon(painter = painterResource(it), contentDescription = null) }
        config.title?.let {
            Text(text = it, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        }
        config.message?.let {
            Text(text = it, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
        val buttonText = config.buttonText
        val onClick = config.onButtonClick
        if (buttonText != null && onClick != null) {
            TextButton(onClick = { onClick() }) { Text(text = buttonText) }
        }
    }
}
