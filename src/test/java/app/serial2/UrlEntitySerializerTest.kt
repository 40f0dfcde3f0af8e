/*
 * Checks UrlEntity's wire names by decoding service keys into differently named properties. Absent
 * keys give null, and an empty object gives the default instance. Encoding writes only the links
 * that are set, under their wire names, and ProfileUrlEntity is checked the same way for its
 * single link.
 */
package app.serial2

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The webshop's link set of an appliance and the profile link: their wire names and what is written. */
class UrlEntitySerializerTest {

    /**
     * Without ignoreUnknownKeys, the extra "other" key below would make the decode fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsTheLinksUnderTheServiceKeys() {
        val urls = json.decodeFromString(
            UrlEntity.serializer(),
            """{"deviceInfoURL":"https://shop/info","greaseFilter_Feed":"https://shop/grease",
               "Air-purifier-filterpromo":"https://shop/promo","filter_RVC_Feed":"https://shop/rvc","other":"x"}""",
        )

        assertEquals("https://shop/info", urls.deviceInfoURL)
        // Here the wire keys differ from the property names; for example, greaseFilter_Feed fills
        // hoodGreaseFilterFeed.
        assertEquals("https://shop/grease", urls.hoodGreaseFilterFeed)
        assertEquals("https://shop/promo", urls.apFilterPromoUrl)
        assertEquals("https://shop/rvc", urls.filterRvcFeed)
        assertNull(urls.notificationURL)
        assertEquals(UrlEntity(), json.decodeFromString(UrlEntity.serializer(), "{}"))
    }

    @Test
    fun writesOnlyTheLinksThatAreSet() {
        val urls = UrlEntity(deviceCode = "D1", hoodEvsaTecFeed = "https://shop/evsa")

        val sent = json.encodeToString(UrlEntity.serializer(), urls)

        // Unset links are left out entirely rather than written as null, so the body carries just
        // two keys.
        assertEquals("""{"deviceCode":"D1","evsaTec_Feed":"https://shop/evsa"}""", sent)
        assertEquals(urls, json.decodeFromString(UrlEntity.serializer(), sent))
        assertEquals("{}", json.encodeToString(ProfileUrlEntity.serializer(), ProfileUrlEntity()))
        assertEquals(
            ProfileUrlEntity("https://account/profile"),
            json.decodeFromString(ProfileUrlEntity.serializer(), """{"profileUrl":"https://account/profile"}"""),
        )
    }
}
