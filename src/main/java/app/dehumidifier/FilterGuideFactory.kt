/*
 * Builds the FilterGuide that a filter screen shows for one appliance and one filter type: the
 * filter's name, remaining life, status texts, icons and the ordered steps for replacing or
 * cleaning it. buildGuide picks a branch from the ordinal of the appliance type and then, in most
 * branches, from the FilterType. It casts the appliance to the purifier class that branch expects,
 * reads availability and no-filter flags from its filter object, and turns them into strings
 * through the injected LabelResolver or the static ResourceStrings. formatPercent and
 * formatMicrograms are shared formatting helpers that several branches call. Unmatched ordinals
 * and filter types yield a default FilterGuide().
 */
package app.dehumidifier

import app.api.Keys
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.enummap.PurifierStatusHelper
import app.filter.FilterType
import app.ui11.ListFactory
import com.google.android.gms.internal.measurement.j1_2
import app.features.Feature
import app.appliance.task.FeatureToggles
import oneapp.border.Brand2
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7

/**
 * Keeps no mutable state beyond the resolver, so each buildGuide call reads fresh values from the
 * appliance it is given. Texts come either from this resolver or from the static
 * ResourceStrings.getString2, depending on the branch.
 */
class FilterGuideFactory(
    val resources: LabelResolver
) {

    /**
     * Replaces every occurrence of the literal "μm" in the text with the label resolved for
     * readerlabel_micrograms_static. The match is case-sensitive (ignoreCase = false), and text
     * without "μm" comes back unchanged. Branches apply it only to the expiry text, and only when
     * the filter is reported available.
     */
    fun formatMicrograms(formatString: String) =
        formatString.replace("μm", ResourceStrings.getString2(Keys.keyOf("readerlabel_micrograms_static")), false)

    /**
     * Most branches cast appliance to a concrete purifier class with as, so an appliance whose
     * class does not match its ordinal throws ClassCastException rather than returning a default.
     * toggles is read only in the 3, 4 branch, where a null toggles counts as the feature being
     * off. Any ordinal other than 1, 3, 4, 5, 14 and 28 returns an empty FilterGuide().
     */
    fun buildGuide(appliance: Appliance, brand: Brand2, filterType: FilterType, toggles: FeatureToggles?): FilterGuide {

        // Branches on the ordinal of the appliance type
        return when (appliance.type().ordinal) {
            // Ordinal 1 ignores filterType and always describes the particle filter of a
            // WellbeingPurifier, with three numbered text steps. When isAvailable is true, the
            // name and life value come from the filter. When it is false or null, the name is "-"
            // and the value is null.
            1 -> {
                val steps = listOf(
                    FilterStep(stepNum = "1", stepText = resources.getString(Keys.keyOf("Change_Filter_A9_Body1"))),
                    FilterStep(stepNum = "2", stepText = resources.getString(Keys.keyOf("Change_Filter_A9_Body2"))),
                    FilterStep(stepNum = "3", stepText = resources.getString(Keys.keyOf("Change_Filter_A9_Body3")))
                )

                // A null filter makes isAvailable null, which the checks below treat as
                // unavailable for name, life and expiry. It is not treated as unavailable for
                // status, where only an explicit false selects the unavailable text.
                val particleFilter = (appliance as WellbeingPurifier).filter
                val isAvailable = particleFilter?.isAvailable

                // Because ?: binds tighter than if/else, an available filter with a null name
                // shows "-", and an unavailable or missing filter also shows "-".
                val filterName = if (isAvailable == true) particleFilter?.name ?: "-" else "-"
                val filterLifeValue = if (isAvailable == true) particleFilter?.value else null
                val filterDescription = particleFilter?.particleFilterType?.description

                val title = resources.getString(j1_2.d())
                val details = resources.getString(j1_2.s())
                val filterTypeText = resources.getString(j1_2.i())
                // formatPercent turns the nullable life into text such as "63%", or "-" whenever
                // the value was cleared above.
                val filterLifeText = formatPercent(filterLifeValue)
                // Only isAvailable == false uses the fixed unavailable string. Both true and null
                // format filterDescription with filterTypeText, so a null filter still reaches
                // getFormattedString with a null description.
                val filterStatusText = if (isAvailable == false) {
                    resources.getString(j1_2.o())
                } else {
                    resources.getFormattedString(filterDescription, filterTypeText)
                }
                // The expiry line is the same formatted description as the status, passed through
                // formatMicrograms. It stays empty unless isAvailable is exactly true.
                val filterExpireText = if (isAvailable == true) {
                    formatMicrograms(resources.getFormattedString(filterDescription, filterTypeText))
                } else ""

                // iconImageUrl and iconLocal are fixed names for this ordinal. value keeps the raw
                // life number, while valueText is its formatted form, e.g. 80 becomes "80%".
                FilterGuide(
                    filterType = filterTypeText,
                    iconImageUrl = "AP_Himalaya_Elysian_ParticleFilter",
                    iconLocal = "iconFilter",
                    value = filterLifeValue,
                    valueText = filterLifeText,
                    name = title,
                    filterName = filterName,
                    status = details,
                    filterStatusText = filterStatusText,
                    filterExpiresText = filterExpireText,
                    guideStepList = steps
                )
            }

            // Ordinals 3 and 4 share one branch built on WellbeingPurifierA5A7, with the same
            // three numbered steps for both filters. Odor gets its own guide, and every other
            // filterType, not only Particle, falls through to the particle guide in the else
            // branch.
            3, 4 -> {
                val steps = listOf(
                    FilterStep(stepNum = "1", stepText = resources.getString(Keys.keyOf("Change_Filter_A7_Body1"))),
                    FilterStep(stepNum = "2", stepText = resources.getString(Keys.keyOf("Change_Filter_A7_Body2"))),
                    FilterStep(stepNum = "3", stepText = resources.getString(Keys.keyOf("Change_Filter_A7_Body3")))
                )
                val title = resources.getString(j1_2.d())
                val details = resources.getString(j1_2.s())
                // Whether FilterWebshop is enabled for this appliance id picks between two
                // variants of the missing-filter message. A null toggles gives false, which
                // selects the variant keyed with NoWebshop.
                val hasWebshop = toggles?.isEnabled(appliance.id, Feature.FilterWebshop) ?: false

                if (filterType == FilterType.Odor) {
                    // The odor guide reads the VOC filter for its name, life and level. A null
                    // particleFilter leaves isAvailable null, which blanks the odor name and life
                    // even when vocFilter is present.
                    val purifier = appliance as WellbeingPurifierA5A7
                    val vocFilter = purifier.vocFilter
                    // A status of 0 marks a missing odor filter
                    val isNoFilter = vocFilter != null && vocFilter.status == 0
                    // Availability is read from the particle filter
                    val isAvailable = purifier.particleFilter?.isAvailable

                    // Name and life are shown only when availability is exactly true and the odor
                    // filter is not marked missing; e.g. isAvailable true with vocFilter.status 0
                    // gives name "-" and value null. A null vocFilter is not counted as missing,
                    // so with isAvailable true the name falls back to "-" through the elvis.
                    val filterName = if (isAvailable == true && !isNoFilter) vocFilter?.text ?: "-" else "-"
                    val filterLifeValue = if (isAvailable == true && !isNoFilter) vocFilter?.value else null
                    // filterDescription is null when vocFilter or its level is null. It reaches
                    // resources.getString only in the last status case.
                    val filterDescription = vocFilter?.level?.description

                    val noFilterText = if (hasWebshop) {
                        resources.getString(Keys.keyOf("No_EvsaTec_Body"))
                    } else {
                        resources.getString(Keys.keyOf("No_EvsaTec_NoWebshop_Body"))
                    }
                    val filterTypeText = resources.getString(j1_2.k())
                    val filterLifeText = formatPercent(filterLifeValue)
                    // Order matters here. A missing odor filter wins over unavailability, so
                    // status 0 shows the no-filter message even when the particle filter reports
                    // false. Only when neither case applies is the level description resolved.
                    val filterStatusText = when {
                        isNoFilter -> noFilterText
                        isAvailable == false -> resources.getString(j1_2.o())
                        else -> resources.getString(filterDescription)
                    }

                    // No filterExpiresText is passed, so the odor guide for ordinals 3 and 4 keeps
                    // FilterGuide's default for that field.
                    FilterGuide(
                        filterType = filterTypeText,
                        iconImageUrl = "AP_Aspen_EvsaTec",
                        iconLocal = "iconFilterOdor",
                        value = filterLifeValue,
                        valueText = filterLifeText,
                        name = title,
                        filterName = filterName,
                        status = details,
                        filterStatusText = filterStatusText,
                        guideStepList = steps
                    )
                } else {
                    // Particle guide for ordinals 3 and 4. The same cast applies, so a non-A5A7
                    // appliance throws here as well.
                    val particleFilter = (appliance as WellbeingPurifierA5A7).particleFilter
                    val isAvailable = particleFilter?.isAvailable

                    // When available, a null name becomes an empty string rather than "-". When
                    // unavailable or unknown, the name is "-".
                    val filterName = if (isAvailable == true) particleFilter?.name ?: "" else "-"
                    val filterLifeValue = if (isAvailable == true) particleFilter?.value else null
                    val filterDescription = particleFilter?.particleFilterLevel?.description

                    // Unlike the odor case, this message is shown for an unavailable filter rather
                    // than for a missing one.
                    val missingFilterText = if (hasWebshop) {
                        resources.getString(Keys.keyOf("Error_Aspen_FilterTag_Missing_Body"))
                    } else {
                        resources.getString(Keys.keyOf("Error_Aspen_FilterTag_Missing_NoWebshop_Body"))
                    }
                    val filterTypeText = resources.getString(j1_2.j())
                    val filterLifeText = formatPercent(filterLifeValue)
                    // isAvailable == false shows the webshop-dependent missing message. True or
                    // null shows the level description, which can itself be null when the filter
                    // or its level is null.
                    val filterStatusText = if (isAvailable != false) resources.getString(filterDescription) else missingFilterText
                    // Expiry text appears only for an exact true. It is built from the unformatted
                    // level description, with "μm" replaced.
                    val filterExpireText = if (isAvailable == true) {
                        formatMicrograms(resources.getString(filterDescription))
                    } else ""

                    FilterGuide(
                        filterType = filterTypeText,
                        iconImageUrl = "AP_Aspen_ParticleFilter",
                        iconLocal = "iconFilterParticle",
                        value = filterLifeValue,
                        valueText = filterLifeText,
                        name = title,
                        filterName = filterName,
                        status = details,
                        filterStatusText = filterStatusText,
                        filterExpiresText = filterExpireText,
                        guideStepList = steps
                    )
                }
            }

            // Ordinal 28 uses WellbeingAirPurifier and illustrated steps. Each FilterStep carries
            // a title, a local image name and a list of detail lines instead of a number and one
            // text. Particle, Odor and Humidity are handled; any other filterType returns an empty
            // FilterGuide(). The guides this branch builds set isUpdatable = true.
            28 -> {
                // steps is filled by the Particle or Odor case below. The Humidity case builds its
                // own two lists and never uses this one.
                val steps = mutableListOf<FilterStep>()
                val title = resources.getString(j1_2.d())
                val details = resources.getString(j1_2.s())

                when (filterType) {
                    FilterType.Particle -> {
                        // The first two steps split their bodies with
                        // PurifierStatusHelper.splitNonEmptyLines, and the third passes its body
                        // through ListFactory.ofText. The step titles come from the same j1_2
                        // getters used in the ordinal 14 branch.
                        steps.addAll(
                            listOf(
                                FilterStep(stepTitle = resources.getString(j1_2.f()), imageLocal = "AP_Fuji_RemoveTop", stepDetails = PurifierStatusHelper.splitNonEmptyLines(resources.getString(Keys.keyOf("ChangeFilter_Muju_Step1_Body")))),
                                FilterStep(stepTitle = resources.getString(j1_2.g()), imageLocal = "AP_Fuji_ReplaceParticleFilter", stepDetails = PurifierStatusHelper.splitNonEmptyLines(resources.getString(Keys.keyOf("ChangeFilter_Fuji_3body")))),
                                FilterStep(stepTitle = resources.getString(j1_2.h()), imageLocal = "AP_Fuji_RessemleTop", stepDetails = ListFactory.ofText(resources.getString(Keys.keyOf("ChangeFilter_Fuji_4body"))))
                            )
                        )

                        val particleFilter = (appliance as WellbeingAirPurifier).particleFilter
                        // Availability here comes from isApplianceAvailable, and a separate
                        // isNoFilter flag marks an absent filter. Both are null when
                        // particleFilter is null.
                        val isAvailable = particleFilter?.isApplianceAvailable
                        val isNoFilter = particleFilter?.isNoFilter

                        // The life value depends only on availability: null or true keeps
                        // filterLife, and false gives null. isNoFilter does not affect value; it
                        // only changes valueText to "-" two lines below.
                        val filterLifeValue = if (isAvailable != false) particleFilter?.filterLife else null
                        // A null filter type or description falls back to the
                        // ParticleFilter_Clean360_Description_Body key, so the final status case
                        // always has a key to resolve.
                        val filterDescription = particleFilter?.filterType?.description
                            ?: Keys.keyOf("ParticleFilter_Clean360_Description_Body")
                        // valueText comes from the filter's own filterLifeText rather than
                        // formatPercent. When particleFilter is null, valueText is null, not "-".
                        val filterLifeText = if (isNoFilter == true) "-" else particleFilter?.filterLifeText

                        val filterTypeText = resources.getString(j1_2.j())
                        // The name is shown only if the filter is not marked absent and not
                        // reported unavailable; null flags count as present and available. A blank
                        // or null name becomes "-".
                        val filterName = if (isNoFilter != true && isAvailable != false) {
                            particleFilter?.filterName?.takeIf { it.isNotBlank() } ?: "-"
                        } else "-"

                        // Checks run in order: no filter, then unavailable, then the description.
                        // So isNoFilter true together with isAvailable false shows the no-filter
                        // message.
                        val filterStatusText = when {
                            isNoFilter == true -> resources.getString(Keys.keyOf("No_ParticleFilter_Body"))
                            isAvailable == false -> resources.getString(j1_2.o())
                            else -> resources.getString(filterDescription)
                        }

                        // This is stricter than the status check, because both flags must be set
                        // explicitly: isNoFilter to false and isAvailable to true. A null flag,
                        // e.g. from a null particleFilter, leaves the expiry text empty.
                        val filterExpireText = if (isNoFilter == false && isAvailable == true) {
                            formatMicrograms(resources.getString(filterDescription))
                        } else ""

                        // noFilterText is set only for an absent filter and stays null otherwise.
                        val emptyFilterText = if (isNoFilter == true) resources.getString(j1_2.t()) else null

                        FilterGuide(
                            filterType = filterTypeText,
                            iconImageUrl = "AP_Fuji_ParticleFilter",
                            iconLocal = "iconFilterParticle",
                            value = filterLifeValue,
                            valueText = filterLifeText,
                            name = title,
                            filterName = filterName,
                            status = details,
                            filterStatusText = filterStatusText,
                            noFilterText = emptyFilterText,
                            filterExpiresText = filterExpireText,
                            guideStepList = steps,
                            isUpdatable = true
                        )
                    }

                    // The odor guide for ordinal 28 reads vocFilter. It shares the first and third
                    // steps with the particle guide and differs only in the second step's image
                    // and body.
                    FilterType.Odor -> {
                        steps.addAll(
                            listOf(
                                FilterStep(stepTitle = resources.getString(j1_2.f()), imageLocal = "AP_Fuji_RemoveTop", stepDetails = PurifierStatusHelper.splitNonEmptyLines(resources.getString(Keys.keyOf("ChangeFilter_Muju_Step1_Body")))),
                                FilterStep(stepTitle = resources.getString(j1_2.g()), imageLocal = "AP_Fuji_ReplaceEvsaTec", stepDetails = PurifierStatusHelper.splitNonEmptyLines(resources.getString(Keys.keyOf("ChangeFilter_Fuji_Odor")))),
                                FilterStep(stepTitle = resources.getString(j1_2.h()), imageLocal = "AP_Fuji_RessemleTop", stepDetails = ListFactory.ofText(resources.getString(Keys.keyOf("ChangeFilter_Fuji_4body"))))
                            )
                        )

                        val vocFilter = (appliance as WellbeingAirPurifier).vocFilter
                        val isNoFilter = vocFilter?.isNoFilter
                        val isAvailable = vocFilter?.isApplianceAvailable

                        // Unlike the particle case, an absent odor filter also clears the life
                        // value: isNoFilter true gives value null and valueText "-".
                        val filterLifeValue = if (isNoFilter != true && isAvailable != false) vocFilter?.filterLife else null
                        val filterLifeText = if (isNoFilter == true) "-" else vocFilter?.filterLifeText

                        val filterTypeText = resources.getString(j1_2.k())
                        val filterName = if (isNoFilter != true && isAvailable != false) {
                            vocFilter?.filterName?.takeIf { it.isNotBlank() } ?: "-"
                        } else "-"

                        // The no-filter message is always the NoWebshop variant, since this branch
                        // does not read toggles. The fallback status is a fixed fresh-filter
                        // description rather than one taken from the filter.
                        val filterStatusText = when {
                            isNoFilter == true -> resources.getString(Keys.keyOf("No_EvsaTec_NoWebshop_Body"))
                            isAvailable == false -> resources.getString(j1_2.o())
                            else -> resources.getString(Keys.keyOf("VOCFilter_Fresh_Description_Body"))
                        }

                        val emptyFilterText = if (isNoFilter == true) resources.getString(j1_2.t()) else null

                        // No filterExpiresText is passed for this odor guide.
                        FilterGuide(
                            filterType = filterTypeText,
                            iconImageUrl = "AP_Fuji_EvsaTec",
                            iconLocal = "iconFilterOdor",
                            value = filterLifeValue,
                            valueText = filterLifeText,
                            name = title,
                            filterName = filterName,
                            status = details,
                            filterStatusText = filterStatusText,
                            noFilterText = emptyFilterText,
                            guideStepList = steps,
                            isUpdatable = true
                        )
                    }

                    // Humidity reads no filter state from the appliance and builds two step lists
                    // from fixed strings: a five-step cleaning guide and a four-step replacement
                    // guide. Both lists share the opening step and the two reassembly steps. The
                    // replacement list goes into guideStepList and the cleaning list into
                    // cleanGuideStepList.
                    FilterType.Humidity -> {
                        val cleanGuideSteps = mutableListOf<FilterStep>()
                        val replaceGuideSteps = mutableListOf<FilterStep>()

                        // Steps for cleaning the humidity filter
                        cleanGuideSteps.addAll(
                            listOf(
                                FilterStep(stepTitle = resources.getString(j1_2.f()), imageLocal = "AP_Fuji_RemoveTopAndFilters", stepDetails = PurifierStatusHelper.splitNonEmptyLines(resources.getString(Keys.keyOf("CleanFilter_Fuji_Hum1")))),
                                FilterStep(stepTitle = resources.getString(Keys.keyOf("RemoveFilter_Title")), imageLocal = "AP_Fuji_RemoveFrameAndHumidityFilter", stepDetails = PurifierStatusHelper.splitNonEmptyLines(resources.getString(Keys.keyOf("CleanFilter_Fuji_Hum2")))),
                                FilterStep(stepTitle = resources.getString(Keys.keyOf("WashFilter_Title")), imageLocal = "AP_Fuji_CleanHumidityFilter", stepDetails = ListFactory.ofText(resources.getString(Keys.keyOf("CleanFilter_Fuji_Hum3")))),
                                FilterStep(stepTitle = resources.getString(j1_2.h()), imageLocal = "AP_Fuji_RessembleHumidityFilterAndFrame", stepDetails = ListFactory.ofText(resources.getString(Keys.keyOf("CleanFilter_Fuji_ReassembleB")))),
                                FilterStep(stepTitle = resources.getString(j1_2.h()), imageLocal = "AP_Fuji_RessembleFiltersAndTop", stepDetails = ListFactory.ofText(resources.getString(Keys.keyOf("CleanFilter_Fuji_Reassemble"))))
                            )
                        )

                        // Steps for replacing the humidity filter
                        replaceGuideSteps.addAll(
                            listOf(
                                FilterStep(stepTitle = resources.getString(j1_2.f()), imageLocal = "AP_Fuji_RemoveTopAndFilters", stepDetails = PurifierStatusHelper.splitNonEmptyLines(resources.getString(Keys.keyOf("CleanFilter_Fuji_Hum1")))),
                                FilterStep(stepTitle = resources.getString(j1_2.g()), imageLocal = "AP_Fuji_RemoveFrameAndHumidityFilter", stepDetails = PurifierStatusHelper.splitNonEmptyLines(resources.getString(Keys.keyOf("ChangeFilter_Fuji_Hum")))),
                                FilterStep(stepTitle = resources.getString(j1_2.h()), imageLocal = "AP_Fuji_RessembleHumidityFilterAndFrame", stepDetails = ListFactory.ofText(resources.getString(Keys.keyOf("CleanFilter_Fuji_ReassembleB")))),
                                FilterStep(stepTitle = resources.getString(j1_2.h()), imageLocal = "AP_Fuji_RessembleFiltersAndTop", stepDetails = ListFactory.ofText(resources.getString(Keys.keyOf("CleanFilter_Fuji_Reassemble"))))
                            )
                        )

                        val humidityTitle = resources.getString(Keys.keyOf("Filter_Humidity"))
                        val statusText = resources.getString(Keys.keyOf("WaterFilter_Desc_Fuji"))

                        // No value, name, filterName or status is passed, so those fields keep
                        // FilterGuide's defaults.
                        FilterGuide(
                            filterType = humidityTitle,
                            iconImageUrl = "AP_Fuji_HumidityFilterHighlight",
                            iconLocal = "iconFilterParticle",
                            filterStatusText = statusText,
                            guideStepList = replaceGuideSteps,
                            cleanGuideStepList = cleanGuideSteps,
                            isUpdatable = true
                        )
                    }

                    else -> FilterGuide()
                }
            }

            // Ordinal 5 casts to WellbeingAirPurifier like ordinal 28 but uses numbered text steps
            // for Particle and Odor. Every other filterType, including Humidity, builds the
            // illustrated humidity guide in the else branch, so this branch never returns an empty
            // FilterGuide().
            5 -> {
                val steps = mutableListOf<FilterStep>()
                val title = resources.getString(j1_2.d())
                val details = resources.getString(j1_2.s())

                when (filterType) {
                    FilterType.Particle -> {
                        steps.addAll(
                            listOf(
                                FilterStep(stepNum = "1", stepText = resources.getString(Keys.keyOf("Change_Filter_A7_Body1"))),
                                FilterStep(stepNum = "2", stepText = resources.getString(Keys.keyOf("Change_Filter_A7_Body2"))),
                                FilterStep(stepNum = "3", stepText = resources.getString(Keys.keyOf("Change_Filter_A7_Body3")))
                            )
                        )

                        val particleFilter = (appliance as WellbeingAirPurifier).particleFilter
                        val isAvailable = particleFilter?.isApplianceAvailable
                        val isNoFilter = particleFilter?.isNoFilter

                        // As in ordinal 28, the value depends only on availability, while an
                        // absent filter only changes valueText to "-".
                        val filterLifeValue = if (isAvailable != false) particleFilter?.filterLife else null
                        // There is no fallback key here. A null filterType or description stays
                        // null and is passed to getString in the last status case.
                        val filterDescription = particleFilter?.filterType?.description
                        val filterLifeText = if (isNoFilter == true) "-" else particleFilter?.filterLifeText
                        val filterTypeText = resources.getString(j1_2.j())
                        // The explicit particleFilter != null check lets the name be read without
                        // a safe call. Unlike ordinal 28, a blank name is not replaced with "-".
                        val filterName = if (isNoFilter != true && isAvailable != false && particleFilter != null) {
                            particleFilter.filterName
                        } else "-"
                        val filterStatusText = when {
                            isNoFilter == true -> resources.getString(Keys.keyOf("No_ParticleFilter_Body"))
                            isAvailable == false -> resources.getString(j1_2.o())
                            else -> resources.getString(filterDescription)
                        }

                        // Expiry requires isNoFilter exactly false and isAvailable exactly true,
                        // as in ordinal 28.
                        val filterExpireText = if (isNoFilter == false && isAvailable == true) {
                            formatMicrograms(resources.getString(filterDescription))
                        } else ""

                        val emptyFilterText = if (isNoFilter == true) resources.getString(j1_2.t()) else null

                        FilterGuide(
                            filterType = filterTypeText,
                            iconImageUrl = "AP_Verbier_ParticleFilter",
                            iconLocal = "iconFilterParticle",
                            value = filterLifeValue,
                            valueText = filterLifeText,
                            name = title,
                            filterName = filterName,
                            status = details,
                            filterStatusText = filterStatusText,
                            noFilterText = emptyFilterText,
                            filterExpiresText = filterExpireText,
                            guideStepList = steps
                        )
                    }

                    // The odor guide for ordinal 5 has its own three numbered steps and produces
                    // no expiry text.
                    FilterType.Odor -> {
                        steps.addAll(
                            listOf(
                                FilterStep(stepNum = "1", stepText = resources.getString(Keys.keyOf("Change_Filter_Odor_A7_Body1"))),
                                FilterStep(stepNum = "2", stepText = resources.getString(Keys.keyOf("Change_Filter_Odor_A7_Body2"))),
                                FilterStep(stepNum = "3", stepText = resources.getString(Keys.keyOf("Change_Filter_Odor_A7_Body3")))
                            )
                        )

                        val vocFilter = (appliance as WellbeingAirPurifier).vocFilter
                        val isNoFilter = vocFilter?.isNoFilter
                        val isAvailable = vocFilter?.isApplianceAvailable

                        // An absent or unavailable odor filter gives a null value; null flags
                        // count as present and available.
                        val filterLifeValue = if (isNoFilter != true && isAvailable != false) vocFilter?.filterLife else null
                        val filterLifeText = if (isNoFilter == true) "-" else vocFilter?.filterLifeText

                        // Unlike ordinal 28, the available status here resolves the filter's own
                        // type description.
                        val filterDescription = vocFilter?.filterType?.description
                        val filterTypeText = resources.getString(j1_2.k())
                        val filterName = if (isNoFilter != true && isAvailable != false && vocFilter != null) {
                            vocFilter.filterName
                        } else "-"
                        // A missing odor filter shows No_EvsaTec_Body, whereas ordinal 28 shows
                        // the NoWebshop variant.
                        val filterStatusText = when {
                            isNoFilter == true -> resources.getString(Keys.keyOf("No_EvsaTec_Body"))
                            isAvailable == false -> resources.getString(j1_2.o())
                            else -> resources.getString(filterDescription)
                        }

                        val emptyFilterText = if (isNoFilter == true) resources.getString(j1_2.t()) else null

                        FilterGuide(
                            filterType = filterTypeText,
                            iconImageUrl = "AP_Verbier_EvsaTec",
                            iconLocal = "iconFilterOdor",
                            value = filterLifeValue,
                            valueText = filterLifeText,
                            name = title,
                            filterName = filterName,
                            status = details,
                            filterStatusText = filterStatusText,
                            noFilterText = emptyFilterText,
                            guideStepList = steps
                        )
                    }

                    else -> {
                        // Titles and bodies for the five humidity steps are resolved up front.
                        // Each body is passed through ListFactory.ofText to form that step's
                        // detail list.
                        val expiresIn = resources.getString(Keys.keyOf("ExpiresIn_Title"))
                        val stepHumidity1Title = resources.getString(Keys.keyOf("ChangeHumidityFilter_Step1_Title"))
                        val stepHumidity1Details = ListFactory.ofText(resources.getString(Keys.keyOf("ChangeHumidityFilter_Step1_Body")))
                        val stepHumidity2Title = resources.getString(Keys.keyOf("ChangeHumidityFilter_Step2_Title"))
                        val stepHumidity2Details = ListFactory.ofText(resources.getString(Keys.keyOf("ChangeHumidityFilter_Step2_Body")))
                        val stepHumidity3Title = resources.getString(Keys.keyOf("ChangeHumidityFilter_Step3_Title"))
                        val stepHumidity3Details = ListFactory.ofText(resources.getString(Keys.keyOf("ChangeHumidityFilter_Step3_Body")))
                        val stepHumidity4Title = resources.getString(Keys.keyOf("ChangeHumidityFilter_Step4_Title"))
                        val stepHumidity4Details = ListFactory.ofText(resources.getString(Keys.keyOf("ChangeHumidityFilter_Step4_Body")))
                        val stepHumidity5Title = resources.getString(Keys.keyOf("ChangeHumidityFilter_Step5_Title"))
                        val stepHumidity5Details = ListFactory.ofText(resources.getString(Keys.keyOf("ChangeHumidityFilter_Step5_Body")))

                        steps.addAll(
                            listOf(
                                FilterStep(stepTitle = stepHumidity1Title, imageLocal = "AP_Verbier_DetachWaterTank", stepDetails = stepHumidity1Details),
                                FilterStep(stepTitle = stepHumidity2Title, imageLocal = "AP_Verbier_RemoveHumidityFilter", stepDetails = stepHumidity2Details),
                                FilterStep(stepTitle = stepHumidity3Title, imageLocal = "AP_Verbier_DetachWheel", stepDetails = stepHumidity3Details),
                                FilterStep(stepTitle = stepHumidity4Title, imageLocal = "AP_Verbier_ReplaceHumidityFilter", stepDetails = stepHumidity4Details),
                                FilterStep(stepTitle = stepHumidity5Title, imageLocal = "AP_Verbier_ReplaceAntibacterialFilter", stepDetails = stepHumidity5Details)
                            )
                        )

                        val filterHumidityName = resources.getString(Keys.keyOf("Filter_Humidity"))
                        val filterHumidityDesc = resources.getString(Keys.keyOf("Filter_Humidity_Desc"))

                        // This guide reads nothing from the appliance. value is the constant 99,
                        // valueText is the literal "365 days", and name is the ExpiresIn_Title
                        // text. filterName is empty, and status reuses the details text resolved
                        // at the top of this branch.
                        FilterGuide(
                            filterType = filterHumidityName,
                            iconImageUrl = "AP_Verbier_HumidityFilter",
                            iconLocal = "iconFilterParticle",
                            value = 99,
                            valueText = "365 days",
                            name = expiresIn,
                            filterName = "",
                            status = details,
                            filterStatusText = filterHumidityDesc,
                            guideStepList = steps,
                            isUpdatable = true
                        )
                    }
                }
            }

            // Ordinal 14 handles only MultiLayer and PreFilter; any other filterType, including
            // Particle and Odor, returns an empty FilterGuide().
            14 -> when (filterType) {
                FilterType.MultiLayer -> {
                    val steps = mutableListOf<FilterStep>()
                    val removeTopTitle = resources.getString(j1_2.f())
                    // Splits the numbered body ("1. ...") into separate non-empty lines
                    val removeTopDetails = Regex("\\d+\\.\\s")
                        .split(resources.getString(Keys.keyOf("ChangeFilter_Muju_Step1_Body")))
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }

                    // The first step's details come from the regex split above. A body such as "1.
                    // Lift top 2. Pull out" splits into "", "Lift top " and "Pull out", and
                    // trimming plus the empty filter leaves ["Lift top", "Pull out"]. The last
                    // step pairs a fixed reset text with FilterReminder_Body formatted with
                    // appliance.name.
                    steps.addAll(
                        listOf(
                            FilterStep(stepTitle = removeTopTitle, imageLocal = "AP_Muju_RemoveTop", stepDetails = removeTopDetails),
                            FilterStep(stepTitle = resources.getString(j1_2.g()), imageLocal = "AP_Muju_ReplaceFilter", stepDetails = ListFactory.ofText(resources.getString(Keys.keyOf("ChangeFilter_Muju_Step2_Body")))),
                            FilterStep(stepTitle = resources.getString(j1_2.h()), imageLocal = "AP_Muju_Reassemble", stepDetails = ListFactory.ofText(resources.getString(Keys.keyOf("ChangeFilter_Muju_Step3_Body")))),
                            FilterStep(stepTitle = resources.getString(Keys.keyOf("ResetFilters_Singular_Header")), imageLocal = "AP_Muju_ResetFilter", stepDetails = listOf(resources.getString(Keys.keyOf("ResetFilter_Muju_Appliance")), resources.getFormattedString(Keys.keyOf("FilterReminder_Body"), appliance.name)))
                        )
                    )

                    val title = resources.getString(j1_2.d())
                    val airPurifier = appliance as WellbeingAirPurifier
                    // Life comes from comboFilter with no availability check. A null comboFilter
                    // gives null, which formatPercent turns into "-".
                    val filterLifeValue = airPurifier.comboFilter?.filterLife
                    // Only the exact code "A5" selects the particle icon; a null calneTec or
                    // any other code falls back to the generic icon.
                    val iconLocal = if (airPurifier.calneTec?.code == "A5") "iconFilterParticle" else "iconFilter"

                    val filterTypeText = resources.getString(j1_2.i())
                    val filterLifeText = formatPercent(filterLifeValue)
                    val filterStatusText = resources.getString(Keys.keyOf("ParticleFilter_BreezeClean_Muju"))

                    // No filterName, status or expiry text is passed, so those fields keep
                    // FilterGuide's defaults.
                    FilterGuide(
                        filterType = filterTypeText,
                        iconImageUrl = "AP_Muju_MultiLayerFilter",
                        iconLocal = iconLocal,
                        value = filterLifeValue,
                        valueText = filterLifeText,
                        name = title,
                        filterStatusText = filterStatusText,
                        guideStepList = steps,
                        isUpdatable = true
                    )
                }

                // The pre-filter guide neither casts nor reads the appliance, so every value is
                // fixed text. Most strings come from the static ResourceStrings.getString2, while
                // the maintenance and citation texts come from the injected resources.
                FilterType.PreFilter -> {
                    val cleanGuideSteps = mutableListOf<FilterStep>()

                    // Only a cleaning guide is built. It has a single step whose details are six
                    // separate strings, one of them keyed CleanSteam_2; guideStepList keeps its
                    // default.
                    cleanGuideSteps.addAll(
                        listOf(
                            FilterStep(
                                stepTitle = ResourceStrings.getString2(Keys.keyOf("Prefilter_Clean_Title")),
                                imageLocal = "AP_MujuPet_DetachWrapper",
                                stepDetails = listOf(
                                    ResourceStrings.getString2(Keys.keyOf("Prefilter_Clean_1")),
                                    ResourceStrings.getString2(Keys.keyOf("CleanSteam_2")),
                                    ResourceStrings.getString2(Keys.keyOf("Prefilter_Clean3")),
                                    ResourceStrings.getString2(Keys.keyOf("Prefilter_Clean_4")),
                                    ResourceStrings.getString2(Keys.keyOf("Prefilter_Clean_5")),
                                    ResourceStrings.getString2(Keys.keyOf("Prefilter_Clean_6"))
                                )
                            )
                        )
                    )

                    val prefilterTitle = ResourceStrings.getString2(Keys.keyOf("Prefilter_Title"))
                    val cleanTitle = ResourceStrings.getString2(Keys.keyOf("Prefilter_Clean_Title"))
                    val description = ResourceStrings.getString2(Keys.keyOf("Prefilter_Desc_MujuPet"))
                    val maintenanceText = resources.getString(Keys.keyOf("FilterMaintenance_MujuPet"))
                    val citationText = resources.getString(Keys.keyOf("Prefilter_Citation_MujuPet"))

                    // The maintenance text is placed in noFilterText, and cleanTitle repeats the
                    // title of the single cleaning step. value and valueText are not set.
                    FilterGuide(
                        filterType = prefilterTitle,
                        iconImageUrl = "AP_MujuPet_Wrapper",
                        iconLocal = "iconFilter",
                        filterStatusText = description,
                        noFilterText = maintenanceText,
                        citationText = citationText,
                        cleanGuideStepList = cleanGuideSteps,
                        isUpdatable = true,
                        cleanTitle = cleanTitle
                    )
                }

                else -> FilterGuide()
            }

            else -> FilterGuide()
        }
    }

    companion object {
        @JvmStatic
        fun formatPercent(value: Int?): String = value?.let { "$it%" } ?: "-"
    }
}
