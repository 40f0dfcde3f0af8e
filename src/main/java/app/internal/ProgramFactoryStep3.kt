package app.internal

import app.connectivity2.LabelResolver
import app.display.InfoSheet
import appliance.state.LockState
import appliance.state.MelroZa

/**
 * The interstitials of a care appliance kind (the shape that
 * app/care/CareWasherDryerResources.kt calls, beside [ProgramFactoryStep] and
 * [ProgramFactoryStep2]): the one for its status and alarm, and the default one.
 */
interface ProgramFactoryStep3 {
    fun createInterstitial(
        pnc: String,
        status: MelroZa,
        texts: LabelResolver,
        source: AlertSource,
        remote: LockState,
        data: CycleData,
    ): InfoSheet

    fun createDefault(): InfoSheet
}
