/*
 * Runs ClothingRepository from the app's Koin graph against a local HTTP server at the base URL.
 * Its one handler under /care-advisor/ records each decoded path and query and answers with the
 * status and body the test set. Each test sets status and body first, calls one fetch method, and
 * then checks the parsed result and, where it matters, the exact request sent.
 */
package app.advisor.network

import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.respondJson
import testsupport.ServerAtBaseUrl

/**
 * The care advisor's steps, asked of the advisor service (a local server at the base address
 * setting) through the repository that the app's Koin builds.
 */
@RunWith(RobolectricTestRunner::class)
class ClothingRepositoryTest {

    @get:Rule
    val server = ServerAtBaseUrl()
    private val queries = mutableListOf<String>()
    private var status = 200
    private var body = ""

    @Before
    fun start() {
        server.handle("/care-advisor/") { exchange ->
            queries += URLDecoder.decode(exchange.requestURI.rawPath + "?" + exchange.requestURI.rawQuery, "UTF-8")
            exchange.respondJson(status, body)
        }
    }

    private fun repository(): ClothingRepository = GlobalContext.get().get()

    @Test
    fun colorsOfferedForATypeLeaveOutUnknownIdsAndTheQueryCarriesTheChoices() = runBlocking {
        body = """{"caType":"CA","selection":{"items":["DARKS",null,"PLAID","WHITES"]}}"""

        val colors = repository().fetchClothingColors("914_123:abc", ClothingType.DENIM)

        // The null and PLAID items are dropped, which leaves DARKS and WHITES in the order the
        // service sent them.
        assertEquals(listOf(CallContext.DARKS, CallContext.WHITES), colors.data)
        // The appliance id before ":" is split at "_" into pnc and elc; the type is the textile choice.
        assertEquals(
            "/care-advisor/api/v2/searchType/CA/?machines=[{\"pnc\":\"914\",\"elc\":\"123\"}]&treeId=CA&treeVersion=CA" +
                "&selections=[{\"choices\":[\"DENIM\"],\"selectionName\":\"stlTextile\"}]",
            queries.single(),
        )
    }

    @Test
    fun suggestedSettingsAreReadFromTheMachineCommandsUserSelections() = runBlocking {
        // The second machine command has an empty computedPatch and adds no settings. The number
        // 1200 is read back as the string "1200".
        body = """{"results":[{"outputs":[{"machineCommands":[{"computedPatch":{"stateUpdatePatchMap":
            {"userSelections":{"temperature":"40","spinSpeed":1200}}}},{"computedPatch":{}}]}]}]}"""

        val settings = repository().fetchSuggestedSettings("914_123", ClothingType.WOOL, CallContext.DARKS, null)

        assertEquals(
            listOf("temperature" to "40", "spinSpeed" to "1200"),
            settings.data!!.map { it.settingName to it.settingValue },
        )
        assertEquals(true, queries.single().startsWith("/care-advisor/api/v2/suggestedSettings/CA/?machines="))
    }

    @Test
    fun aServiceErrorIsAFailureWithoutData() = runBlocking {
        // A 500 with an error body must give success false and null data, rather than throwing out
        // of the call.
        status = 500
        body = """{"code":5001,"error":"advisor_down","message":"Server error","detail":"down"}"""

        val dirtiness = repository().fetchClothingDirtiness("914_123", ClothingType.WOOL, CallContext.DARKS)

        assertFalse(dirtiness.success)
        assertNull(dirtiness.data)
    }
}
