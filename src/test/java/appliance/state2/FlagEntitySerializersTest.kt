/*
 * Checks three single-field bodies through their serializer objects. Encoding writes just the one
 * key, and decoding reads it while skipping extra keys. A body without the key throws
 * MissingFieldException.
 */
package appliance.state2

import appliance.household.HouseholdAppliance
import appliance.household.HouseholdApplianceSerializer
import appliance.oven.OtaState
import appliance.oven.OtaStateSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The one-field bodies the cloud takes and sends: a subscription switched on or off, whether the
 * user owns a household appliance, an oven's firmware update state.
 */
class FlagEntitySerializersTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun writesAndReadsTheSingleField() {
        // The encoded text holds exactly one key, so the field's name on the wire is "enabled".
        assertEquals("""{"enabled":true}""", json.encodeToString(ChangeStateEntitySerializer, ChangeStateEntity(true)))
        assertEquals(ChangeStateEntity(false), json.decodeFromString(ChangeStateEntitySerializer, """{"enabled":false}"""))
        // The first value, 1, does not come from this JSON, which sets only isOwner; the unknown
        // "x" is skipped.
        assertEquals(HouseholdAppliance(1, true), json.decodeFromString(HouseholdApplianceSerializer, """{"isOwner":true,"x":0}"""))
        assertEquals(OtaState("IDLE"), json.decodeFromString(OtaStateSerializer, """{"otaState":"IDLE"}"""))
    }

    @Test
    fun theFieldIsRequired() {
        // None of the three fields has a default, so an empty object fails instead of giving a
        // default value.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(ChangeStateEntitySerializer, "{}") }
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(HouseholdApplianceSerializer, "{}") }
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(OtaStateSerializer, "{}") }
    }
}
