/*
 * A view model that holds, as public properties, a dispatcher, a flow view model, the use cases
 * that get and send program personalization, and a label resolver.
 */
package personalization

import androidx.lifecycle.ViewModel
import app.config8.Dispatcher
import app.connectivity2.LabelResolver
import app.viewmodel2.FlowViewModel
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.GetProgramPersonalizationUseCase
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.SendProgramPersonalizationUseCase

/**
 * The class body is empty, so callers reach these dependencies directly.
 */
class ProgramPersonalizationViewModel(
    val dispatcher: Dispatcher,
    val flowViewModel: FlowViewModel,
    val getProgramPersonalizationUseCase: GetProgramPersonalizationUseCase,
    val sendProgramPersonalizationUseCase: SendProgramPersonalizationUseCase,
    val labelResolver: LabelResolver,
) : ViewModel()
