package app.appliance.ui4

import app.care.actions.CareViewModel
import commands.CommandType
import app.reader.FavoriteEditViewModel
import commands.CommandEntry

// Forwards a selected option to the view model
class OptionCallbacks(
    private val viewModel: CareViewModel
) : (CommandEntry) -> Unit {
    /** The form the route content builds ([kind] 1, the schedule screen's): it forwards the same way. */
    constructor(viewModel: CareViewModel, kind: Int) : this(viewModel)

    override fun invoke(option: CommandEntry) {
        viewModel.onOptionSelected(option)
    }
}

// Sends the start command, then triggers the favorites view model
class ApplianceCommandBinder(
    private val viewModel: CareViewModel
) : (FavoriteEditViewModel) -> Unit {
    override fun invoke(favoritesViewModel: FavoriteEditViewModel) {
        // The start command is sent before the favorites refresh is requested.
        viewModel.sendCommand(CommandType.START)
        favoritesViewModel.reloadFavorites()
    }
}
