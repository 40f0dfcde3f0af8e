/*
 * Works out which footer routes of an appliance screen are enabled, and builds its program, tab
 * and option lists from the two component lambdas given to the constructor. The lambdas are called
 * again on every getPrograms or getTabs call, so the maps are read fresh each time. Subclasses
 * decide program availability through isProgramAvailable.
 */
package app.appliance.ui2

import app.appliance.model.ApplianceType
import app.care.CareWasherDryerResources
import app.connectivity2.FeatureToggleManager
import app.ui11.ProgramHelpers
import app.ui11.SettingsMapper
import app.viewmapper.RouteState
import appliance.state.MelroZa
import componentvalue.OptionKey
import app.home2.ApplianceRoute
import org.koin.java.KoinJavaComponent.getKoin

abstract class ApplianceScreenBase(
    val components: () -> Map<OptionKey, Any>,
    val rootComponents: (List<OptionKey>) -> Map<OptionKey, Any>) : SettingsMapper() {

    /**
     * These are the only keys handed to rootComponents in getPrograms, so only these two programs
     * are collected.
     */
    val supportedPrograms = listOf(OptionKey.QuickSelect, OptionKey.HumidityTarget)
    init {
        // resolved from the DI container; the instance itself is not used
        val featureToggleManager: FeatureToggleManager = getKoin().get()
    }
    fun getPrograms(): List<ComponentData> =
        ProgramHelpers.collectComponents(
            getAppliance(), rootComponents(supportedPrograms))

    abstract fun isProgramAvailable(): Boolean

    override fun createItem(router: ApplianceRoute): RouteState {
        // For example, ExpandedView is enabled only while the operating status is Running, Paused
        // or DelayedStart.
        val isEnable = when (router) {
            ApplianceRoute.ExpandedView -> {
                getAppliance().getOperatingState().status in listOf(
                    MelroZa.Running, MelroZa.Paused, MelroZa.DelayedStart)
            }
            ApplianceRoute.FinishLaterView, ApplianceRoute.DelayStartView -> {
                // The route is enabled for tumble dryers, or for a CareWasherDryerResources
                // appliance whose data has dryMode on and wetMode off. If the cast fails or data
                // is null, the comparison with true gives false.
                getAppliance().getApplianceType() == ApplianceType.TumbleDryer
                    || (getAppliance() as? CareWasherDryerResources)?.data
                    ?.let { !it.wetMode && it.dryMode} == true
            }
            ApplianceRoute.ProgramView -> isProgramAvailable()
            else -> false
        }
        return RouteState(getAppliance().getFooterItem(router), isEnable)

    }

    override fun getTabs(): List<ComponentTab> = buildItems(getAppliance(), components())

    override fun getOptions(): List<WaveSection> =
        getSections(getAppliance(), getWaveList(), ProgramHelpers.filterOptions(this, emptyList()))
}
