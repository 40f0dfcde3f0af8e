package setupflow

import org.koin.core.component.KoinComponent

/** The Koin component of the setup flow's own steps (setupflow.SetupFlowCoroutine); its callers only pass it on. */
class SetupFlowComponent : KoinComponent
