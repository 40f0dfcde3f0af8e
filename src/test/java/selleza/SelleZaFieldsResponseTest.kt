/*
 * Decodes a one-field form response with kotlinx.serialization and checks that the JSON key
 * "mandatory" arrives as isRequired, then that encoding and decoding again yields an equal
 * response.
 */
package selleza

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SelleZaFieldsResponseTest {

    @Test
    fun theFormFieldsAreReadWithMandatoryAsTheRequiredFlag() {
        val response = Json.decodeFromString(
            SelleZaFieldsResponse.serializer(),
            """{"formFields":[{"idKey":"postalCode","mandatory":true,"billingGroup":false,"maxLength":5,"regEx":"[0-9]+","patternHint":null}]}""",
        )
        val field = response.formFields.single()
        assertEquals("postalCode", field.idKey)
        assertEquals(true, field.isRequired)
        assertEquals(5, field.maxLength)
        assertNull(field.patternHint)
        // assertEquals compares with equals, so this passes only if the response and its fields
        // compare by value and isRequired is written back under a key the decoder reads again.
        assertEquals(response, Json.decodeFromString(SelleZaFieldsResponse.serializer(), Json.encodeToString(SelleZaFieldsResponse.serializer(), response)))
    }
}
