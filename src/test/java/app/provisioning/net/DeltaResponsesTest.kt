/*
 * Covers reading the Delta answers and the setup's failure types. A certificate keeps its raw data
 * whole, while its log text and describe() show only the last three characters. A connect answer
 * counts as accepted only for the exact lower-case "accepted", and it exposes version and error
 * code when present. Each failure class carries a fixed DELTAA code and a name built from its kind
 * and the call type.
 */
package app.provisioning.net

import app.ocp.CallType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the setup reads from the module's Delta answers, and how it names their failures. */
class DeltaResponsesTest {

    @Test
    fun theCertificateIsMaskedInTheLogTextButKeptWhole() {
        val certificate = Json.decodeFromString(CertificateResponse.serializer(), """{"rawData":"MIIBsecretXYZ"}""")

        assertEquals("MIIBsecretXYZ", certificate.rawData)
        assertEquals("CertificateResponse(rawData=*XYZ)", certificate.toLogString())
        assertFalse(certificate.describe().contains("secret"))
    }

    @Test
    fun onlyTheExactAcceptedResultCounts() {
        val accepted = Json.decodeFromString(DeltaConnectResponse.serializer(), """{"result":"accepted"}""")
        // "Accepted" with a capital letter is refused, so the comparison is case-sensitive.
        val refused = Json.decodeFromString(
            DeltaConnectResponse.serializer(),
            """{"result":"Accepted","version":"2","errorCode":"E17"}""",
        )

        assertTrue(accepted.isAccepted)
        assertEquals(null, accepted.errorCodeOrNull)
        assertFalse(refused.isAccepted)
        assertEquals("E17", refused.errorCodeOrNull)
        assertEquals("2", refused.versionOrNull)
    }

    @Test
    fun eachFailureKindCarriesItsCodeAndTheCallsLabel() {
        val call = CallType.DELTA_NIU_HELLO

        val errors = listOf(
            NiuCallTimeoutError(call, "no answer in 10 s", null),
            WrongJsonError(call, "unexpected token", "parse"),
            InvalidRequestError(call, "missing ssid"),
            NiuCallFailedError(call, null, null),
        )

        // The codes skip DELTAA002, which none of these four classes uses.
        assertEquals(listOf("DELTAA001", "DELTAA003", "DELTAA004", "DELTAA005"), errors.map { it.errorCode })
        // NiuCallFailedError built with two nulls is named with UNKNOWN before the call label.
        assertEquals(
            listOf(
                "NIU_CALL_TIMEOUT_DELTA_NIU_HELLO",
                "WRONG_JSON_DELTA_NIU_HELLO",
                "INVALID_REQUEST_DELTA_NIU_HELLO",
                "NIU_CALL_FAILED_UNKNOWN_DELTA_NIU_HELLO",
            ),
            errors.map { it.errorName },
        )
        // The third argument of WrongJsonError is kept and exposed as cause.
        assertEquals("parse", errors[1].cause)
    }
}
