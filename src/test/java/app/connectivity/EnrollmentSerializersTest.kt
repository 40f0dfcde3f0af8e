/*
 * Round-trips PendingEnrollmentList and ApplianceList through plain kotlinx.serialization Json
 * with their explicit serializers, pinning the exact JSON text. It also fixes two rules of those
 * serializers: an empty list is left out when writing and an absent field reads back as an empty
 * list, while the per-item serializers refuse an object that lacks a required field with
 * MissingFieldException.
 */
package app.connectivity

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The stored forms of the enrolment store's lists: pending enrolments and onboarded appliances. */
class EnrollmentSerializersTest {

    private val pending = PendingEnrollmentData("A1", "Oven", LocalDateTime(2026, 12, 14, 9, 30))

    @Test
    fun pendingEnrollmentsRoundTrip() {
        val list = PendingEnrollmentList(listOf(pending))
        val text = Json.encodeToString(PendingEnrollmentListSerializer, list)
        // The expected text fixes the field names and their order; createdAt is written without
        // seconds because they are zero.
        assertEquals(
            """{"enrollmentList":[{"applianceId":"A1","defaultName":"Oven","createdAt":"2026-12-14T09:30"}]}""",
            text,
        )
        assertEquals(list, Json.decodeFromString(PendingEnrollmentListSerializer, text))
    }

    @Test
    fun anAbsentListReadsAsEmptyAndAnEmptyListIsLeftOut() {
        // Absent and empty are interchangeable in both directions, so a stored "{}" and a stored
        // empty list load the same.
        assertEquals(emptyList<PendingEnrollmentData>(), Json.decodeFromString(PendingEnrollmentListSerializer, "{}").enrollmentList)
        assertEquals("{}", Json.encodeToString(PendingEnrollmentListSerializer, PendingEnrollmentList()))
        assertEquals("{}", Json.encodeToString(ApplianceListSerializer, ApplianceList()))
    }

    @Test
    fun onboardedAppliancesRoundTrip() {
        val list = ApplianceList(listOf(OnboardedAJAppliance("A1", "AJ-7", 2)))
        val text = Json.encodeToString(ApplianceListSerializer, list)
        assertEquals("""{"appliances":[{"applianceId":"A1","applianceAJID":"AJ-7","retryEnrolmentAttempts":2}]}""", text)
        assertEquals(list, Json.decodeFromString(ApplianceListSerializer, text))
    }

    /**
     * retryEnrolmentAttempts has no fallback value: leaving it out fails decoding instead of
     * reading as zero.
     */
    @Test(expected = MissingFieldException::class)
    fun anOnboardedApplianceWithoutItsAttemptsIsRefused() {
        Json.decodeFromString(OnboardedAJApplianceSerializer, """{"applianceId":"A1","applianceAJID":"AJ-7"}""")
    }

    /**
     * createdAt is required in the same way, so an entry without a date cannot be loaded.
     */
    @Test(expected = MissingFieldException::class)
    fun aPendingEnrollmentWithoutItsDateIsRefused() {
        Json.decodeFromString(PendingEnrollmentDataSerializer, """{"applianceId":"A1","defaultName":"Oven"}""")
    }
}
