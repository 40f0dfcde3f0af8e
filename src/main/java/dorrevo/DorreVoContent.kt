package dorrevo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.drying.sync.DorreVoViewModel
import app.drying.sync.DorreVoViewState
import app.drying.sync.sendDorreVo

/**
 * The DorreVo screen's bottom panel: the button that sends the drying program to the dryer. It
 * is enabled while the state allows a send and no dryer error is shown, and turns into a
 * progress indicator while the command is on its way.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun dorreVoContent(
    labelResolver: LabelResolver,
    noSettingsIsConnectedToTDWithError: Boolean,
    trackingDispatcher: TrackingDispatcher,
    flowState: State<*>,
    dorreVoViewModel: DorreVoViewModel,
    dorreVoState: State<DorreVoViewState?>,
) {
    val state = dorreVoState.value
    val sending = state?.commandToDryerProgress == true
    Button(
        onClick = { dorreVoViewModel.launchInViewModelContext { dorreVoViewModel.sendDorreVo() } },
        enabled = state?.canSendDorreVo == true && !noSettingsIsConnectedToTDWithError && !sending,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        if (sending) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp))
        } else {
            Text(labelResolver.formatLabel("DorreVo_Download"))
        }
    }
}
