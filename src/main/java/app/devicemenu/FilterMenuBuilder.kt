/*
 * Appends filter entries for an air purifier to a menu option list. A builder is constructed with
 * a kind, and invoking it on a list adds the entries for that kind. Kind 0 shows particle and VOC
 * filters plus an optional humidity entry. Kind 1 shows the same two filters, but its icons ignore
 * the no-filter flag. Any other kind shows an optional pre-filter and a combo filter. Icons and
 * labels come from each filter's error list, its no-filter flag and its life or percentage text,
 * and all text is resolved through resource keys.
 */
package app.devicemenu

import app.appliance.model.Appliance
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.ui10.ModelQueries
import meatball.ApplianceFlag
import meatball.ApplianceRequest
import meatball.Icon
import meatball.MeatballOption
import meatball.RoutineListState
import menu.FilterMenuContext
import app.ui11.ListFactory
import wellbeing.WellbeingAirPurifier

/**
 * Implements a function type, so an instance can be passed wherever a callback that fills a menu
 * list is expected.
 */
class FilterMenuBuilder : (MutableList<MeatballOption?>) -> Unit {
    // Selects which set of filter entries is added to the menu
    val kind: Int
    val context: FilterMenuContext
    val appliance: WellbeingAirPurifier

    constructor(context: FilterMenuContext, appliance: WellbeingAirPurifier, kind: Int) {
        this.kind = kind
        this.context = context
        this.appliance = appliance
    }

    /**
     * This constructor fixes kind at 2, so it always builds the pre-filter and combo filter
     * entries.
     */
    constructor(appliance: WellbeingAirPurifier, context: FilterMenuContext) {
        this.kind = 2
        this.appliance = appliance
        this.context = context
    }

