package warrantiescontent

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.screens2.DetailList
import kotlinx.coroutines.CoroutineScope
import localization.Localizer
import warranty.WarrantiesViewModel
import warranty.WarrantyDetail

/** The body of the warranties screen (kind 13): the details once loaded, each opening its own view. */
fun WarrantiesContent(
    viewModel: WarrantiesViewModel,
    coroutineScope: CoroutineScope,
    hostState: SnackbarHostState,
    localizer: Localizer,
    openWarrantyDetails: (WarrantyDetail) -> Unit,
    screenState: State<Any?>,
    kind: Int,
): @Composable () -> Unit = {
    val loaded = screenState.value as? WarrantiesViewModel.Loaded
    if (loaded != null) {
        DetailList(ArrayList(loaded.details), openWarrantyDetails)
    }
}
