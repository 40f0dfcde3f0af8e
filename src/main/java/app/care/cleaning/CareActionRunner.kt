/*
 * Runs one of many small actions, chosen by an integer index, on one captured target, so a single
 * class can serve as a no-argument function for varied call sites. invoke casts the target to the
 * type its branch needs. It then either returns a computed value or performs side effects and
 * returns Unit; two branches return true instead. Nothing is cached, so each call runs the branch
 * again.
 */
package app.care.cleaning

import androidx.compose.runtime.mutableStateOf
import app.actions.ActionTarget
import app.analytics.Analytics
import com.datadog.android.rum.RumActionType as EventType
import app.appliance.ApplianceCardViewModel
import app.appliance.model.ApplianceType
import app.appliance.applianceContent
import app.auth.AuthClient
import app.auth.LoginProvider
import app.auth.SignInViewModel
import app.appliance10.BetaProgramViewModel
import oneapp.border.Brand2 as Brand
import app.config.BaseConfig
import app.feed12.brandSource
import app.config.ConfigBuilderAction
import app.config.ConfigSource
import app.config.buildConfig
import app.content.ContentViewModel
import app.core.BackgroundWorker
import app.coroutines.launchInViewModelContext
import app.dryer.DryerState
import app.energy.CostInformationShown
import app.energy.CostInformationViewModel
import app.hob.RemoteChildLockContent
import app.hob.UnlockChildLockContent
import app.ids.Identifier
import app.ids.KeyedValue
import app.ids.generate
import app.list.ItemCollection
import app.pager.DefaultPageSelector
import app.prefs.PreferenceType
import app.prefs.setSecondarySharedPrefsValue
import app.screen.ScreenState
import app.screen.ScreenViewModel
import app.services.ServiceClient
import app.services.ServiceModule
import app.sources.FlowGroup
import app.state.StateEvent
import app.sync.SyncTrigger
import app.text.TextKey
import app.connectivity2.text
import app.ui.ClickableItem
import app.ui.ConfirmableItem
import app.ui.DisplayItem
import app.ui.formatForDisplay
import app.ui.items.ActionItem
import app.warranty.WarrantyEvent
import app.warranty.WarrantyViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarHostState

