/*
 * Decodes the feed layout tree from the root's layouts through a card view's macro components and
 * payloads down to FeedLayoutDataEntity. Wire keys are capitalised and sometimes differ from the
 * property names (Macrocomponents, Datapoints, FromDate, ListAction). It also checks that layout
 * data encodes back to an equal entity.
 */
package feed.entity2

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The feed's card layouts as the feed service sends them, down to a payload's layout data. */
class FeedLayoutRootEntityTest {

    /**
     * The Json skips unknown keys, so extra service fields would not fail the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A layout data object that sets every key; the null entry in DataMapping checks that list
     * elements may themselves be null.
     */
    private val data = """{"StringKey":"Feed_Card_Title","DataMapping":[{"NameInTranslatableText":"name","NameInData":"applianceName"},null],
        "Url":null,"IconType":"token","IconImageUrl":null,"IconNumber":3,"Action":"navigate","WebShopUrlName":null,
        "ExternalUrl":null,"UserInstructionType":null,"FaqType":null,"VariableToReset":null,"PageToNavigateTo":"care",
        "Text":null,"Icon":null,"ListAction":null,
        "Datapoints":[{"Index":0,"Label":{"Type":"text","Text":null,"FlagVariable":null},"GraphDataPoint":"12"}],
        "GraphTitle":null,"FromDate":null,"ToDate":null,"AltText":"Title","ShapeIconToken":"circle","ShapeIconMirror":true}"""

    /**
     * One layout holding one Header macro component with one Text payload, whose data is the
     * object above; ExtendedView is null.
     */
    private val root = """{"crc32Hash":"abc","layouts":[{"FeedType":"CareTip","DataVersion":"2",
        "CardView":{"Macrocomponents":[{"Type":"Header","ComponentVersion":"1","Index":0,
          "Payloads":[{"Type":"Text","Name":"title","Index":0,"Data":$data}]}]},
        "ExtendedView":null}]}"""

    @Test
    fun decodesACardLayoutDownToItsPayloadData() {
        // Lists and their elements are nullable at every level, hence the chained !!.
        val layout = json.decodeFromString(FeedLayoutRootEntity.serializer(), root).layouts!!.single()!!
        assertEquals("CareTip", layout.feedType)
        assertNull(layout.extendedView)

        val payload = layout.cardView!!.macroComponents!!.single()!!.payloads!!.single()!!
        assertEquals("title", payload.name)
        val layoutData = payload.data!!
        assertEquals("Feed_Card_Title", layoutData.stringKey)
        assertEquals("applianceName", layoutData.dataMapping!!.first()!!.nameInData)
        // The null mapping entry is kept in place rather than dropped, so the list still has two
        // elements.
        assertNull(layoutData.dataMapping!![1])
        assertEquals(3, layoutData.iconNumber)
        assertEquals("care", layoutData.pageToNavigateTo)
        // A data point's value stays the string "12" and is not parsed.
        assertEquals("12", layoutData.dataPoints!!.single()!!.graphDataPoint)
        assertEquals("text", layoutData.dataPoints!!.single()!!.label!!.type)
        assertEquals(true, layoutData.shapeIconMirror)
    }

    @Test
    fun layoutDataSurvivesARoundTrip() {
        val layoutData = json.decodeFromString(FeedLayoutDataEntity.serializer(), data)
        val text = json.encodeToString(FeedLayoutDataEntity.serializer(), layoutData)
        // Every key is written, nulls included, under the service's names.
        assertEquals(true, text.contains("\"Url\":null"))
        // Decoding the encoded text must give an entity equal to the first decode.
        assertEquals(layoutData, json.decodeFromString(FeedLayoutDataEntity.serializer(), text))
    }
}
