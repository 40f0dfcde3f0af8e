package app.feedback6

import androidx.lifecycle.ViewModel
import app.config8.Dispatcher
import app.navigation13.ReservedDestinationFive
import com.ixretra.oneapp.care.appliance.feed.domain.usecases.UserFeedbackUseCase

/** View model of the care feedback survey. */
class SurveyViewModel(
    val dispatcher: Dispatcher,
    val destinations: ReservedDestinationFive,
    val userFeedbackUseCase: UserFeedbackUseCase,
) : ViewModel()
