/*
 * Decodes LegalDocumentEntity with the default Json configuration, checking that the group
 * statement may be absent while the privacy statement may not.
 */
package legal.document

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LegalDocumentEntitySerializersTest {

    @Test
    fun theGroupStatementIsOptional() {
        val full = Json.decodeFromString(
            LegalDocumentEntity.serializer(),
            """{"termsAndCondition":{"url":"t"},"dataPrivacyStatement":{"url":"p"},"ixretraGroupStatement":{"url":"g"}}""",
        )
        assertEquals("t", full.termsAndCondition.url)
        assertEquals("p", full.dataPrivacyStatement.url)
        assertEquals("g", full.ixretraGroupStatement!!.url)
        // The same document without the group statement still decodes, and that field reads null.
        assertNull(Json.decodeFromString(LegalDocumentEntity.serializer(), """{"termsAndCondition":{"url":"t"},"dataPrivacyStatement":{"url":"p"}}""").ixretraGroupStatement)
    }

    @Test(expected = MissingFieldException::class)
    fun thePrivacyStatementIsRequired() {
        // The privacy statement is absent, so decoding is expected to throw MissingFieldException.
        Json.decodeFromString(LegalDocumentEntity.serializer(), """{"termsAndCondition":{"url":"t"}}""")
    }
}
