package screens2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import app.screens2.WarrantiesScreen
import app.ui11.composeInline
import warranty.WarrantiesViewModel
import warranty.WarrantyDetail

/**
 * The warranties screen ([WarrantiesScreen]) in the compiled form in which the checkout routes
 * (app.navigation9.CheckoutComposableRoutes, "warrantiesRoute") call it: a null [viewModel] means
 * the screen's own (from Koin).
 */
object ScreenScaffold {
    @JvmStatic
    fun render(
        onBack: Function0<*>,
        hostState: SnackbarHostState,
        openWarrantyDetails: Function1<WarrantyDetail, *>,
        viewModel: WarrantiesViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            if (viewModel != null) {
                WarrantiesScreen({ onBack.invoke() }, hostState, { openWarrantyDetails.invoke(it) }, viewModel)
            } else {
                WarrantiesScreen({ onBack.invoke() }, hostState, { openWarrantyDetails.invoke(it) })
            }
        }
    }
}
