/*
 * Builds the assisted cooking search view model from Koin, with its screen arguments in a
 * SavedStateHandle, and checks the navigation it publishes in sideEffects when a result is picked.
 * A GROUP node opens the programs list route in place of the search, carrying the appliance,
 * cavity, path, origin and selected program. A NAVIGATION node opens the suggested settings route.
 * Without a cavity, or for an INFO node, sideEffects keeps its default SearchNavigation.
 */
package app.welvevia.search

import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests
import welvevia.OptionKind
import welvevia.WelveViaChildNode

/** The assisted cooking search screen: where picking a result leads, built from the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class WelveViaSearchViewModelTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    /**
     * Stopping Koin after each test keeps one test's Koin context from carrying over into the
     * next.
     */
    @After
    fun stop() = stopKoin()

    private fun model(vararg args: Pair<String, String>): WelveViaSearchViewModel =
        GlobalContext.get().get { parametersOf(SavedStateHandle(mapOf(*args))) }

    /**
     * Builds a leaf node of the given kind with no children.
     */
    private fun node(kind: OptionKind, name: String) = WelveViaChildNode(type = kind, name = name, children = emptyList())

    @Test
    fun aCookingProgramOpensItsProgramsListInPlaceOfTheSearch() {
        val model = model("applianceId" to "A1", "cavityId" to "main", "welveViaSelectedProgram" to "Pizza")
        model.onItemSelected(node(OptionKind.GROUP, "Bread"))
        // Lets the main looper run the posted work before sideEffects is read.
        ShadowLooper.idleMainLooper()
        val navigation = model.sideEffects.value
        assertTrue(navigation.popCurrent)
        // The group's name becomes welveViaPath and the origin SEARCH_VIEW, while the selected
        // program is passed through unchanged from the saved state.
        assertEquals(
            "assistedCookingV2ProgramsListViewRoute?applianceId=A1&cavityId=main&welveViaPath=Bread" +
                "&welveViaViewOpenedFrom=SEARCH_VIEW&welveViaSelectedProgram=Pizza",
            navigation.route,
        )
        model.onItemSelected(node(OptionKind.NAVIGATION, "Crust"))
        // For a NAVIGATION node only the route prefix is checked.
        assertTrue(model.sideEffects.value.route.startsWith("welveViaSuggestedSettingsViewRoute?"))
    }

    @Test
    fun withoutACavityOrForOtherNodesNothingOpens() {
        val noCavity = model("applianceId" to "A1")
        noCavity.onItemSelected(node(OptionKind.GROUP, "Bread"))
        assertEquals(SearchNavigation(), noCavity.sideEffects.value)
        val model = model("applianceId" to "A1", "cavityId" to "main")
        model.onItemSelected(node(OptionKind.INFO, "Note"))
        assertEquals(SearchNavigation(), model.sideEffects.value)
    }

    @Test
    fun aBlankQueryIsShownAndFindsNothing() {
        val model = model("applianceId" to "A1", "cavityId" to "main")
        model.onSearchQueryChanged("  ")
        ShadowLooper.idleMainLooper()
        // The query is kept exactly as typed, spaces included, while the results stay empty.
        assertEquals("  ", model.uiState.value.searchQuery)
        assertEquals(emptyList<Any>(), model.uiState.value.searchResults)
    }
}
