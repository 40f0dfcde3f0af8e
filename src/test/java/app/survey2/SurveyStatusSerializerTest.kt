package app.survey2

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A survey answer written and read under its stored type names, each name with its own values. */
class SurveyStatusSerializerTest {

    // An enum is written polymorphically only as a [type name, value] pair.
    private val json = Json { useArrayPolymorphism = true }
    private val serializer = SurveyStatusSerializer.serializer()

    @Test
    fun eachAnswerKeepsItsStoredTypeName() {
        assertEquals("""["BelnoRiaStatus","VERY_HAPPY"]""", json.encodeToString(serializer, RatingAnswer.VERY_HAPPY))
        assertEquals("""["WelveViaSurveyStatuses","THUMB_DOWN"]""", json.encodeToString(serializer, ThumbAnswer.THUMB_DOWN))
    }

    @Test
    fun storedAnswersReadBackAsTheirType() {
        assertEquals(RatingAnswer.NEUTRAL, json.decodeFromString(serializer, """["BelnoRiaStatus","NEUTRAL"]"""))
        assertEquals(ThumbAnswer.THUMB_UP, json.decodeFromString(serializer, """["WelveViaSurveyStatuses","THUMB_UP"]"""))
    }
}
