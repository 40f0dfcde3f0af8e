/*
 * A zero-argument bound function reference whose behaviour is picked by number, so one class
 * serves callbacks for the water hardness save, view setup, text input, appliance removal, URL
 * entry and filter webshop screens. invoke casts the bound receiver to the type its case expects
 * and runs one action, so a receiver of the wrong type throws ClassCastException. Most cases
 * return Unit; case 1 returns the content capture session and case 3 the field's text. The other
 * constructor arguments are only passed on to FunctionReferenceImpl.
 */
package oven.waterhardness

import android.view.View
import androidx.lifecycle.viewModelScope
import app.appliance.ui3.ApplianceRemoval
import app.coroutine.HoodEvsaTecRecirculationViewModel
import app.brightness.FilterKind as HoodFilterType
import app.dispatch.HoodFilterViewModel
import app.filter3.HobFilterViewModel
import garnoria.GarnoRiaViewModel
import garnoria.ShowIntroCoroutine
import garnoria.ShowUrlInputOverlayCoroutine
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat as ContentCaptureHolder
import androidx.compose.ui.platform.coreshims.ViewCompatShims as ViewCompatApi29
import androidx.compose.ui.platform.coreshims.ViewCompatShims as ViewCompatApi30
import android.widget.EditText as InputHostView
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import webshop.WebshopEvent
import webshop.WebshopType

// Bound function references from several screens share this class; number selects the target.
class WaterHardnessActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val number: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        // Any number other than 0 to 9 falls to the else case, which expects the recirculation
        // view model.
        return when (number) {
            0 -> {
                (receiver as WaterHardnessActions).save()
                Unit
            }
            1 -> {
                val view = receiver as View
                // 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES; it is set before the session is
                // requested.
                ViewCompatApi30.setImportantForContentCapture(view, 1)
                val session = ViewCompatApi29.getContentCaptureSession(view)
                // The session may be null and is returned without further checks.
                session as ContentCaptureHolder?
            }
            2 -> {
                val inputView = receiver as InputHostView
                // hasFocus also covers a focused descendant, so focus is cleared whenever the view
                // or anything inside it holds it.
                if (inputView.isFocused || inputView.hasFocus()) {
                    inputView.clearFocus()
                }
                Unit
            }
            3 -> (receiver as InputHostView).getText()
            4 -> {
                (receiver as ApplianceRemoval).save()
                Unit
            }
            5 -> {
                (receiver as ApplianceRemoval).dismiss()
                Unit
            }
            6 -> {
                val viewModel = receiver as GarnoRiaViewModel
                // Both coroutines are only launched, not awaited, so the state below is written
                // without waiting for them and clears the intro labels and URL overlay.
                viewModel.viewModelScope.launch(block = ShowIntroCoroutine(viewModel, null))
                viewModel.viewModelScope.launch(block = ShowUrlInputOverlayCoroutine(viewModel, null))
                val state = viewModel.currentState().copy(introLabels = null, showUrlInputOverlay = false)
                viewModel.uiState.value = state
                Unit
            }
            7 -> {
                (receiver as GarnoRiaViewModel).validateUrl()
                Unit
            }
            8 -> {
                val viewModel = receiver as HobFilterViewModel
                val navigator = viewModel.webshopNavigator
                val applianceId = viewModel.applianceId
                // Hob filter events go through the navigator's router, while cases 9 and else use
                // the navigator's dispatcher directly.
                val router = navigator.router
                val event = WebshopEvent(applianceId, WebshopType.comboHobFilterWebshop)
                router.dispatcher.dispatch(event)
                Unit
            }
            9 -> {
                val viewModel = receiver as HoodFilterViewModel
                // Odor filters share the EvsaTec webshop with the else case, and any unlisted
                // filter type falls back to the general appliance webshop.
                val webshopType = when (viewModel.filterType) {
                    HoodFilterType.GREASE -> WebshopType.GreaseFilterWebshop
                    HoodFilterType.ODOR -> WebshopType.EvsaTecWebshop
                    HoodFilterType.AUTO_SENSE -> WebshopType.AutoSenseFilterWebshop
                    else -> WebshopType.ApplianceWebshop
                }
                val navigator = viewModel.webshopNavigator
                val applianceId = viewModel.applianceId
                val event = WebshopEvent(applianceId, webshopType)
                navigator.dispatcher.dispatch(event)
                Unit
            }
            else -> {
                val viewModel = receiver as HoodEvsaTecRecirculationViewModel
                val applianceId = viewModel.applianceId
                val webshopType = WebshopType.EvsaTecWebshop
                val navigator = viewModel.webshopNavigator
                val event = WebshopEvent(applianceId, webshopType)
                navigator.dispatcher.dispatch(event)
                Unit
            }
        }
    }
}
