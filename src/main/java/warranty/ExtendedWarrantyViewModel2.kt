package warranty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.care.debugmenu.AppState
import app.ui10.findById
import app.viewmodel2.FlowViewModel
import com.ixretra.oneapp.common.warranty.domain.usecase.GetExtendedWarrantyConfigUseCase
import flow.Response
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.connectivity2.LabelResolver
import app.viewmodel.ViewStateOwner
import app.warranty.WarrantyStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The extended warranty screen's view model in the shape the screen of app.screens2
 * (AirDirectionRoute) uses: [load] fills the screen's texts for the appliance whose id it is given, under the
 * offer's label (the start's ExtendedWarrantyViewModel's, "ExtendedWarranty_Label"), and the offer's name from the warranty service (the tree's GetExtendedWarrantyConfigUseCase), [events]
 * carries messages for the snackbar, and [openLandingPage] is set when the landing page is to be
 * opened (the screen opens it and sets it back). ExtendedWarrantyViewModel is the start's
 * other shape of it.
 */
class ExtendedWarrantyViewModel2(
    private val labelResolver: LabelResolver,
    private val configUseCase: GetExtendedWarrantyConfigUseCase? = null,
    private val flowViewModel: FlowViewModel? = null,
) : ViewModel(), ViewStateOwner<ExtendedWarrantyViewModel2.ViewState> {

    /** What the screen shows: its [title], whether it is still loading, and the texts of its details and button. */
    data class ViewState(
        val title: String = "",
        val status: WarrantyStatus = WarrantyStatus.Loading,
        val header: String = "",
        val description: String = "",
        val footer: String? = null,
        val buttonText: String = "",
    )

    private val state = MutableStateFlow(ViewState())
    override val viewState: StateFlow<ViewState> = state.asStateFlow()

    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Messages for the screen's snackbar. */
    val events: SharedFlow<String> = messages.asSharedFlow()

    /** True once the landing page of the extended warranty is to be opened. */
    val openLandingPage = MutableStateFlow(false)

    /** The address of the offer's landing page, once the offer is loaded. */
    var landingPageUrl: String? = null
        private set

    /** Fills the screen with the extended warranty's texts of the appliance whose id is [title]. */
    fun load(title: String) {
        state.value = ViewState(
            title = labelResolver.getString("ExtendedWarranty_Label"),
            status = WarrantyStatus.Loaded,
            header = labelResolver.getString("ExtendedWarranty_Label"),
            description = "",
            footer = null,
            buttonText = labelResolver.getString("LearnMore_Button"),
        )
        val useCase = configUseCase ?: return
        val store = flowViewModel ?: return
        // The offer of the appliance [title] names (its id) from the warranty service: its name shows, and its landing
        // page is what Learn more opens; an offer that fails to load shows the code's generic error.
        viewModelScope.launch {
            useCase.appliance = (store.getState() as AppState).coreState.appliances.findById(title)
            when (val result = useCase.getExtendedWarrantyConfig()) {
                is Response.Success -> {
                    landingPageUrl = result.data.landingPageUrl
                    state.update { it.copy(description = result.data.extendedWarrantyName) }
                }
                is Response.Failure -> showMessage(labelResolver.getString("Error_SomethingWentWrong_Title"))
            }
        }
    }

    /** Asks the screen to open the extended warranty's landing page. */
    fun openExtendedWarrantyLandingPageUrl() {
        openLandingPage.value = true
    }

    /** Shows [message] in the screen's snackbar. */
    fun showMessage(message: String) {
        messages.tryEmit(message)
    }
}
