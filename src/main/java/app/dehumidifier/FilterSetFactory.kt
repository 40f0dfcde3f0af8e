/*
 * Builds the filter-maintenance screen model for one dehumidifier filter. createFilterSet reads
 * the product line code from the appliance's calneTec project and picks a branch. The
 * single-dust-filter lines ignore the requested filter type, while Yushan, Eagle and Husky use it
 * to choose a dust or a particle set. Each branch fills a DehumidifierFilterSet from several
 * sources: plain labels from ResourceStrings, texts that embed the appliance name through the
 * injected LabelResolver, fixed image names, live filter state from the appliance, and an ordered
 * list of guide steps. Any unmatched line or type yields the default, empty set.
 */
package app.dehumidifier

import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.enummap.PurifierStatusHelper
import app.filter.FilterType
import datepicker.ComposeUtils
import oneapp.border.Brand2
import app.product.ProductLine
import wellbeing.ProductType2
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingDehumidifierFilterStepsInfo

/**
 * Holds only the label resolver, which is used for strings that take format arguments. Plain
 * labels come from ResourceStrings directly, so the factory keeps no state between calls.
 */
class FilterSetFactory (private val resources : LabelResolver) {

    /** Replaces the micrometre symbol with its screen reader label. */
    fun String.toReaderLabel() : String = this.replace("μm", ResourceStrings.getString("readerlabel_micrograms_static"))

