package app.faq2

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The FAQ service's version 3 request and answer, as they travel. */
class FaqEntitiesV3Test {

    @Test
    fun theRequestUsesCapitalisedKeys() {
        val request = FAQRequestEntityV3("en-GB", FAQRequestIdEntityV3(IdentifierType.PNC.serialName, "914550001"))
        assertEquals(
            """{"Locale":"en-GB","Id":{"Type":"pnc","Value":"914550001"}}""",
            Json.encodeToString(FAQRequestEntityV3Serializer, request),
        )
    }

    @Test
    fun theAnswerIsReadIntoCategoriesQuestionsAndAnswers() {
        val text = """{"tenantName":"t","categoryDTOs":[{"categoryText":"Cleaning","id":"c1","index":2,
            "questionDTOs":[{"questionText":"How?","id":"q1","index":0,"answerDTOs":[{"answerText":"Rinse.","id":"a1"}]},
                            {"questionText":"Why?","id":"q2","index":1,"answerDTOs":[]}]}]}"""
        val response = Json.decodeFromString(FAQResponseEntityV3Serializer, text)
        assertEquals(
            FAQResponseEntityV3("t", listOf(FAQCategoryEntityV3("Cleaning", "c1", 2, listOf(
                FAQQuestionEntityV3("How?", "q1", 0, listOf(FAQAnswerEntityV3("Rinse.", "a1"))),
                FAQQuestionEntityV3("Why?", "q2", 1, emptyList()),
            )))),
            response,
        )
    }
}