// Runs one of several small actions, chosen by [index], on the captured [target].
class CareActionRunner(
    private val index: Int,
    private val target: Any?,
) : () -> Any? {

    /**
     * Each branch casts target with as, so a target of another type throws at runtime; only
     * branches 2, 3 and 18 accept any value, null included. Any index outside 0 to 28, negative
     * ones included, returns the item count of an ItemCollection.
     */
    override fun invoke(): Any? = when (index) {
        // Counts page keys, so three keyed pages give 3; this matches itemCount on the view state.
        0 -> (target as CarePagerGuideViewState).pages.keys.size
        // Merges every item's flow into one returned flow; nothing is collected here.
        1 -> (target as FlowGroup).items.map { it.flow }.merge()
        // Branches 2 and 3 both wrap the target, which may be null, in a new Compose state holder
        // on every call.
        2 -> mutableStateOf(target)
        3 -> mutableStateOf(target)
        4 -> buildConfig(BaseConfig, ConfigBuilderAction(target as ConfigSource, 0))
        5 -> {
            val viewModel = target as ScreenViewModel
            // Loading is set before the load is launched, so observers see the loading state
            // before any result of loadScreen.
            viewModel.updateState(ScreenState.Loading())
            viewModel.launchInViewModelContext { viewModel.loadScreen() }
            Unit
        }
        6 -> {
            (target as ActionTarget).perform()
            Unit
        }
        7 -> {
            val worker = target as BackgroundWorker
            // Starts execute in the worker's own scope and returns at once without waiting for it.
            worker.launch { worker.execute() }
            Unit
        }
        8 -> {
            val viewModel = target as BetaProgramViewModel
            // The when has no else, so it must name every Brand value to compile; a new brand
            // needs its own testing link here.
            val url = when (viewModel.betaProgram.brandSource.currentBrand()) {
                Brand.Ixretra -> "https://play.google.com/apps/testing/com.example.app.android.brandone"
                Brand.AEG -> "https://play.google.com/apps/testing/com.example.app.android.brandtwo"
                Brand.Frigidaire -> "https://play.google.com/apps/testing/com.example.app.android.brandthree"
                Brand.Plushome -> "https://play.google.com/apps/testing/com.example.app.android.brandfour"
            }
            viewModel.urlLauncher.open(url)
            // The tap is tracked after the link is opened, with no extra attributes.
            Analytics.track(EventType.TAP, "joinBetaButton", emptyMap())
            Unit
        }
        9 -> {
            val viewModel = target as ContentViewModel
            viewModel.launchInViewModelContext { viewModel.refresh() }
            Unit
        }
        10 -> {
            (target as androidx.compose.material3.SnackbarData).dismiss()
            // Returns true rather than Unit after dismissing.
            true
        }
        11 -> {
            (target as ActionItem).onAction?.invoke()
            Unit
        }
        12 -> {
            val viewModel = target as CostInformationViewModel
            // The shown flag is stored before the event is sent, so it persists even if no one
            // handles the event.
            viewModel.preferences.store.setSecondarySharedPrefsValue(
                PreferenceType.Persistent,
                "electricityCostInformationScreenShownKey",
                true,
                Boolean::class,
            )
            viewModel.sendEvent(StateEvent(CostInformationShown), viewModel.events)
            Unit
        }
        13 -> {
            (target as ClickableItem).onClick?.invoke()
            Unit
        }
        14 -> {
            val viewModel = target as ApplianceCardViewModel
            val navigation = viewModel.navigation
            // For example, applianceId 42 gives appliance_card_expanded/ovenExpandedViewRoute/42.
            val destination = "appliance_card_expanded/ovenExpandedViewRoute/" + viewModel.applianceId
            // Replaces the state with a copy of the current navigation that has the new
            // destination and both popBack and substack set, in a single write.
            viewModel.navigationState.value = navigation.copy(
                destination = destination,
                popBack = true,
                substack = true,
            )
            Unit
        }
        15 -> {
            val module = target as ServiceModule
            // Builds a new client on each call from the module's store and settings.
            ServiceClient(module.store, module.settings)
        }
        16 -> {
            val provider = LoginProvider.Google
            val viewModel = target as SignInViewModel
            // The cast throws if the auth service holds a client of another type.
            val client = viewModel.authService.client as AuthClient
            // Always uses the Google provider; its factory builds a new request for each launch.
            val request = provider.requestFactory.invoke()
            client.launcher.launch(request)
            Unit
        }
        17 -> {
            val value = target as KeyedValue
            // A null suffix is replaced by a newly generated identifier, so prefix "dev-" with no
            // suffix gives "dev-" plus a different id on each call.
            value.prefix + (value.suffix ?: Identifier.generate().toString())
        }
        18 -> target
        19 -> {
            val viewModel = target as WarrantyViewModel
            val event = WarrantyEvent.TERMS_AND_CONDITIONS_TAPPED
            // True when the link about to open equals the product's terms link in the current UI
            // state; this flag is tracked before the browser opens.
            val isDefaultTerms = viewModel.termsUrl == viewModel.uiState.value.details.product.terms.url
            viewModel.getWarrantyDetails.trackEvent(event, isDefaultTerms)
            viewModel.browser.open(viewModel.termsUrl)
            Unit
        }
        20 -> formatForDisplay((target as DisplayItem).value)
        21 -> (target as RemoteChildLockContent).texts.text(TextKey("Hob_Remote_ChildLock_Body"))
        22 -> (target as UnlockChildLockContent).texts.text(TextKey("StatusPeacockHob_UnlockChildLock_Body"))
        23 -> MarkerState(position = target as LatLng)
        24 -> applianceContent(ApplianceType.TumbleDryer, (target as DryerState).applianceId, null)
        25 -> {
            (target as SnackbarHostState).currentSnackbarData?.dismiss()
            Unit
        }
        26 -> {
            (target as ConfirmableItem).onConfirm.invoke()
            true
        }
        27 -> {
            (target as DefaultPageSelector).select(0)
            Unit
        }
        28 -> {
            (target as SyncTrigger).trigger()
            Unit
        }
        else -> (target as ItemCollection).items.size
    }
}
