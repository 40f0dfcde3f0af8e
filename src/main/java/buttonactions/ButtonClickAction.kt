package buttonactions

import androidx.compose.runtime.MutableState
import app.productdetails.ProductDetailsViewModel
import androidx.lifecycle.viewModelScope
import controls.OptionsControl
import hood.HoodUiState
import hood.HoodViewModel
import kotlinx.coroutines.launch
import navigation.AppNavigator
import productdetails.ProductDetailsViewState
import programeditor.ProgramEditor
import shoppingcart.AddItemParams

/**
 * The click of a screen's button, in the shapes its screens build: the hood's mode button (opens
 * the mode's screen), an editable control's save (kind 3: hands the current value on while the
 * loading flag is set) and an options control's save (applies the changed options).
 */
@Suppress("UNCHECKED_CAST")
class ButtonClickAction private constructor(private val kind: Int, private val args: Array<Any?>) : () -> Unit {
    constructor(hoodState: HoodUiState, viewModel: HoodViewModel, navigator: AppNavigator, productId: String) :
        this(-1, arrayOf(hoodState, viewModel, navigator, productId))

    constructor(control: Any?, valueState: MutableState<*>, onSaved: (Any?) -> Unit, loadingState: MutableState<Boolean>, kind: Int) :
        this(kind, arrayOf(control, valueState, onSaved, loadingState))

    constructor(control: OptionsControl?, editor: ProgramEditor, applianceId: String, optionsState: MutableState<*>) :
        this(-2, arrayOf(control, editor, applianceId, optionsState))

    override fun invoke() {
        when (kind) {
            -1 -> (args[1] as HoodViewModel).openMode(args[2] as AppNavigator, args[0] as HoodUiState, args[3] as String)
            -2 -> {
                val control = args[0] as OptionsControl? ?: return
                val changed = control.changedOptions((args[3] as MutableState<*>).value as List<*>)
                (args[1] as ProgramEditor).applyOptions(args[2] as String, changed)
            }
            else -> {
                (args[3] as MutableState<Boolean>).value = true
                (args[2] as (Any?) -> Unit)((args[1] as MutableState<*>).value)
            }
        }
    }
}

/**
 * The product page's actions: kind 9 puts the product [arg] (its id) in the cart while the view
 * model shows it loading; kind 10 is a section of the page opened or closed (its link, where it
 * has one, is opened).
 */
internal class ProductDetailsAction(private val kind: Int, private val viewModel: ProductDetailsViewModel, private val arg: Any) : (Any?) -> Unit {
    constructor(kind: Int, viewModel: ProductDetailsViewModel, productId: String) : this(kind, viewModel, productId as Any)

    constructor(kind: Int, viewModel: ProductDetailsViewModel, details: ProductDetailsViewState.Content) : this(kind, viewModel, details as Any)

    override fun invoke(value: Any?) {
        if (kind == 9) {
            viewModel.viewModelScope.launch {
                viewModel.loadingState.value = true
                try {
                    viewModel.addItemToCartUseCase.addItem(AddItemParams(arg as String))
                } finally {
                    viewModel.loadingState.value = false
                }
            }
        } else if (value is ProductDetailsViewState.Document) {
            viewModel.openUrl(app.productdetails.ContentType2.MANUAL, value.url)
        }
    }
}
