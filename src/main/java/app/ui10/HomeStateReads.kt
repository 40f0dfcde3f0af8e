package app.ui10

import app.care.debugmenu.AppState
import app.home.HomeState
import app.viewmodel2.FlowViewModel
import org.koin.core.context.GlobalContext

/** Whether the account has appliances (the app store's list of them is not empty), as the home screen's state answers it. */
val HomeState.hasAppliances: Boolean
    get() {
        val state = GlobalContext.get().get<FlowViewModel>().state.value as? AppState ?: return false
        return !state.coreState.applianceListState.appliances.isNullOrEmpty()
    }
