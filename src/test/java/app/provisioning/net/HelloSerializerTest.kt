package app.provisioning.net

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The appliance module's answer to the setup's first hello: the module's own key names. */
class HelloSerializerTest {

    private val json = Json

    @Test
    fun readsTheModulesKeyNames() {
        val hello = json.decodeFromString(
            HelloSerializer,
            """{"result":"OK","protocolVersion":"2","name":"NIU-1","pncId":"911123456",
               "VmNo_NIU":"3.1.0","uar_support":"1","ap_start":"auto","ota_types":"niu,mcu","ERROR_CODE":null}""",
        )

        assertEquals(
            HelloResponse("OK", null, null, "2", "NIU-1", "911123456", "3.1.0", "1", "auto", "niu,mcu"),
            hello,
        )
        assertNull(hello.errorCode)
        // Written back under the same names, leaving out what is not set.
        assertEquals(
            """{"result":"FAIL","ERROR_CODE":"E2","VmNo_NIU":"3.1.0"}""",
            json.encodeToString(HelloSerializer, HelloResponse("FAIL", errorCode = "E2", niuVersion = "3.1.0")),
        )
    }

    @Test(expected = MissingFieldException::class)
    fun anAnswerWithoutResultIsRefused() {
        json.decodeFromString(HelloSerializer, """{"name":"NIU-1","protocolVersion":"2"}""")
    }
}
