/*
 * Composes a PreferenceActionLambda under a Robolectric Compose rule and counts the nodes that
 * carry the withdraw text. The account state and ActionViewModel come from the global Koin through
 * KoinPlatform, and stopKoin clears that Koin after each test. AndroidKeyStoreForTests.install()
 * runs in init, before the compose rule is created.
 */
package app.contact.preferences

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.connectivity2.LogTag
import app.viewmodel2.FlowViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.ComposeUiTest

/** The recomposition of the consents section of the contact preferences (class id 1). */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
class PreferenceActionLambdaTest {

    init {
        AndroidKeyStoreForTests.install()
    }

    @get:Rule
    val composeRule = createComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun classIdOneDrawsTheConsentsSectionWithTheWithdrawText() {
        val koin = KoinPlatform.getKoin()
        val account = (koin.get<FlowViewModel>().getState() as AppState).coreState.accountState
        // The final 1 is the class id that selects the consents section; the two addresses are
        // passed through unchanged.
        val body = PreferenceActionLambda(LogTag(), mutableStateOf(emptyList<String>()), "https://privacy.example",
            "https://group.example", account, koin.get<ActionViewModel>(), 0, 1)
        composeRule.setContent { body.invoke(currentComposer, 0) }
        // With substring = true, any node whose text contains Consents_Withdraw counts, and
        // exactly one must be drawn.
        assertEquals(1, composeRule.onAllNodesWithText("Consents_Withdraw", substring = true).fetchSemanticsNodes().size)
    }
}
