package app.assistant2

import app.loader.PageRepository
import app.valroren.CategoryRepository
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus

/**
 * Whether a cavity of an oven runs an assisted-cooking (WelveVia) program: assisted cooking is
 * switched on ([categories]) and the program the cavity runs is one the oven's program pages
 * ([pages]) know. The program data carry no assisted-cooking mark of their own, so a known running
 * program counts.
 */
class AssistedProgramChecker(
    private val categories: CategoryRepository,
    private val pages: PageRepository,
) {
    suspend fun isWelveVia(oven: OvenStatus, cavity: OvenCavity): Boolean {
        if (!categories.isEnabled()) return false
        return pages.fetchByUrl(oven, cavity)?.isSuccess == true
    }
}
