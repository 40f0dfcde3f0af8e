/*
 * Runs Translator and DictionaryLookup against a local HTTP server rule and checks both the
 * requests they send and how they read the replies. Each request is logged as its method, URI and
 * body. Every reply takes its status and body from the mutable fields status and body. The handler
 * reads these fields when each request arrives, so setting body between two calls changes only the
 * later reply.
 */
package service

import app.translate.DictionaryLookup
import app.translate.Translator
import domain.AlexaConfig
import domain.AlexaLinkingStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.respondJson
import testsupport.ServerAtBaseUrl

/**
 * The voice-assistant linking calls of Translator and DictionaryLookup, made through the service
 * that the app's Koin (OneApp) gives them, against a local server at the base address setting.
 */
@RunWith(RobolectricTestRunner::class)
class TranslationServiceClientTest {

    @get:Rule
    val server = ServerAtBaseUrl()
    /**
     * One entry per request, in arrival order, and each test compares the whole list at its end.
     */
    private val requests = mutableListOf<String>()
    /**
     * The defaults are 200 with an empty body, so a call made before a test sets anything gets an
     * empty successful reply.
     */
    private var status = 200
    private var body = ""

    @Before
    fun start() {
        server.handle("/") { exchange ->
            val sent = exchange.requestBody.readBytes().decodeToString()
            // trim drops the trailing space when the body is empty, so a GET is logged as the
            // method and URI alone.
            requests += "${exchange.requestMethod} ${exchange.requestURI} $sent".trim()
            exchange.respondJson(status, body)
        }
    }

    @Test
    fun translatorSendsTheTextAndReadsTheLinkingStatus() = runBlocking {
        val translator = Translator()

        // The translate call is answered with the default empty body, and only its success flag is
        // checked.
        assertTrue(translator.translate("s1", "hello", "kitchen").success)
        body = """{"hasLinkedAlexaAccount":true}"""
        val linked = translator.fetchCorrection("s1", "w")

        assertTrue(linked.success)
        assertEquals(AlexaLinkingStatus(true), linked.data)
        assertEquals(
            listOf(
                """POST /translate?scenarioId=s1 {"context":"kitchen","text":"hello"}""",
                "GET /fetchLinkingStatus?scenarioId=s1&word=w",
            ),
            requests,
        )
    }

    @Test
    fun dictionaryLookupReadsTheLinkingConfiguration() = runBlocking {
        body = """{"alexaAppUrl":"https://app.example.invalid/a","lwaFallbackUrl":"https://lwa.example.invalid/b",
            "skillId":"skill-1","clientId":"client-1","skillStage":null}"""

        val config = DictionaryLookup().lookupEntry("e1")

        assertTrue(config.success)
        // The expected config has an empty string in its third position, while the only null in
        // the reply is skillStage.
        assertEquals(
            AlexaConfig("https://app.example.invalid/a", "https://lwa.example.invalid/b", "", "skill-1", "client-1"),
            config.data,
        )
        assertEquals(listOf("GET /lookupEntry?entryId=e1"), requests)
    }

    @Test
    fun aServerErrorIsAFailedResponseWithItsStatus() = runBlocking {
        // With a 404 and an error body, both clients report failure and carry the status on
        // errorResponse, and the lookup has no data.
        status = 404
        body = """{"code":4041,"error":"not_found","message":"Not found","detail":"no entry"}"""

        val word = Translator().lookupWord("s1", "w")
        val config = DictionaryLookup().lookupEntry("e1")

        assertFalse(word.success)
        assertEquals(404, word.errorResponse?.code)
        assertFalse(config.success)
        assertNull(config.data)
        assertEquals(404, config.errorResponse?.code)
    }
}
