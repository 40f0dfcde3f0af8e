/*
 * Runs ProgramAssistantRepository against a LocalServer that records each request and answers with
 * the status and body held in mutable fields. A test sets those fields before each call to
 * postProgramAdvisorStep, so each call gets the response chosen just before it. The Koin rule
 * supplies a FeatureToggleManager, and the server is stopped after each test.
 */
package app.flow4

import app.connectivity2.FeatureToggleManager
import app.model.serializable.SelectParameterOption
import app.selection.ApplianceOption
import app.selection.FullOption
import app.selection.NormalOption
import app.selection.SelectedParameters
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testsupport.LocalServer
import testsupport.respondJson
import org.junit.Rule
import testsupport.ClientKoin

/** The dishwasher program assistant's next step, asked of the cloud with the answers given so far. */
class ProgramAssistantRepositoryTest {

    private val server = LocalServer()
    /**
     * Each triple is the method and URI joined by a space, the first Authorization header (or
     * null) and the request body as text.
     */
    private val requests = mutableListOf<Triple<String, String?, String>>()
    /**
     * Together with the empty body below, this is the response until a test changes it.
     */
    private var status = 200
    private var body = ""
    private lateinit var repository: ProgramAssistantRepository

    @get:Rule
    val koin = ClientKoin { single { FeatureToggleManager() } }

    @Before
    fun setUp() {
        server.handle("/") { exchange ->
            requests += Triple(
                exchange.requestMethod + " " + exchange.requestURI,
                exchange.requestHeaders.getFirst("Authorization"),
                exchange.requestBody.readBytes().decodeToString(),
            )
            exchange.respondJson(status, body)
        }
        repository = ProgramAssistantRepository(server.authApiClient())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Serialized by name, so this map is sent as the JSON asserted in the first test.
     */
    private val answers = SelectedParameters(mapOf(ApplianceOption.LoadType to FullOption, ApplianceOption.SoilLevel to NormalOption))

    @Test
    fun postsTheAnswersByNameAndReadsTheNextQuestion() = runBlocking {
        body = """{"DishesType":["DishesOption","CookwareOption"]}"""

        val result = repository.postProgramAdvisorStep("token", "dw-1", answers)

        // single() also proves exactly one request was made.
        val (call, auth, sent) = requests.single()
        assertEquals("POST /care/api/v3/appliances/dw-1/dw-program-advisor/step-by-step", call)
        assertEquals("Bearer token", auth)
        // Keys and values are the simple names of the ApplianceOption entries and option objects.
        assertEquals("""{"LoadType":"FullOption","SoilLevel":"NormalOption"}""", sent)
        assertTrue(result.success)
        assertEquals(SelectParameterOption("DishesType", arrayListOf("DishesOption", "CookwareOption")), result.data)
    }

    @Test
    fun noContentIsAStepWithoutDataAndAFailureCarriesTheCloudsErrorCode() = runBlocking {
        // A 204 answer still counts as success, with data left null.
        status = 204
        val done = repository.postProgramAdvisorStep("token", "dw-1", answers)
        assertTrue(done.success)
        assertNull(done.data)

        status = 500
        // On a 500, the body's code field reaches errorResponse, which is not null on this
        // failure.
        body = """{"code":5001,"error":"advisor","message":"down"}"""
        val failed = repository.postProgramAdvisorStep("token", "dw-1", answers)
        assertFalse(failed.success)
        assertEquals(5001, failed.errorResponse!!.code)
    }
}