    /**
     * Returns a new set on every call. The filterType argument matters only for Yushan, Eagle and
     * Husky. For those lines, any type other than Dust or Particle gives the default set. For
     * example, an Ali appliance asked for Particle still gets its dust set.
     */
    fun createFilterSet(dehumidifier: WellbeingDehumidifier, brand: Brand2, filterType: FilterType): DehumidifierFilterSet {

        // This is null when calneTec or its project is absent. The branch is chosen only by
        // comparing this value against each product line code in turn.
        val project = dehumidifier.calneTec?.project
        val isAli = project == ProductLine.Ali.code
        return if (isAli || project == ProductLine.Dolomite.code) {
            // ALI and Dolomite only has one filter
            val filterDescription: String = ResourceStrings.getString("FilterMaintenance_Azul_Intro")
            // filterValue is the enum name of the dust filter state, or empty when dustFilter or
            // its state is null. The guide runs clean first, then reset, and only the reset step
            // carries the Done CTA.
            DehumidifierFilterSet(
                filterTitle = ResourceStrings.getString("AirFilters_Header_Singular"),
                filterImage = "DH_DolomiteRainer_DustFilter",
                filterValue = dehumidifier.dustFilter?.dustFilterState?.name ?: "",
                filterType = FilterType.Dust,
                filterDescription = filterDescription,
                filterDescriptionReaderLabel = filterDescription.toReaderLabel(),
                cleanFilterCTA = ResourceStrings.getString("FilterMaintenance_Azul_CTA"),
                resetFilterCTA = ResourceStrings.getString("ResetFilters_CTA"),
                filterGuideSteps = listOf(
                    WellbeingDehumidifierFilterStepsInfo(
                        title = ResourceStrings.getString("CleanHumidityFilter_Step4_Title"),
                        descriptions = ComposeUtils.splitLines("FilterMaintenance_Azul_Step1"),//1,2
                        image = "DH_DolomiteRainer_CleanFilter"
                    ),
                    WellbeingDehumidifierFilterStepsInfo(
                        title = ResourceStrings.getString("ResetFilters_Singular_Header"),
                        descriptions = listOf(
                            ResourceStrings.getString("ResetFilter_FrigDehum_Appliance"), //Step 1
                            resources.getFormattedString("FilterMaintenance_Azul_Step3", dehumidifier.name), //Step 3
                        ),
                        image = "DH_DolomiteRainer_ResetFilter",
                        hasCTA = true,
                        ctaText = ResourceStrings.getString("Done_Button")
                    )
                )
            )
        } else if (project == ProductLine.Beaver.code) {
            // Beaver reuses the Dolomite/Rainer images
            val filterDescription: String = ResourceStrings.getString("FilterMaintenance_Azul_Intro")
            // Apart from the images already noted, every label and step here matches the
            // Ali/Dolomite branch, so editing one of these branches leaves the other unchanged.
            DehumidifierFilterSet(
                filterTitle = ResourceStrings.getString("AirFilters_Header_Singular"),
                filterImage = "DH_DolomiteRainer_DustFilter",
                filterValue = dehumidifier.dustFilter?.dustFilterState?.name ?: "",
                filterType = FilterType.Dust,
                filterDescription = filterDescription,
                filterDescriptionReaderLabel = filterDescription.toReaderLabel(),
                cleanFilterCTA = ResourceStrings.getString("FilterMaintenance_Azul_CTA"),
                resetFilterCTA = ResourceStrings.getString("ResetFilters_CTA"),
                filterGuideSteps = listOf(
                    WellbeingDehumidifierFilterStepsInfo(
                        title = ResourceStrings.getString("CleanHumidityFilter_Step4_Title"),
                        descriptions = ComposeUtils.splitLines("FilterMaintenance_Azul_Step1"),//1,2
                        image = "DH_DolomiteRainer_CleanFilter"
                    ),
                    WellbeingDehumidifierFilterStepsInfo(
                        title = ResourceStrings.getString("ResetFilters_Singular_Header"),
                        descriptions = listOf(
                            ResourceStrings.getString("ResetFilter_FrigDehum_Appliance"), //Step 1
                            resources.getFormattedString("FilterMaintenance_Azul_Step3", dehumidifier.name), //Step 3
                        ),
                        image = "DH_DolomiteRainer_ResetFilter",
                        hasCTA = true,
                        ctaText = ResourceStrings.getString("Done_Button")
                    )
                )
            )
        } else if (project == ProductLine.BlackHills.code) {
            val filterDescription = ResourceStrings.getString("FilterMaintenance_Azul_Intro")
            // This uses the same dust-only layout as the branches above, but with BlackHills
            // images. Its clean step text is split from the bucket clean key instead of the Azul
            // step key.
            DehumidifierFilterSet(
                filterTitle = ResourceStrings.getString("AirFilters_Header_Singular"),
                filterImage = "DH_BlackHills_DustFilter",
                filterValue = dehumidifier.dustFilter?.dustFilterState?.name ?: "",
                filterType = FilterType.Dust,
                filterDescription = filterDescription,
                filterDescriptionReaderLabel = filterDescription.toReaderLabel(),
                cleanFilterCTA = ResourceStrings.getString("FilterMaintenance_Azul_CTA"),
                resetFilterCTA = ResourceStrings.getString("ResetFilters_CTA"),
                filterGuideSteps = listOf(
                    WellbeingDehumidifierFilterStepsInfo(
                        title = ResourceStrings.getString("CleanHumidityFilter_Step4_Title"),
                        descriptions = ComposeUtils.splitLines("CleanFilter_Bucket_Body"),//1,2
                        image = "DH_BlackHills_CleanFilter"
                    ),
                    WellbeingDehumidifierFilterStepsInfo(
                        title = ResourceStrings.getString("ResetFilters_Singular_Header"),
                        descriptions = listOf(
                            ResourceStrings.getString("ResetFilter_FrigDehum_Appliance"), //Step 1
                            resources.getFormattedString("FilterMaintenance_Azul_Step3", dehumidifier.name), //Step 3
                        ),
                        image = "DH_BlackHills_ResetFilter",
                        hasCTA = true,
                        ctaText = ResourceStrings.getString("Done_Button")
                    )
                )
            )
        } else if (project == ProductLine.Yushan.code) {
            // From here on the filterType argument matters: each of the remaining line groups maps
            // Dust and Particle to its own set.
            when (filterType) {
                FilterType.Dust -> {
                    // The Yushan intro feeds both the description and its reader label, where the
                    // micrometre symbol is replaced by its spoken label.
                    val filterDescription = ResourceStrings.getString("FilterMaintenance_Yushan_Intro")
                    // The Yushan dust set is hidden and has no reset: isVisible and
                    // hasResetFunction are false and resetFilterCTA stays empty. filterValue is
                    // the header label rather than a filter state. Its single guide step has an
                    // empty title and ends with the Done CTA.
                    DehumidifierFilterSet(
                        filterTitle = ResourceStrings.getString("AirFilters_Header_Singular"),
                        filterImage = "DH_Yushan_DustFilter",
                        filterValue = ResourceStrings.getString("AirFilters_Header_Singular"),
                        filterType = FilterType.Dust,
                        filterDescription = filterDescription,
                        filterDescriptionReaderLabel = filterDescription.toReaderLabel(),
                        cleanFilterCTA = ResourceStrings.getString("FilterMaintenance_Clean_CTA"),
                        hasResetFunction = false,
                        isVisible = false,
                        filterGuideSteps = listOf(
                            WellbeingDehumidifierFilterStepsInfo(
                                title = "",
                                descriptions = ComposeUtils.splitLines("FilterMaintenance_Azul_Step1"),//1,2
                                image = "DH_Yushan_CleanDustFilter",
                                hasCTA = true,
                                ctaText = ResourceStrings.getString("Done_Button")
                            )
                        )
                    )
                }
                FilterType.Particle -> {
                    val filterDescription = ResourceStrings.getString("ParticleFilter_CareUltimate_Description_Body")
                    // The remaining-life percentage is read twice: as a display string for
                    // filterValue, and as a Float for hepaFilterRemainingLifeTime, which stays
                    // null when particleFilter is null. The change step resolves its string before
                    // splitting it, unlike the clean steps, which hand a key to
                    // ComposeUtils.splitLines. The reset step that follows passes no image and
                    // ends with the Reset CTA.
                    DehumidifierFilterSet(
                        filterTitle = ResourceStrings.getString("DeviceInformation_ParticleFilter_Header"),
                        filterImage = "DH_Yushan_AirFilter",
                        filterValue = dehumidifier.particleFilter?.hepaFilterRemainingLifeTimePercentageString ?: "",
                        filterType = FilterType.Particle,
                        hepaFilterRemainingLifeTime = dehumidifier.particleFilter?.hepaFilterRemainingLifeTimePercentageFloat,
                        filterDescription = filterDescription,
                        filterDescriptionReaderLabel = filterDescription.toReaderLabel(),
                        cleanFilterCTA = ResourceStrings.getString("Change_Filter_Header"),
                        resetFilterCTA = ResourceStrings.getString("ResetFilters_Singular_CTA"),
                        filterGuideSteps = listOf(
                            WellbeingDehumidifierFilterStepsInfo(
                                title = ResourceStrings.getString("Change_Filter_Header"),
                                descriptions = PurifierStatusHelper.splitNonEmptyLines(ResourceStrings.getString("Air_ChangeFilter_Yushan")),//1,2
                                image = "DH_Yushan_ReplaceFilter"
                            ),
                            WellbeingDehumidifierFilterStepsInfo(
                                title = ResourceStrings.getString("ResetFilters_Singular_Header"),
                                descriptions = listOf(
                                    resources.getFormattedString("FilterReset_Yushan_Body", dehumidifier.name) //Step 1
                                ),
                                hasCTA = true,
                                ctaText = ResourceStrings.getString("Reset_Button")
                            )
                        )
                    )
                }
                else -> DehumidifierFilterSet()
            }
        } else if (project == ProductLine.Eagle.code || project == ProductLine.Husky.code) {
            // The product type parsed from calneTec only selects image names. A DA50 model gets
            // the HuskyDA images, and every other type gets the shared Eagle/Husky ones.
            val applianceProductType = ProductType2.Companion.fromString(dehumidifier.calneTec?.productType)
            // These two are declared without initializers and assigned exactly once in each arm of
            // the if below.
            val particleFilterImage: String
            val cleanFilterParticleImage: String
            if (applianceProductType.isDa50Model()) {
                particleFilterImage = "DH_HuskyDA_AdvancedFilter"
                cleanFilterParticleImage = "DH_HuskyDA_ChangeFilter"
            } else {
                particleFilterImage = "DH_Eagle_Husky_AdvancedFilter"
                cleanFilterParticleImage = "DH_Eagle_Husky_ChangeFilter"
            }
            // This re-derives the line from the same project code, mapping an absent code from an
            // empty string.
            val productLine = ProductLine.fromCode(dehumidifier.calneTec?.project ?: "")
            // The token is the second format argument of the particle reset text. Within this
            // branch the line is Eagle or Husky, so the token is "1440" whenever a particle filter
            // is present. It is an empty string when particleFilter is null; for example, a Husky
            // without particle data formats the reset text with "".
            val mxToken = dehumidifier.particleFilter?.let { when (productLine) {
                ProductLine.Husky -> { "1440" }
                ProductLine.Eagle -> { "1440" }
                ProductLine.Yushan -> { "9000" }
                else -> { "1440" }
            } } ?: ""

            when (filterType) {
                FilterType.Dust -> {
                    val filterDescription = ResourceStrings.getString("FilterMaintenance_Azul_Singular_Intro")
                    // This is the Eagle/Husky dust set, built from the singular Azul texts and the
                    // fan reset text. The second step is built positionally, in the order title,
                    // descriptions, image, CTA flag, CTA text. The DA50 check again swaps both
                    // step images.
                    DehumidifierFilterSet(
                        filterTitle = ResourceStrings.getString("AirFilters_Header_Singular"),
                        filterImage = "DH_Eagle_Husky_DustFilter",
                        filterValue = dehumidifier.dustFilter?.dustFilterState?.name?:"",
                        filterType = FilterType.Dust,
                        filterDescription = filterDescription,
                        filterDescriptionReaderLabel = filterDescription.toReaderLabel(),
                        cleanFilterCTA = ResourceStrings.getString("FilterMaintenance_Azul_CTA"),
                        resetFilterCTA = ResourceStrings.getString("ResetFilters_CTA"),
                        filterGuideSteps = listOf(WellbeingDehumidifierFilterStepsInfo(
                        title = ResourceStrings.getString("CleanHumidityFilter_Step4_Title"),
                        descriptions = ComposeUtils.splitLines("FilterMaintenance_Azul_Step1"),//1,2
                        image = if (applianceProductType.isDa50Model()) "DH_HuskyDA_CleanFilter" else "DH_Eagle_Husky_CleanFilter"
                    ), WellbeingDehumidifierFilterStepsInfo(ResourceStrings.getString("ResetFilters_Singular_Header"), listOf(
                        ResourceStrings.getString("ResetFilter_Fan_Appliance"), //Step 1
                        resources.getFormattedString("FilterMaintenance_Azul_Singular_Step3", dehumidifier.name), //Step 3
                    ), if (applianceProductType.isDa50Model()) "DH_HuskyDA_Reset_DustFilter" else "DH_Eagle_Husky_Reset_DustFilter", true, ResourceStrings.getString("Done_Button")))
                    )
                }
                FilterType.Particle -> {
                    // filterTitle below only resolves the particle header; this description
                    // supplies the body and its reader label.
                    val filterDescription = ResourceStrings.getString("ParticleFilter_CareUltimate_Description_Body")
                    // This mirrors the Yushan particle set, including the Yushan change-filter
                    // text, but takes its images from the DA50 choice above. It formats
                    // FilterReset_Body with the appliance name and the token. For example, a DA50
                    // appliance with a particle filter gets DH_HuskyDA_AdvancedFilter,
                    // DH_HuskyDA_ChangeFilter and the token 1440.
                    DehumidifierFilterSet(
                        filterTitle = filterDescription.let {ResourceStrings.getString("DeviceInformation_ParticleFilter_Header")},
                        filterImage = particleFilterImage,
                        filterValue = dehumidifier.particleFilter?.hepaFilterRemainingLifeTimePercentageString ?: "",
                        filterType = FilterType.Particle,
                        hepaFilterRemainingLifeTime = dehumidifier.particleFilter?.hepaFilterRemainingLifeTimePercentageFloat,
                        filterDescription = filterDescription,
                        filterDescriptionReaderLabel = filterDescription.toReaderLabel(),
                        cleanFilterCTA = ResourceStrings.getString("Change_Filter_Header"),
                        resetFilterCTA = ResourceStrings.getString("ResetFilters_Singular_CTA"),
                        filterGuideSteps = listOf(
                            WellbeingDehumidifierFilterStepsInfo(
                                title = ResourceStrings.getString("Change_Filter_Header"),
                                descriptions = PurifierStatusHelper.splitNonEmptyLines(ResourceStrings.getString("Air_ChangeFilter_Yushan")),//1,2
                                image = cleanFilterParticleImage
                            ),
                            WellbeingDehumidifierFilterStepsInfo(
                                title = ResourceStrings.getString("ResetFilters_Singular_Header"),
                                descriptions = listOf(
                                    resources.getFormattedString("FilterReset_Body", dehumidifier.name, mxToken) //Step 1
                                ),
                                hasCTA = true,
                                ctaText = ResourceStrings.getString("Reset_Button")
                            )
                        )
                    )
                }
                else -> DehumidifierFilterSet()
            }
        } else {
            // A project that matched no code above gets the default set: visible and resettable,
            // with NotSet type, empty texts and no guide steps.
            DehumidifierFilterSet()
        }
    }
}
