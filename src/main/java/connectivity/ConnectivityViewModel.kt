/*
 * A ViewModel that only exposes its dispatcher, flow view model and command sender, with no logic.
 */
package connectivity

import androidx.lifecycle.ViewModel
import app.appliance.command.CommandSender
import app.config8.Dispatcher
import app.viewmodel2.FlowViewModel

class ConnectivityViewModel(
    val dispatcher: Dispatcher,
    val flowViewModel: FlowViewModel,
    val commandSender: CommandSender,
) : ViewModel()
