/*
 * Runs the coroutine bodies directly through invokeSuspend, with a null continuation and no
 * dispatcher, and watches the Compose state they write. The state helper fills AccountFlowState
 * positionally and varies only the save-progress flag and the legal information.
 */
package app.about

import androidx.compose.runtime.mutableStateOf
import app.account2.AccountFlowState
import app.country.Country
import app.legal.LegalInformation
import app.legal.LegalInformationUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The account flow screens' effects on the flow state: a save in progress raises the screen's
 * flag, and loaded legal information is handed to the screen; otherwise nothing changes.
 */
class ShowFlagCoroutineTest {

    private fun state(saveProgress: Boolean, legal: LegalInformation?) = AccountFlowState(
        saveProgress, null, "ann@example.com", "Ann", null, "", true, null, null,
        LegalInformationUrls("", "", "", ""), legal, false, false, null, emptyList<Any>(), emptyList<Any>(), null, false, false,
    )

    @Test
    fun aSaveInProgressRaisesTheFlagAndNothingElseDoes() {
        // The flag starts false, so the false run shows that nothing else is written.
        val flag = mutableStateOf<Any?>(false)
        ShowFlagCoroutine(state(false, null), flag, null).invokeSuspend(Unit)
        assertEquals(false, flag.value)
        // The same flag state is reused, so the true it ends with comes from saveProgress.
        ShowFlagCoroutine(state(true, null), flag, null).invokeSuspend(Unit)
        assertEquals(true, flag.value)
    }

    @Test
    fun loadedLegalInformationReachesTheScreenAndMissingInformationLeavesItAsItWas() {
        val legal = LegalInformation(emptyList(), emptyList(), "Next", Country("SE"))
        // A sentinel string shows that null legal information leaves the state as it was, instead
        // of writing null.
        val shown = mutableStateOf<Any?>("before")
        ProfileLoadCoroutine(state(false, null), shown, null).invokeSuspend(Unit)
        assertEquals("before", shown.value)
        ProfileLoadCoroutine(state(false, legal), shown, null).invokeSuspend(Unit)
        // assertSame checks that the very instance from the flow state reaches the screen's state.
        assertSame(legal, shown.value)
    }
}
