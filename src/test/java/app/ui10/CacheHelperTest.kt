/*
 * Tests toProductModel, which turns the shop's ProductDetailsResponseEntity into the product
 * screen's model. It capitalises the name and description and builds the top image from the first
 * image. It maps stock and risk strings to enums. It builds the price section from the promotions
 * and the measurement unit.
 */
package app.ui10

import app.pricing.PriceSection
import app.pricing.PriceSectionDiscount
import app.pricing.PriceSectionPricePerUnit
import app.pricing.QuantityUnit
import app.product.StockLevel
import app.product.StockLevelStatus
import app.productdetails.entity.ImageEntity
import app.productdetails.entity.PriceEntity
import app.productdetails.entity.ProductDetailsResponseEntity
import app.productdetails.entity.PromotionEntity
import app.productdetails.entity.Stock
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the shop's product details (what ProductRepository receives) become the product screen's model. */
class CacheHelperTest {

    /**
     * Only the price text reaches the model here, so the number is left at 0.0.
     */
    private fun price(text: String) = PriceEntity(text, 0.0)

    /**
     * The product varies only by promotion, the first image's path and the measurement unit. The
     * first of its two images is the one expected on screen.
     */
    private fun product(
        promotion: PromotionEntity? = null,
        imageUrl: String = "/medias/filter.jpg",
        unit: String? = null,
    ) = ProductDetailsResponseEntity(
        isPurchasable = true, ean = "4001", applianceType = "HOOD", partType = "FILTER", code = "P-1",
        modelId = "M-1", name = "carbon filter", description = "fits most hoods", productUrl = "https://shop/p-1",
        images = listOf(ImageEntity("Filter", "PRIMARY", imageUrl), ImageEntity("Other", null, "/other.jpg")),
        stock = Stock(4, "lowStock"), price = price("49,00 €"), lowestPrice = price("39,00 €"),
        promotionalDiscountPrice = price("29,00 €"), potentialPromotions = listOfNotNull(promotion),
        safetyInformation = null, professionalTechnician = null, riskAssessment = "MediumLow",
        safetyWarningArticleUrl = null, assemblyInstructionArticleUrl = null, measurementUnit = unit,
        pricePerUnit = price("9,80 €/l"), energyImageUrl = null, dimensions = null, documents = null,
    )

    @Test
    fun mapsAProductWithoutPromotionAtItsRegularPrice() {
        // Unit "liquid" maps to QuantityUnit.Liquid for the unit price.
        val model = product(unit = "liquid").toProductModel()
        // The first letter is capitalised and the rest is kept.
        assertEquals("Carbon filter", model.name)
        assertEquals("Fits most hoods", model.description)
        // A path from the shop gets the shop's address; only the first image is used.
        assertEquals("https://shop-api.brandshop.example/medias/filter.jpg", model.topImage)
        assertEquals("Filter", model.contentDescription)
        // "lowStock" maps to LowStock.
        assertEquals(StockLevelStatus.LowStock, model.stockLevelStatus)
        // Risk "MediumLow" maps to StockLevel.MediumLow.
        assertEquals(StockLevel.MediumLow, model.riskLevel)
        // With no promotion: the regular price, the unit price, and no discount block.
        assertEquals(PriceSection("49,00 €", PriceSectionPricePerUnit(QuantityUnit.Liquid, "9,80 €/l"), null), model.priceSection)
        // No promotion gives an empty promo code rather than null.
        assertEquals("", model.promoCode)
        // Null safety information becomes an empty list.
        assertEquals(emptyList<Any>(), model.safetyInformation)
        // A full address is kept, and a unit the shop does not price by gives no unit price.
        val other = product(imageUrl = "https://cdn.brandshop.example/a.jpg", unit = "kg").toProductModel()
        assertEquals("https://cdn.brandshop.example/a.jpg", other.topImage)
        // "kg" gives no unit price.
        assertEquals(null, other.priceSection.pricePerUnit)
    }

    @Test
    fun aPromotionShowsTheDiscountedPriceAndAPercentageItsDiscount() {
        // A percentage promotion: 20, with both flags null.
        val percent = product(PromotionEntity("PROMO20", null, null, 20, "Save now", "-20")).toProductModel()
        assertEquals(
            PriceSection("29,00 €", null, PriceSectionDiscount("39,00 €", "49,00 €", "-20%", null)),
            percent.priceSection,
        )
        // The promotion's code and title are passed through to the model.
        assertEquals("PROMO20", percent.promoCode)
        assertEquals("Save now", percent.promoTitle)
        // A fixed price wins over a percentage and shows no discount block.
        val fixed = product(PromotionEntity("FIX", true, true, 20, "Fixed", "")).toProductModel()
        assertEquals(PriceSection("29,00 €", null, null), fixed.priceSection)
        // A promotion with neither gives the regular price.
        assertEquals("49,00 €", product(PromotionEntity("NONE", false, false, 0, "", "")).toProductModel().priceSection.price)
    }
}
