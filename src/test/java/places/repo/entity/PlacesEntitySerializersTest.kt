/*
 * Decodes and encodes places entities with a Json that ignores unknown keys, checking the field
 * mapping, the key names written and the required places list.
 */
package places.repo.entity

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The places API entities, read and written with the plugin serializers as the app's Json does. */
class PlacesEntitySerializersTest {

    /**
     * ignoreUnknownKeys lets the extra key inside the place pass.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun aSearchResponseIsRead() {
        val response = json.decodeFromString(
            PlacesResponse.serializer(),
            """{"places":[{"formattedAddress":"Main St 1","location":{"latitude":59.3,"longitude":18.1},
               "displayName":{"text":"Home","languageCode":"en"},"extra":true}]}""",
        )
        val place = response.places.single()
        assertEquals("Main St 1", place.formattedAddress)
        // Compared with zero tolerance, so the decoded double must equal the literal 18.1 exactly.
        assertEquals(18.1, place.location.longitude, 0.0)
        assertEquals(DisplayName("Home", "en"), place.displayName)
    }

    @Test
    fun aPlaceFeatureUsesTheWireNamesOfItsIds() {
        val place = PlaceEntity("Feature", Geometry("Point", listOf(18.1, 59.3)), Properties("p-1", null, "Home", "desc"))
        val text = json.encodeToString(PlaceEntity.serializer(), place)
        // The expected text shows that the field userID is written under the key userId, that a
        // null userId is still written, and that keys follow the constructor order.
        assertEquals(
            """{"type":"Feature","geometry":{"type":"Point","coordinates":[18.1,59.3]},"properties":{"placeId":"p-1","userId":null,"name":"Home","description":"desc"}}""",
            text,
        )
        val back = json.decodeFromString(PlaceEntity.serializer(), text)
        // Decoding the written text gives back an equal entity.
        assertEquals(place, back)
        assertNull(back.properties.userID)
        // TextQuery writes its string as it is; the comma is not split.
        assertEquals("""{"textQuery":"a,b"}""", json.encodeToString(TextQuery.serializer(), TextQuery("a,b")))
    }

    @Test(expected = MissingFieldException::class)
    fun aResponseWithoutPlacesIsRejected() {
        // An empty object lacks places, so decoding throws MissingFieldException.
        json.decodeFromString(PlacesResponse.serializer(), "{}")
    }
}
