/*
 * Builds the dishwasher's screen model for one appliance. Most screen parts are handed to
 * ProgramHelpers together with this object and the resources. The settings list, maintenance
 * entries, load-advisor guide and warning flag are built here. Option lists go through
 * DishwasherComponentBuilder's shared instance, which receives the resources wrapped as a
 * CareDishwasherStatus. The components function is called again on each tab or settings request,
 * so those results follow whatever it returns at that moment. The only persistent state touched is
 * the machine-clean tutorial record in the injected data store, which isRinseEnabled both reads
 * and updates.
 */
package care.dishwasher.view

import componentvalue.OptionKey as Capability
import options.ApplianceOption
import options.ApplianceSelectOption
import options.ApplianceOption2 as EcpApplianceComponentFacade
import options.PlainItem
import app.runtime.currentHealthState as defaultHealthState
import components.ApplianceComponent
import commands.CommandEntry
import content.ApplianceCommand
import content.ApplianceFlag
import content.ApplianceGuideStep
import app.home2.ApplianceRoute
import content.ButtonStyle
import content.EmptyImage
import content.InfoPageStyle
import app.dishwasher.CareDishwasherResources
import guides.GuideItem
import guides.GuideSection
import guides.GuideType
import app.ui11.ProgramHelpers
import app.ui11.ProgramMapper
import app.elneto.CleaningHelpTopic
import app.elneto.MaintenanceGuideContainer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import persistence.put
import programs.ProgramsType
import app.internal.MelroZaModel
import app.connectivity2.StringResolver
import app.viewmapper.ViewMapperScreen
import app.connectivity2.StorageMode
import app.api.Keys
import tutorials.DataStoreService
import appliance.clean.MachineCleanContainer
import app.viewmapper.ApplianceSection
import app.viewmapper.CardModel
import viewmapper.ApplianceViewMapper
import app.viewmapper.RouteState
import app.viewmapper.ViewMapperSchedulerData

/**
 * As in any data class, every constructor value takes part in equals, hashCode and copy. The
 * components function is compared by reference, so two mappers built with different lambdas differ
 * even when the lambdas return the same cards.
 */
