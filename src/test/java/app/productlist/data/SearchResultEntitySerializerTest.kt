/*
 * Decodes search-result pages with SearchResultEntitySerializer under the library's default Json
 * settings. It checks nested fields, a round trip, and what happens when the products list or the
 * sorts are absent. result builds one page around an optional products array, with the sorts entry
 * last so that removing it leaves valid JSON.
 */
package app.productlist.data

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchResultEntitySerializerTest {

    private val json = Json

    /**
     * One product with every nested object filled in and several nullable fields set to null, so
     * both kinds of value are decoded.
     */
    private val product = """{"isPurchasable":true,"ean":"7332543","applianceType":"HOOD","partType":"FILTER",
        "code":"9029799","modelId":"M1","name":"Carbon filter","description":"<p>Filter</p>","productUrl":"/p/9029799",
        "images":[{"altText":"front","imageType":"PRIMARY","url":"https://shop/img.png"}],
        "stock":{"stockLevel":4,"stockLevelStatus":"inStock"},
        "price":{"formattedValue":"9,50 €","value":9.5},"lowestPrice":null,"promotionalDiscountPrice":null,
        "potentialPromotions":[{"code":"P1","hasFixedPrice":false,"hasPercentageDiscount":true,"percentageDiscount":10,
            "promoMessage":"-10%","stickerDescription":"Sale"}],
        "safetyInformation":[{"imageUrl":null,"description":"Sharp edges","message":"Wear gloves"}],
        "professionalTechnician":false,"riskAssessment":"LOW","safetyWarningArticleUrl":null,
        "assemblyInstructionArticleUrl":"https://shop/assembly","measurementUnit":null,"pricePerUnit":null,
        "energyImageUrl":null,"dimensions":{"weight":300,"width":20,"height":2,"length":null,"depth":18,"color":"black"},
        "documents":[{"code":"D1","catalogId":"c","catalogVersion":"Online","mime":"application/pdf","altText":null,
            "description":"Manual","url":"/d/1","downloadUrl":"https://shop/d/1","label":"Manual","labelKey":"manual"}]}"""

    private fun result(products: String?) = buildString {
        append("""{"currentQuery":{"query":{"value":"filter:relevance"},"url":"/search?q=filter"},"freeTextSearch":"filter",""")
        append(""""isLevel2Category":false,"isReplacementPart":true,""")
        append(""""pagination":{"currentPage":0,"pageSize":20,"sort":null,"totalPages":1,"totalResults":1},""")
        // Without products the key is left out entirely rather than written as null.
        if (products != null) append(""""products":$products,""")
        // The leading comma before sorts lets refusesAPageWithoutItsSorts cut the whole entry out
        // with one replace.
        append(""""showPNC":true,"showVaccum":false,"sorts":[{"code":"relevance","name":"Relevance","selected":true}]}""")
    }

    @Test
    fun decodesASearchPageWithItsProductsAndWritesItBack() {
        val page = json.decodeFromString(SearchResultEntitySerializer, result("[$product]"))

        assertEquals("filter:relevance", page.currentQuery.query.value)
        assertTrue(page.isReplacementPart)
        assertEquals(20, page.pagination.pageSize)
        assertNull(page.pagination.sort)
        assertEquals("relevance", page.sorts.single().code)

        val item = page.products.single()
        assertEquals("9029799", item.code)
        // The stock's stockLevel and stockLevelStatus keys arrive as level and statusCode.
        assertEquals(4, item.stock.level)
        assertEquals("inStock", item.stock.statusCode)
        // With zero tolerance, 9.5 must decode exactly.
        assertEquals(9.5, item.price!!.value, 0.0)
        assertNull(item.lowestPrice)
        assertEquals(10, item.potentialPromotions!!.single().percentageDiscount)
        assertEquals("Wear gloves", item.safetyInformation!!.single().message)
        assertEquals(300, item.dimensions!!.weight)
        // A null dimension stays null rather than taking a default.
        assertNull(item.dimensions!!.length)
        assertEquals("https://shop/d/1", item.documents!!.single().downloadUrl)

        // Encoding then decoding yields an equal page, so nothing is lost or changed on the way
        // out.
        val again = json.decodeFromString(SearchResultEntitySerializer, json.encodeToString(SearchResultEntitySerializer, page))
        assertEquals(page, again)
    }

    @Test
    fun leavesOutAnEmptyProductListBothWays() {
        val page = json.decodeFromString(SearchResultEntitySerializer, result(null))

        // A missing products key decodes to an empty list.
        assertEquals(emptyList<Any>(), page.products)
        val written = json.parseToJsonElement(json.encodeToString(SearchResultEntitySerializer, page)).jsonObject
        // Writing an empty list drops the key again, so it does not appear as [].
        assertFalse("products" in written)
    }

    @Test(expected = MissingFieldException::class)
    fun refusesAPageWithoutItsSorts() {
        // The replace removes the whole sorts entry including its comma; since sorts is required,
        // decoding throws MissingFieldException.
        json.decodeFromString(SearchResultEntitySerializer, result("[]").replace(""","sorts":[{"code":"relevance","name":"Relevance","selected":true}]""", ""))
    }
}
