package app.ui11

import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableStateFlow

/** The app store's state holder ([FlowViewModel.stateFlow]), under the name the rename screen reads. */
val FlowViewModel.mutableState: MutableStateFlow<State>
    get() = stateFlow

/** The navigation job as the effect that runs it. */
fun app.evsatec.EvsaTecNavigationJob.asEffect(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { this@asEffect() }
