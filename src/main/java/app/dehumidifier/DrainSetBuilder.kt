/*
 * Maps a dehumidifier's product line or model code to the image tokens and localized text that the
 * drain screens show. buildDrainSet picks one tank image plus a header and body by ProductLine
 * enum value. buildDrainHighlight instead matches the upper-cased model string on the Appliance
 * against each ProductLine code and returns a highlight image with two DrainStep entries. Both
 * methods resolve display text through ResourceStrings.getString2, using keys from Keys.keyOf or
 * DrainMode's key properties. For Husky and Eagle, both swap image tokens on whether ProductType2
 * reports a DA50 model.
 */
package app.dehumidifier

import app.api.Keys
import app.appliance.model.Appliance
import app.connectivity2.ResourceStrings
import app.product.ProductLine
import wellbeing.DrainMode
import wellbeing.DrainStep
import wellbeing.ProductType2
import wellbeing.WellbeingDehumidifierDrainInstructions
import oneapp.border.Brand2
import java.util.Locale

/**
 * Keeps no fields, so each call depends only on its arguments and the string resources at that
 * moment.
 */
class DrainSetBuilder {

    /**
     * The text is looked up on every call rather than cached. Product lines with no branch fall to
     * the else branch and get three empty strings.
     */
    fun buildDrainSet(project: ProductLine, modelNumber: String?): DehumidifierDrainSet {
        return when (project) {
            // Ali, Dolomite and Beaver share one tank image and the bucket header and body keys.
            ProductLine.Ali, ProductLine.Dolomite, ProductLine.Beaver -> DehumidifierDrainSet(
                "DH_DolomiteRainer_DrainTank",
                ResourceStrings.getString2(Keys.keyOf("Feed_Dehum_DrainBucket_Header")),
                ResourceStrings.getString2(Keys.keyOf("DrainBucket_Body"))
            )
            // Uses the same text keys as the Dolomite group and differs only in the image token.
            ProductLine.BlackHills -> DehumidifierDrainSet(
                "DH_BlackHills_DrainTank",
                ResourceStrings.getString2(Keys.keyOf("Feed_Dehum_DrainBucket_Header")),
                ResourceStrings.getString2(Keys.keyOf("DrainBucket_Body"))
            )
            // modelNumber matters only here. A DA50 result from ProductType2 selects the HuskyDA
            // image, and any other result selects the shared Eagle and Husky image.
            ProductLine.Husky, ProductLine.Eagle -> DehumidifierDrainSet(
                if (ProductType2.Companion.fromString(modelNumber).isDa50Model()) "DH_HuskyDA_TankFull" else "DH_Eagle_Husky_TankFull",
                ResourceStrings.getString2(Keys.keyOf("Feed_AC_DrainTank_Header")),
                ResourceStrings.getString2(Keys.keyOf("Air_EmptyWaterTank_Steps"))
            )
            // Pairs the AC tank header with the water-tank steps text, the same keys the Husky and
            // Eagle branch uses.
            ProductLine.Yushan -> DehumidifierDrainSet(
                "DH_Yushan_TankFull",
                ResourceStrings.getString2(Keys.keyOf("Feed_AC_DrainTank_Header")),
                ResourceStrings.getString2(Keys.keyOf("Air_EmptyWaterTank_Steps"))
            )
            else -> DehumidifierDrainSet("", "", "")
        }
    }

