/*
 * Immutable screen state that is replaced through copy. The defaults mean no appliance model, no
 * filter tier and no image yet.
 */
package app.coroutine

import app.brightness.FaceType
import app.brightness.ProductTier
import app.toast.ToastIcon
import state.ViewState

data class HoodEvsaTecRecirculationViewState(
    val saveDone: Boolean = false,
    val progress: Boolean = false,
    val hoodModel: FaceType = FaceType.UNKNOWN,
    val initialFilterType: ProductTier = ProductTier.UNAVAILABLE,
    @JvmField val selectedFilterType: ProductTier = ProductTier.UNAVAILABLE,
    val filterImage: String = "",
    val isSaveButtonEnabled: Boolean = false,
    val shouldShowSaveChangesDialog: Boolean = false,
    val errorMessage: String? = null,
    val icon: ToastIcon? = null
) : ViewState