    /**
     * Entries are appended after whatever the list already holds, and the list is never cleared.
     */
    override fun invoke(list: MutableList<MeatballOption?>) {
        when (kind) {
            0 -> {
                val labelResolver = context.labelResolver
                val appliance = appliance
                // The same fallback icon is used for a filter that has an error and, in kind 0,
                // for one reported as absent.
                val iconFilterEmpty = ApplianceRequest.fallbackIcon
                val particleFilter = appliance.particleFilter
                ListFactory.add(list, if (particleFilter != null) {
                    // A non-null result means the filter has an error; its messageKey is then
                    // formatted with the filter's header text to make the label.
                    val parsed = ModelQueries.findFilterError(particleFilter.filterErrors)
                    val noFilter = particleFilter.noFilter
                    // For example, with noFilter true and no error the fallback icon is chosen,
                    // and the label becomes the no-filter text.
                    val icon = if (!noFilter && parsed == null) Icon("iconFilterParticle") else iconFilterEmpty
                    // The label is chosen in this order: error message, then the no-filter text,
                    // then the filter's remaining-life text.
                    MeatballOption(ApplianceFlag(false), icon, RoutineListState.ShowParticleFilter, if (parsed != null) labelResolver.getFormattedString(parsed.messageKey, ResourceStrings.getString2(Keys.keyOf("DeviceInformation_ParticleFilter_Header"))) else if (noFilter) ResourceStrings.getString2(Keys.keyOf("DeviceInformation_NoFilter")) else particleFilter.getFilterLifeText(), "WelveMexTypeDependent particle filter button", ResourceStrings.getString2(Keys.keyOf("DeviceInformation_ParticleFilter_Header")))
                } else {
                    null
                })
                // The VOC filter follows the same icon and label rules as the particle filter, but
                // opens the ShowEvsaTec state.
                val purifierVocFilter = appliance.vocFilter
                ListFactory.add(list, if (purifierVocFilter != null) {
                    val parsed2 = ModelQueries.findFilterError(purifierVocFilter.filterErrors)
                    val noFilter = purifierVocFilter.noFilter
                    val icon2 = if (!noFilter && parsed2 == null) Icon("iconFilterOdor") else iconFilterEmpty
                    MeatballOption(ApplianceFlag(false), icon2, RoutineListState.ShowEvsaTec, if (parsed2 != null) labelResolver.getFormattedString(parsed2.messageKey, ResourceStrings.getString2(Keys.keyOf("DeviceInformation_VOCFilter_Header"))) else if (noFilter) ResourceStrings.getString2(Keys.keyOf("DeviceInformation_NoFilter")) else purifierVocFilter.getFilterLifeText(), "WelveMexTypeDependent voc filter button", ResourceStrings.getString2(Keys.keyOf("DeviceInformation_VOCFilter_Header")))
                } else {
                    null
                })
                val purifierCapabilities = appliance.capabilities
                // The humidity entry has no condition-dependent text, and it is added only when
                // capabilities exist and report humidity.
                if (purifierCapabilities != null && purifierCapabilities.hasHumidity) {
                    list.add(MeatballOption(ApplianceFlag(false), Icon("iconFilterWater"), RoutineListState.ShowHumidityFilter, ResourceStrings.getString2(Keys.keyOf("Filter_Humidity")), "WelveMexTypeDependent water filter button"))
                }
            }
            1 -> {
                val labelResolver = context.labelResolver
                val appliance = appliance
                val iconFilterEmpty = ApplianceRequest.fallbackIcon
                val particleFilter = appliance.particleFilter
                ListFactory.add(list, if (particleFilter != null) {
                    val parsed = ModelQueries.findFilterError(particleFilter.filterErrors)
                    // Here noFilter does not affect the icon. With noFilter true and no error, the
                    // particle icon is shown next to the no-filter label.
                    val icon = if (parsed != null) iconFilterEmpty else Icon("iconFilterParticle")
                    MeatballOption(ApplianceFlag(false), icon, RoutineListState.ShowParticleFilter, if (parsed != null) labelResolver.getFormattedString(parsed.messageKey, ResourceStrings.getString2(Keys.keyOf("DeviceInformation_ParticleFilter_Header"))) else if (particleFilter.noFilter) ResourceStrings.getString2(Keys.keyOf("DeviceInformation_NoFilter")) else particleFilter.getFilterLifeText(), "WelveMexTypeDependent particle filter button", ResourceStrings.getString2(Keys.keyOf("DeviceInformation_ParticleFilter_Header")))
                } else {
                    null
                })
                val purifierVocFilter = appliance.vocFilter
                ListFactory.add(list, if (purifierVocFilter != null) {
                    val parsed2 = ModelQueries.findFilterError(purifierVocFilter.filterErrors)
                    // As with the particle filter in this branch, only an error switches the VOC
                    // icon to the fallback.
                    val icon2 = if (parsed2 == null) Icon("iconFilterOdor") else iconFilterEmpty
                    MeatballOption(ApplianceFlag(false), icon2, RoutineListState.ShowEvsaTec, if (parsed2 != null) labelResolver.getFormattedString(parsed2.messageKey, ResourceStrings.getString2(Keys.keyOf("DeviceInformation_VOCFilter_Header"))) else if (purifierVocFilter.noFilter) ResourceStrings.getString2(Keys.keyOf("DeviceInformation_NoFilter")) else purifierVocFilter.getFilterLifeText(), "WelveMexTypeDependent voc filter button", ResourceStrings.getString2(Keys.keyOf("DeviceInformation_VOCFilter_Header")))
                } else {
                    null
                })
            }
            else -> {
                val appliance = appliance
                val calneTec = appliance.calneTec
                // The pre-filter entry is offered only for model code "A5"; a null calneTec
                // counts as not matching.
                if (calneTec?.modelCode == "A5") {
                    // Even for model A5, a null pre-filter passes null instead of an option.
                    ListFactory.add(list, if (appliance.mujuPreFilter != null) MeatballOption(ApplianceFlag(false), Icon("iconFilter"), RoutineListState.ShowMujuPreFilter, ResourceStrings.getString2(Keys.keyOf("Prefilter_Title")), "WelveMexTypeDependent pre filter button") else null)
                }
                // The model code is read from the context's appliance, not from the appliance
                // field. The cast requires that object to be an Appliance. A5 gets the particle
                // icon, and everything else, including a null calneTec, gets the generic filter
                // icon.
                val icon3 = if ((this.context.appliance as Appliance).calneTec?.modelCode == "A5") {
                    "iconFilterParticle"
                } else {
                    "iconFilter"
                }
                val sablFilter = appliance.comboFilter
                // The combo filter's label is its percentage text, and its header comes from the
                // multi-layer filter resource key.
                ListFactory.add(list, if (sablFilter != null) {
                    MeatballOption(ApplianceFlag(false), Icon(icon3), RoutineListState.ShowMultiLayerFilter, sablFilter.getPercentageText(), "WelveMexTypeDependent combo filter button", ResourceStrings.getString2(Keys.keyOf("DeviceInformation_MultiLayerFilter_Header")))
                } else {
                    null
                })
            }
        }
    }
}
