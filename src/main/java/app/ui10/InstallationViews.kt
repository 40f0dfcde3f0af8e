package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.LoadingIndicator

/** The installation view in the form the compiled screens call (app.country.select.ComposeRenderBridge kind 1). */
object InstallationViews {
    /**
     * The installation while it runs: it takes no data, so it shows the progress indicator of the
     * air quality screens inside [modifier].
     */
    @JvmStatic
    @Composable
    fun InstallationView(modifier: Modifier) = LoadingIndicator(modifier)
}
