/*
 * Decodes a nested FAQ body and walks down to a question. It checks that null lists at the
 * category and question levels stay null, then encodes and decodes the value again and compares
 * the result for equality.
 */
package app.serial

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The FAQ service's list: types, their categories and the categories' questions, any level possibly null. */
class FaqEntitiesSerializationTest {

    /**
     * ignoreUnknownKeys lets the body carry fields the entities don't declare without failing the
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsTheNestedListDownToTheQuestions() {
        val body = """{"tenantName":"ixretra","typeDTOs":[
            {"id":1,"type":"APPLIANCE","name":"Ovens","categoryDTOs":[
              {"id":10,"name":"Cleaning","questionDTOs":[
                {"id":100,"questionText":"How?","currentAnswerText":"Like this.","createdAt":"2024-03-01T10:00:00Z"}]},
              {"id":11,"name":"Empty","questionDTOs":null}]},
            {"id":2,"type":"APP","name":null,"categoryDTOs":null}]}"""

        val list = json.decodeFromString(FAQListResponseEntity.serializer(), body)

        val ovens = list.typeDTOs!![0]
        val question = ovens.categoryDTOs!![0].questionDTOs!!.single()
        assertEquals("ixretra", list.tenantName)
        assertEquals("Like this.", question.currentAnswerText)
        // The date stays the text the service sent.
        assertEquals("2024-03-01T10:00:00Z", question.createdAt)
        // A null questionDTOs decodes as null, not as an empty list.
        assertNull(ovens.categoryDTOs!![1].questionDTOs)
        assertNull(list.typeDTOs!![1].categoryDTOs)
        // The round trip must give an equal value, so nothing that was read is dropped or changed
        // on writing.
        assertEquals(list, json.decodeFromString(FAQListResponseEntity.serializer(), json.encodeToString(FAQListResponseEntity.serializer(), list)))
    }
}
