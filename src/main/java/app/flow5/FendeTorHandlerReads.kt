package app.flow5

import app.dish.fendetor.SaveFendeTorUseCase
import app.wellbeing.reducer.State
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.IsFendeTorSupported
import kotlinx.coroutines.flow.StateFlow

// The reads FendeTorSupportCollector makes of its handler, under the names it reads them by.

/** The app's state flow, from which the selected appliance is read. */
internal fun FendeTorFlowHandler.selectionFlow(): StateFlow<State> = config.stateFlow

/** The check whether the appliance offers the FendeTor setting. */
internal val FendeTorFlowHandler.fendeTorSupport: IsFendeTorSupported get() = isFendeTorSupported

/** The source of the appliance's FendeTor values. */
internal val FendeTorFlowHandler.fendeTorRepository: SaveFendeTorUseCase get() = saveFendeTor