    // Chooses the drain instructions by the appliance's upper-cased model code
    fun buildDrainHighlight(appliance: Appliance, brand: Brand2, drainType: DrainMode): WellbeingDehumidifierDrainInstructions {
        // Locale.ROOT keeps upper-casing free of locale-specific rules such as the Turkish dotted
        // i. A null info or model gives a null project, which only matches a code that is itself
        // null.
        val project = appliance.info?.model?.uppercase(Locale.ROOT)
        // The branches are tested top to bottom and the first matching code wins. Each result
        // lists a tank-style step first (Dry or Continuous) and the Drain step second.
        return when {
            // This branch uses named steps and omits the second constructor argument, so that
            // field keeps its default. The Yushan and Husky branches pass it positionally.
            project == ProductLine.Ali.code || project == ProductLine.Dolomite.code -> WellbeingDehumidifierDrainInstructions(
                "DH_DolomiteRainer_TankHighlight",
                steps = listOf(
                    DrainStep(
                        DrainMode.Dry,
                        ResourceStrings.getString2(DrainMode.Dry.titleKey),
                        ResourceStrings.getString2(DrainMode.Dry.headline),
                        ResourceStrings.getString2(DrainMode.Dry.descriptionKey),
                        "DH_DolomiteRainer_DrainOutlet"
                    ),
                    DrainStep(
                        DrainMode.Drain,
                        ResourceStrings.getString2(DrainMode.Drain.titleKey),
                        ResourceStrings.getString2(DrainMode.Drain.headline),
                        ResourceStrings.getString2(DrainMode.Drain.descriptionKey),
                        "DH_DolomiteRainer_DrainTank"
                    )
                )
            )
            // Beaver builds exactly the same instructions as the Ali and Dolomite branch, reusing
            // the DolomiteRainer images.
            project == ProductLine.Beaver.code -> WellbeingDehumidifierDrainInstructions(
                "DH_DolomiteRainer_TankHighlight",
                steps = listOf(
                    DrainStep(
                        DrainMode.Dry,
                        ResourceStrings.getString2(DrainMode.Dry.titleKey),
                        ResourceStrings.getString2(DrainMode.Dry.headline),
                        ResourceStrings.getString2(DrainMode.Dry.descriptionKey),
                        "DH_DolomiteRainer_DrainOutlet"
                    ),
                    DrainStep(
                        DrainMode.Drain,
                        ResourceStrings.getString2(DrainMode.Drain.titleKey),
                        ResourceStrings.getString2(DrainMode.Drain.headline),
                        ResourceStrings.getString2(DrainMode.Drain.descriptionKey),
                        "DH_DolomiteRainer_DrainTank"
                    )
                )
            )
            // The first step is Continuous rather than Dry, with its own outlet and tank images.
            project == ProductLine.BlackHills.code -> WellbeingDehumidifierDrainInstructions(
                "DH_BlackHills_TankHighlight",
                steps = listOf(
                    DrainStep(
                        DrainMode.Continuous,
                        ResourceStrings.getString2(DrainMode.Continuous.titleKey),
                        ResourceStrings.getString2(DrainMode.Continuous.headline),
                        ResourceStrings.getString2(DrainMode.Continuous.descriptionKey),
                        "DH_BlackHills_DrainOutlet"
                    ),
                    DrainStep(
                        DrainMode.Drain,
                        ResourceStrings.getString2(DrainMode.Drain.titleKey),
                        ResourceStrings.getString2(DrainMode.Drain.headline),
                        ResourceStrings.getString2(DrainMode.Drain.descriptionKey),
                        "DH_BlackHills_DrainTank"
                    )
                )
            )
            // The second argument here is the key from Keys.keyOf, passed without a
            // ResourceStrings lookup. In the Drain step, the AC tank header key fills both the
            // title and the headline.
            project == ProductLine.Yushan.code -> WellbeingDehumidifierDrainInstructions(
                "DH_Yushan_DrainHighlight",
                Keys.keyOf("DrainInstructions_Body"),
                listOf(
                    DrainStep(
                        DrainMode.Continuous,
                        ResourceStrings.getString2(DrainMode.Continuous.titleKey),
                        ResourceStrings.getString2(DrainMode.Continuous.headline),
                        ResourceStrings.getString2(DrainMode.Continuous.descriptionKey),
                        "DH_Yushan_DrainInstruction"
                    ),
                    DrainStep(
                        DrainMode.Drain,
                        ResourceStrings.getString2(Keys.keyOf("Feed_AC_DrainTank_Header")),
                        ResourceStrings.getString2(Keys.keyOf("Feed_AC_DrainTank_Header")),
                        ResourceStrings.getString2(Keys.keyOf("Air_EmptyWaterTank_Steps")),
                        "DH_Yushan_TankFull"
                    )
                )
            )
            // The model number is read from the appliance here, not passed in as it is for
            // buildDrainSet.
            project == ProductLine.Eagle.code || project == ProductLine.Husky.code -> {
                val model = appliance.info?.modelNumber
                // One DA50 check drives all three image tokens below, so the tank, outlet and
                // tank-full images always come from the same family.
                val isDa50 = ProductType2.Companion.fromString(model).isDa50Model()
                val drainTankImage = if (isDa50) "DH_HuskyDA_HighlightTank" else "DH_Eagle_Husky_HighlightTank"
                
                val drainOutletImage = if (isDa50) "DH_HuskyDA_DrainInstruction" else "DH_Eagle_Husky_DrainInstruction"
                
                val drainTankFullImage = if (isDa50) "DH_HuskyDA_TankFull" else "DH_Eagle_Husky_TankFull"
                
                // The Drain step's body uses the DrainBucket_Body key, whereas buildDrainSet's
                // Husky and Eagle branch uses Air_EmptyWaterTank_Steps.
                WellbeingDehumidifierDrainInstructions(
                    drainTankImage,
                    Keys.keyOf("DrainInstructions_Dehum_Body"),
                    listOf(
                        DrainStep(
                            DrainMode.Continuous,
                            ResourceStrings.getString2(DrainMode.Continuous.titleKey),
                            ResourceStrings.getString2(DrainMode.Continuous.headline),
                            ResourceStrings.getString2(DrainMode.Continuous.descriptionKey),
                            drainOutletImage
                        ),
                        DrainStep(
                            DrainMode.Drain,
                            ResourceStrings.getString2(Keys.keyOf("Feed_AC_DrainTank_Header")),
                            ResourceStrings.getString2(Keys.keyOf("Feed_AC_DrainTank_Header")),
                            ResourceStrings.getString2(Keys.keyOf("DrainBucket_Body")),
                            drainTankFullImage
                        )
                    )
                )
            }
            else -> WellbeingDehumidifierDrainInstructions()
        }
    }
}
