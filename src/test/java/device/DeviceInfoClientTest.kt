package device

import app.support.Failure
import appliance.oven.CavityUnknownKind
import appliance.oven.WelveViaProgramV2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testsupport.LocalServer
import testsupport.respondJson
import org.junit.Rule
import testsupport.ClientKoin

/**
 * Assisted cooking's program details (GET /observeProgram/{id}/{name}) against a local server: the
 * program is read by name (an oven program of that name, else an assisted cooking program), and a
 * missing program is a failure.
 */
class DeviceInfoClientTest {

    private val server = LocalServer()
    private var status = 200
    private var body = ""

    @get:Rule
    val koin = ClientKoin()

    @Before
    fun setUp() {
        server.handle("/") { it.respondJson(status, body) }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun program(name: String) = runBlocking { DeviceInfoClient(server.authApiClient()).observeProgram("ov-1", name).first() }

    @Test
    fun readsTheProgramByItsName() {
        body = """{"program":"BAKE","affectedCapabilities":[]}"""
        assertEquals(CavityUnknownKind.BAKE, program("BAKE")?.get()?.targetDurationEntry)
        body = """{"program":"ROAST_BEEF","affectedCapabilities":[]}"""
        assertEquals(WelveViaProgramV2("ROAST_BEEF"), program("ROAST_BEEF")?.get()?.targetDurationEntry)
    }

    @Test
    fun aMissingProgramIsAFailure() {
        status = 404
        body = """{"message":"No program"}"""
        assertTrue(program("NONE") is Failure<*>)
    }
}
