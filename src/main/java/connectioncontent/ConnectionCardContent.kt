package connectioncontent

import analytics.DeviceAnalytics
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import devicedetails.DeviceDetailsViewModel
import devicestatus.DeviceConnection
import localization.Localizer

/**
 * The connection card's content (kind 26), as the composable lambda body that
 * rememberComposableLambda is handed: the connection's status; a click hands it to the view model
 * and records it.
 */
class ConnectionCardContent(
    private val localizer: Localizer,
    private val connection: DeviceConnection,
    private val viewModel: DeviceDetailsViewModel,
    private val analytics: DeviceAnalytics,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        Column(Modifier.clickable {
            analytics.track("connection")
            viewModel.onAction(connection)
        }.padding(8.dp)) {
            Text(connection.status.orEmpty())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