data class CareDishwasherViewMapper(
    val applianceId: String,
    override val commands: List<CaringData>,
    val resources: CareDishwasherResources,
    override val programSpecificComponents: List<CommandEntry>,
    override val schedulerData: ViewMapperSchedulerData?,
    val components: () -> Map<ApplianceSection, List<CardModel>>
) : ViewMapperScreen, ApplianceViewMapper, KoinComponent {

    /**
     * Resolved through Koin on first use, so a DataStoreService must be registered before
     * isRinseEnabled reaches a cleaning program. No other method here touches it.
     */
    private val store: DataStoreService by inject()

    /**
     * A new status wrapper around resources is built on every call, so it keeps no state between
     * calls.
     */
    override fun getStatus(): MelroZaModel = CareDishwasherStatus(resources)
    override fun getTabs()
        = ProgramHelpers.tabComponents(this, resources, components())
    /**
     * Keeps only the eight listed settings, then orders them by their key strings rather than by
     * the order of this list. Renaming a key can therefore move a setting on screen. Every
     * settings component must be an EcpApplianceComponentFacade, or the cast throws.
     */
    override fun getSections(): List<ApplianceComponent>
        = ProgramHelpers.settingsComponents(resources, components()).filter {
            (it as EcpApplianceComponentFacade).key in listOf(
                Capability.WaterHardness.key,
                Capability.DisplayBrightness.key,
                Capability.RinseAidLevel.key,
                Capability.DisplayOnFloor.key,
                Capability.AutoDoorOpener.key,
                Capability.KeyTone.key,
                Capability.EndOfCycleSound.key,
                Capability.NetworkInterfaceAlwaysOn.key
            )
        }.sortedBy {
            (it as EcpApplianceComponentFacade).key
        }
    override fun getAlerts() = listOf(Capability.Program.key, Capability.ChildLock.key)
    /**
     * The current program's value is passed as text, or as an empty string when there is no
     * program or the program has no value.
     */
    override fun getFooter() = status.footerItems(config?.value.orEmpty())
    override fun getConfig() = ProgramHelpers.currentProgram(this)
    override fun getProgram() = ProgramHelpers.programComponent(this)
    /**
     * A getter, so the component is recomputed on each read.
     */
    override val secondaryComponent get() = ProgramHelpers.secondaryComponent(this)

    /**
     * Comes from the app-wide health state function, so the result does not depend on applianceId
     * or on any constructor value.
     */
    override fun getHealthState() = defaultHealthState()
    override fun isLoading() = ProgramHelpers.isLoading(this)
    override fun isReady() = ProgramHelpers.isReady(this)

    // The machine-clean tutorial is shown once per appliance while a cleaning program is selected
    override fun isRinseEnabled(): Boolean {
        // Any program outside the cleaning set returns false at once, without reading the store.
        if (ProgramsType.cleaningProgramValues().contains(ProgramHelpers.currentProgram(this)?.value)) {
            // A missing entry or a null value falls back to an empty set of appliance ids.
            val shown = store.keyValueStore.get(
                StorageMode.Persistent,
                "machineCleanTutorialKey",
                MachineCleanContainer::class,
                false
            )?.value as MachineCleanContainer? ?: MachineCleanContainer(emptySet())
            // Example: the stored set is {A} and this applianceId is B, so {A, B} is written and
            // true is returned. The next call for B finds B and returns false. Asking this
            // question therefore records the tutorial as shown, so callers should ask only when
            // they are about to show it.
            if (applianceId !in shown.shownAppliances) {
                val keyValueStore = store.keyValueStore
                // The container is read again just before writing, so the new id is added to
                // whatever the store holds at that moment.
                val current = keyValueStore.get(
                    StorageMode.Persistent,
                    "machineCleanTutorialKey",
                    MachineCleanContainer::class,
                    false
                )?.value as MachineCleanContainer? ?: MachineCleanContainer(emptySet())
                keyValueStore.put(
                    StorageMode.Persistent,
                    "machineCleanTutorialKey",
                    MachineCleanContainer(current.shownAppliances + applianceId),
                    MachineCleanContainer::class
                )
                return true
            }
        }
        return false
    }

    override fun getPhase() = ProgramHelpers.phase(this)

    override fun getStatusItem(hasTitle: Boolean) = ProgramHelpers.statusItem(this, hasTitle)

    override fun getStatusFor(hideTitle: Boolean) = ProgramHelpers.statusFor(this, hideTitle)

    /** The dishwasher's display brightness setting, read from its option sections. */
    fun createDisplayBrightnessSettings() = ProgramHelpers.createDisplayBrightnessSettings(this)

    /** The dishwasher's network setting (wifi always on), read from its option sections. */
    fun createNetworkInterfaceSettings() = ProgramHelpers.createNetworkInterfaceSettings(this)

    /**
     * Base components are built with an empty extra list, and ProgramHelpers combines them with
     * the program-specific ones.
     */
    override fun getOptions() = ProgramHelpers.options(this, resources, programSpecificComponents, ProgramHelpers.baseComponents(this, listOf()))

    override fun buildOptions(showSections: Boolean, extraSpacing: Boolean, selectedOption: ApplianceComponent?): List<*> {
        val options = getOptions()
        // Only option, select-option and plain-item selections reach the builder as the selection.
        // Any other selection, or none, is sent as null, which makes the builder list every option
        // instead of the single program view.
        return if (selectedOption is ApplianceOption || selectedOption is ApplianceSelectOption || selectedOption is PlainItem) {
            DishwasherComponentBuilder.instance.buildComponentList(selectedOption as EcpApplianceComponentFacade, resources, options, extraSpacing)
        } else {
            DishwasherComponentBuilder.instance.buildComponentList(null, resources, options, extraSpacing)
        }
    }

    override fun getMaintenanceActions(): List<MaintenanceGuideContainer> {
        // Fixed order: add salt, fill rinse aid, then machine clean. Each description is looked up
        // in resources on every call.
        return listOf(
            MaintenanceGuideContainer(
                resources.getDescription(CleaningHelpTopic.DishHowToAddSalt),
                CleaningHelpTopic.DishHowToAddSalt
            ),
            MaintenanceGuideContainer(
                resources.getDescription(CleaningHelpTopic.DishHowToFillRinseAid),
                CleaningHelpTopic.DishHowToFillRinseAid
            ),
            MaintenanceGuideContainer(
                resources.getDescription(CleaningHelpTopic.DishMachineClean),
                CleaningHelpTopic.DishMachineClean
            )
        )
    }

    override fun getActionDetails(action: CleaningHelpTopic): ApplianceFlag {
        // When resources hold no details for the topic, a blank plain page is returned, so callers
        // never receive null.
        return resources.findActionDetails(action) ?: ApplianceFlag(
            content = EmptyImage(),
            title = "",
            subTitle = "",
            steps = emptyList(),
            secondaryContent = emptyList(),
            pageStyle = InfoPageStyle.Plain,
            buttonContent = ""
        )
    }

    override fun getLoadAdvisorGuides(): List<GuideSection> {
        // The input list holds only LoadAdvisor, so the result always has exactly one section, and
        // the None branch only keeps the when exhaustive. Every text is resolved through
        // StringResolver on each call, so the whole guide is rebuilt each time.
        return listOf(GuideType.LoadAdvisor).map {
            when (it) {
                // Four menu items follow: glassware, plates and bowls, cutlery, and pots and pans.
                // Only the last page of each item carries the Close button. The make-room page
                // with its four numbered steps appears in both the plates item and the pots item.
                GuideType.LoadAdvisor -> GuideSection(
                    type = GuideType.LoadAdvisor,
                    title = StringResolver.getString(Keys.keyOf("LoadGuide_Title")),
                    subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_Desc")),
                    menuTitle = StringResolver.getString(Keys.keyOf("LoadGuide_Title")),
                    entry = StringResolver.getString(Keys.keyOf("LoadGuide_Body")),
                    guides = listOf(
                        GuideItem(
                            guide = listOf(
                                ApplianceFlag(
                                    content = ApplianceCommand("DW_IRIS_LoadAdvisor_Mugs_and_Cups"),
                                    title = StringResolver.getString(Keys.keyOf("LoadGuide_MugsCups_Title")),
                                    subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_MugsCups_Body"))
                                ),
                                ApplianceFlag(
                                    content = ApplianceCommand(
                                        "DW_IRIS_LoadAdvisor_Glasses",
                                        StringResolver.getString(Keys.keyOf("Alttext_LoadGuide_Softgrip"))
                                    ),
                                    title = StringResolver.getString(Keys.keyOf("LoadGuide_StemmedGlasses_Title")),
                                    subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_StemmedGlasses_Body")),
                                    buttonContent = StringResolver.getString(Keys.keyOf("Close_Button")),
                                    buttonStyle = ButtonStyle.Default
                                )
                            ),
                            iconName = "iconDelicateProgrammeSmall",
                            title = StringResolver.getString(Keys.keyOf("LoadGuide_MenuItem_Glassware"))
                        ),
                        GuideItem(
                            guide = listOf(
                                ApplianceFlag(
                                    content = ApplianceCommand("DW_IRIS_LoadAdvisor_Plates"),
                                    title = StringResolver.getString(Keys.keyOf("LoadGuide_Plates_Title")),
                                    subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_Plates_Body"))
                                ),
                                ApplianceFlag(
                                    content = ApplianceCommand("DW_IRIS_LoadAdvisor_Bowls"),
                                    title = StringResolver.getString(Keys.keyOf("LoadGuide_Bowls_Title")),
                                    subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_Bowls_Body"))
                                ),
                                ApplianceFlag(
                                    content = ApplianceCommand("DW_IRIS_LoadAdvisor_MakeRoom"),
                                    title = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_Title")),
                                    subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_Body")),
                                    buttonContent = StringResolver.getString(Keys.keyOf("Close_Button")),
                                    buttonStyle = ButtonStyle.Default,
                                    steps = listOf(
                                        ApplianceGuideStep(
                                            index = "1",
                                            subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_PullBasket"))
                                        ),
                                        ApplianceGuideStep(
                                            index = "2",
                                            subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_HoldHandles"))
                                        ),
                                        ApplianceGuideStep(
                                            index = "3",
                                            subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_LetGo"))
                                        ),
                                        ApplianceGuideStep(
                                            index = "4",
                                            subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_Lower"))
                                        )
                                    )
                                )
                            ),
                            iconName = "iconDishWashLight",
                            title = StringResolver.getString(Keys.keyOf("LoadGuide_MenuItem_PlatesBowls"))
                        ),
                        GuideItem(
                            guide = listOf(
                                ApplianceFlag(
                                    content = ApplianceCommand(
                                        "DW_IRIS_LoadAdvisor_Cutlery_Basket",
                                        StringResolver.getString(Keys.keyOf("Alttext_LoadGuide_CutleryBasket"))
                                    ),
                                    title = StringResolver.getString(Keys.keyOf("LoadGuide_CutleryBasket_Title")),
                                    subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_CutleryBasket_Body"))
                                ),
                                ApplianceFlag(
                                    content = ApplianceCommand("DW_IRIS_LoadAdvisor_Cutlery_Drawer"),
                                    title = StringResolver.getString(Keys.keyOf("LoadGuide_CutleryDrawer_Title")),
                                    subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_CutleryDrawer_Body")),
                                    buttonContent = StringResolver.getString(Keys.keyOf("Close_Button")),
                                    buttonStyle = ButtonStyle.Default
                                )
                            ),
                            iconName = "iconWelveVia",
                            title = StringResolver.getString(Keys.keyOf("LoadGuide_MenuItem_Cutlery"))
                        ),
                        GuideItem(
                            guide = listOf(
                                ApplianceFlag(
                                    content = ApplianceCommand("DW_IRIS_LoadAdvisor_Cookware"),
                                    title = StringResolver.getString(Keys.keyOf("LoadGuide_PotsPans_Title")),
                                    subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_PotsPans_Body"))
                                ),
                                ApplianceFlag(
                                    content = ApplianceCommand("DW_IRIS_LoadAdvisor_MakeRoom"),
                                    title = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_Title")),
                                    subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_Body")),
                                    buttonContent = StringResolver.getString(Keys.keyOf("Close_Button")),
                                    buttonStyle = ButtonStyle.Default,
                                    steps = listOf(
                                        ApplianceGuideStep(
                                            index = "1",
                                            subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_PullBasket"))
                                        ),
                                        ApplianceGuideStep(
                                            index = "2",
                                            subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_HoldHandles"))
                                        ),
                                        ApplianceGuideStep(
                                            index = "3",
                                            subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_LetGo"))
                                        ),
                                        ApplianceGuideStep(
                                            index = "4",
                                            subTitle = StringResolver.getString(Keys.keyOf("LoadGuide_TallPlates_Lower"))
                                        )
                                    )
                                )
                            ),
                            iconName = "iconIntensiveProgramme",
                            title = StringResolver.getString(Keys.keyOf("LoadGuide_PotsPans_Title"))
                        )
                    )
                )

                // A blank section with no guides, which the fixed input above does not produce.
                GuideType.None -> GuideSection(
                    type = GuideType.None,
                    title = "",
                    subTitle = "",
                    menuTitle = "",
                    entry = "",
                    guides = listOf()
                )
            }
        }
    }

    /**
     * Entries that are not EcpApplianceComponentFacade are dropped before mapping, so mixed input
     * yields fewer items than it contains.
     */
    override fun mapItems(components: List<*>): ArrayList<*> =
        ArrayList(ProgramMapper.toItems(components.filterIsInstance<EcpApplianceComponentFacade>()))

    /**
     * Example: a false feature flag with a minFinishInTime of 0 gives false. Either a true flag or
     * a minFinishInTime of 15 gives true.
     */
    override fun hasWarning(): Boolean {
        // Any nonzero minFinishInTime counts as a warning; a null schedulerData does not.
        // A warning shows when either this holds or the appliance has
        // the finish-in feature.
        return (schedulerData?.applianceHasFeatureFinishIn == true || schedulerData?.let { it.minFinishInTime != 0 } == true)
    }

    override fun createItem(router: ApplianceRoute): RouteState {
        // The target comes from resources for the given route, and the second RouteState value is
        // false on every call.
        return RouteState(resources.navigationTarget(router), false)
    }
}
