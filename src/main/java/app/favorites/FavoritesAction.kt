package app.favorites

import androidx.lifecycle.viewModelScope
import app.reader.FavoriteEditViewModel
import kotlinx.coroutines.launch

/** Click on the favorites screen. Kind 4: the next button goes on with the selected favorite. */
class FavoritesAction(private val viewModel: FavoriteEditViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.navigateAfterSave(viewModel.selectedOrEmpty().name) }
    }
}
