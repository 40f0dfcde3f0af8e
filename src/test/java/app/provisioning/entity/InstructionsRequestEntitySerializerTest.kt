/*
 * Encodes an instructions request with its custom serializer and reads the resulting JSON tree.
 * The tree has a top-level locale and a nested id object holding the product number under pnc and
 * the constant text "applianceId" under applianceId. Decoding the encoded text gives an equal
 * request, and decoding a body without id throws MissingFieldException.
 */
package app.provisioning.entity

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class InstructionsRequestEntitySerializerTest {

    private val json = Json

    @Test
    fun writesTheLocaleAndTheIdBlockOfTheProduct() {
        val request = InstructionsRequestEntity.createInstructionsRequest("de_DE", "914550123")

        val tree = json.parseToJsonElement(json.encodeToString(InstructionsRequestEntitySerializer, request)).jsonObject

        assertEquals("de_DE", tree["locale"]!!.jsonPrimitive.content)
        val id = tree["id"]!!.jsonObject
        assertEquals("applianceId", id["applianceId"]!!.jsonPrimitive.content)
        assertEquals("914550123", id["pnc"]!!.jsonPrimitive.content)
        assertEquals(request, json.decodeFromString(InstructionsRequestEntitySerializer, json.encodeToString(InstructionsRequestEntitySerializer, request)))
    }

    @Test(expected = MissingFieldException::class)
    fun refusesARequestWithoutItsId() {
        json.decodeFromString(InstructionsRequestEntitySerializer, """{"locale":"en_GB"}""")
    }
}
