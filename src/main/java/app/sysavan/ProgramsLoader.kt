/*
 * Runs the view model's startup steps in order: load programs, load the node, mark PROGRAMS_LIST
 * complete only when applianceId is non-null, then start the session.
 */
package app.sysavan

import appliance.cooking.ui.OnboardingStep
import kotlinx.coroutines.CoroutineScope

class ProgramsLoader(@JvmField val owner: WelveViaProgramsV2ViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.loadProgramsIfNeeded()
        owner.loadNodeIfNeeded()
        owner.applianceId?.let { owner.repository.completeStep(it, OnboardingStep.PROGRAMS_LIST) }
        owner.session.start()
    }
}
