/*
 * Decodes ApplianceOtaInfo and PendingUpdates with a Json that ignores unknown keys, checking the
 * field mapping, absent keys, the round trip and the lists PendingUpdates requires.
 */
package ota

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** An appliance's firmware (OTA) state as the cloud reports it: versions and pending updates. */
class ApplianceOtaInfoSerializerTest {

    /**
     * ignoreUnknownKeys lets the extra key in the first payload pass; a default Json would reject
     * it.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * One pending update shared by both tests; its four fields map in order onto PendingOta.
     */
    private val update = """{"version":"2.1.0","releaseNotesTags":["fix","speed"],"consentExpected":true,"mandatory":false}"""

    @Test
    fun decodesVersionsAndPendingUpdates() {
        val info = json.decodeFromString(
            ApplianceOtaInfo.serializer(),
            """{"applianceId":"A1","currentNiuVersion":"2.0.0","latestNiuExpectedVersion":"2.1.0",
               "minimumMandatoryNiuVersion":"1.9.0","pendingNiuUpdates":[$update],"pendingMcuUpdates":[],"extra":1}""",
        )

        assertEquals("A1", info.applianceId)
        assertEquals("2.0.0", info.currentNiuVersion)
        assertEquals("1.9.0", info.minimumMandatoryNiuVersion)
        val pending = info.pendingNiuUpdates!!.single()
        // PendingOta's fifth field has no key in the JSON and is expected as null.
        assertEquals(PendingOta("2.1.0", listOf("fix", "speed"), true, false, null), pending)
        assertEquals(emptyList<PendingOta>(), info.pendingMcuUpdates)
        // Keys that were not sent stay null, and null keys are not written back.
        assertNull(info.pendingBundleUpdates)
        assertNull(info.currentMcuVersion)
        val text = json.encodeToString(ApplianceOtaInfo.serializer(), info)
        assertFalse(text.contains("currentMcuVersion"))
        // Re-decoding the written text must give an equal object, so leaving null keys out loses
        // nothing.
        assertEquals(info, json.decodeFromString(ApplianceOtaInfo.serializer(), text))
    }

    @Test
    fun pendingUpdatesNeedAllThreeListsAndTellWhetherAnyIsPending() {
        val none = json.decodeFromString(
            PendingUpdates.serializer(),
            """{"pendingNiuUpdates":[],"pendingMcuUpdates":[],"pendingBundleUpdates":[]}""",
        )
        // hasPendingUpdates is false when all three lists are empty and true once any of them
        // holds an entry, here the MCU list.
        assertFalse(none.hasPendingUpdates())
        val one = json.decodeFromString(
            PendingUpdates.serializer(),
            """{"pendingNiuUpdates":[],"pendingMcuUpdates":[$update],"pendingBundleUpdates":[]}""",
        )
        assertTrue(one.hasPendingUpdates())
        assertEquals("2.1.0", one.pendingMcuUpdates.single().version)
    }

    @Test(expected = MissingFieldException::class)
    fun pendingUpdatesWithoutTheBundleListAreRefused() {
        // The bundle list is missing, so decoding must throw even though the other two lists are
        // present.
        json.decodeFromString(PendingUpdates.serializer(), """{"pendingNiuUpdates":[],"pendingMcuUpdates":[]}""")
    }
}
