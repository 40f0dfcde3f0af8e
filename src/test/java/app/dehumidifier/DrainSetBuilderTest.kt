/*
 * Checks DrainSetBuilder.buildDrainSet against whole DehumidifierDrainSet values. The product line
 * picks the texts, and for Husky and Eagle the model string also picks the picture. Each test
 * calls the builder directly under the AppContextRule.
 */
package app.dehumidifier

import android.app.Application
import app.product.ProductLine
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/**
 * Which tank picture and texts the "empty the tank" card shows for each product line. Texts come
 * from the key table, whose entries hold their own key names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrainSetBuilderTest {

    private val builder = DrainSetBuilder()

    @get:Rule
    val context = AppContextRule()

    @Test
    fun dehumidifiersShowTheBucketTexts() {
        // Beaver with no model at all gives the bucket header and body, so this line does not need
        // a model string.
        assertEquals(
            DehumidifierDrainSet("DH_DolomiteRainer_DrainTank", "Feed_Dehum_DrainBucket_Header", "DrainBucket_Body"),
            builder.buildDrainSet(ProductLine.Beaver, null),
        )
    }

    @Test
    fun huskyAndEagleShowTheAirConditionerTankAndTheDa50PictureForDa50Models() {
        // This DA50 model string selects the DH_HuskyDA_TankFull picture, alongside the
        // air-conditioner header and the emptying steps.
        val da50 = builder.buildDrainSet(ProductLine.Husky, "DA50PTWITHPUMP")
        assertEquals(
            DehumidifierDrainSet("DH_HuskyDA_TankFull", "Feed_AC_DrainTank_Header", "Air_EmptyWaterTank_Steps"),
            da50,
        )
        // A non-DA50 model on Eagle falls back to the shared Eagle/Husky picture. Only the image
        // token is compared here.
        assertEquals("DH_Eagle_Husky_TankFull", builder.buildDrainSet(ProductLine.Eagle, "OTHER").drainTankImageToken)
    }

    @Test
    fun otherLinesShowNothing() {
        // A line with no drain card still gets a set, holding three empty strings.
        assertEquals(DehumidifierDrainSet("", "", ""), builder.buildDrainSet(ProductLine.Daiane, null))
    }
}
