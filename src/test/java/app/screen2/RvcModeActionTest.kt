package app.screen2

import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The robot card's setting rows: each picks its feature and opens the half-expanded sheet. */
class RvcModeActionTest {

    private fun tap(kind: Int): Pair<List<Any?>, List<Any?>> {
        val features = mutableListOf<Any?>()
        val sheets = mutableListOf<Any?>()
        RvcModeAction({ f: Any? -> features += f }, { s: Any? -> sheets += s }, kind).invoke()
        return features to sheets
    }

    @Test
    fun eachRowChoosesItsFeatureThenOpensTheSheet() {
        val halfOpen = ModalBottomSheetState(SheetState.HalfExpanded, true)

        assertEquals(listOf(FeatureType.RVC_CLEANING_TYPE) to listOf(halfOpen), tap(0))
        assertEquals(listOf(FeatureType.RVC_VACUUM_MODE) to listOf(halfOpen), tap(1))
        assertEquals(listOf(FeatureType.RVC_MOPPING_MODE) to listOf(halfOpen), tap(2))
        // Any other row is the Midas cleaning one.
        assertEquals(listOf(FeatureType.MIDAS_CLEANING) to listOf(halfOpen), tap(7))
    }
}
