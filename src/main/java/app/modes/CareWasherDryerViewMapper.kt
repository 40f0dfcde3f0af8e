/*
 * Adapts a care washer-dryer's components, commands and resources into the models the screen
 * shows. These cover a sorted list of settings sections, a toggle model for the default extra
 * rinse, help topics and control views. The components lambda is read again on each call that
 * needs current values, so results follow the latest appliance state. Tutorial state lives in a
 * CommandQueue resolved from Koin, and isRinseEnabled changes that state as it reads it.
 */
package app.modes

import app.appliance.config.RinseOption
import app.appliance.ui2.ApplianceScreenBase2 as ApplianceScreenBase
import app.appliance13.PresenceCheck
import app.care.CareWasherDryerResources
import app.elneto.CleaningHelpTopic
import app.elneto.MaintenanceGuideContainer
import app.elneto.ToggleViewContainerImpl2 as ToggleViewContainerImpl
import app.elneto.ToggleViewResourceDataImpl
import app.viewmapper.ViewMapperSchedulerData
import commands.CommandEntry
import options.ApplianceOption
import options.ApplianceSelectOption
import options.ApplianceOption2 as EcpApplianceComponentFacade
import options.PlainItem
import componentvalue.OptionKey
import extensions.isAbortEnabled
import extensions.isRemoteStartEnabled
import extensions.selectedProgram
import feature.CareHelperFeature
import feature.QuickToggleFeature
import helpcontent.ApplianceFlag
import helpcontent.ApplianceStateChange
import helpcontent.ButtonVariant
import helpers.defaultScreenStyle
import helpers.findComponent
import helpers.isDisplayApplianceStatusOfflineOrUnavailable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import program.ProgramId
import tutorial.CleanCareHelperSupport
import appliance.clean.CommandQueue

public data class CareWasherDryerViewMapper(
  override val pnc: String?,
  override val commands: List<CommandEntry>,
  override val resources: CareWasherDryerResources,
  override val programSpecificComponents: List<ProgramSpecificComponent>,
  override val components: () -> Map<String, Any?>,
  override val schedulerData: ViewMapperSchedulerData,
  override val applianceIdentifier: PresenceCheck,
  override val rootComponents: Function1<DisplayStateTranslationResult?, Boolean>,
) : ApplianceScreenBase(components, rootComponents),
  KoinComponent,
  CareHelperFeature,
  QuickToggleFeature {

  /**
   * The instance is resolved from Koin on first access, and the synchronized lazy makes concurrent
   * callers share that one lookup.
   */
  private val tutorialServices: Lazy<CommandQueue> = lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
  ) {
    get()
  }

  /**
   * Returns false whatever the appliance state is.
   */
  override fun isProgramAvailable(): Boolean {
    return false
  }

  /**
   * When resources has no content for the topic, an ApplianceStateChange with empty strings, empty
   * lists and the default variant is returned instead, so callers never get null.
   */
  override fun getHelpContent(action: CleaningHelpTopic): ApplianceStateChange {
    return resources.getHelpContent(action)
      ?: ApplianceStateChange(
        ApplianceFlag(),
        "",
        "",
        emptyList(),
        emptyList(),
        variant = ButtonVariant.Default,
        buttonLabel = "",
      )
  }

  /**
   * Keeps only the six setting keys listed and sorts them by key. The section order therefore does
   * not depend on the order of the component list.
   */
  override fun getSections(): List<CommandEntry> {
    return getComponentList()
      .filter {
        (it as EcpApplianceComponentFacade).key == OptionKey.WaterHardness.key ||
          it.key == OptionKey.DisplayBrightness.key ||
          it.key == OptionKey.EndOfCycleSound.key ||
          it.key == OptionKey.DefaultExtraRinse.key ||
          it.key == OptionKey.NetworkInterfaceAlwaysOn.key ||
          it.key == OptionKey.PersistentRemoteControl.key
      }
      .sortedWith(
        compareBy { (it as EcpApplianceComponentFacade).key },
      )
  }

  /**
   * Returns true, and marks the drum clean tutorial as seen, when a drum clean program is selected
   * and the tutorial has not been seen yet.
   */
  override fun isRinseEnabled(): Boolean {
    val isDrumClean = ProgramId.drumCleanIds().contains(selectedProgram()?.value)

    // The tutorial is marked seen inside the true branch, so a later call returns false. Each call
    // after the first one that returns true consumes nothing.
    return if (isDrumClean && !tutorialServices.value.hasSeenTutorial()) {
      tutorialServices.value.markTutorialSeen()
      true
    } else {
      false
    }
  }

  override fun getHelpTopics() = buildList {
    // When the pnc is not supported, the list is empty.
    if (resources != null && CleanCareHelperSupport.isSupported(resources.pnc)) {
      add(
        MaintenanceGuideContainer(
          resources.getHelpResource(CleaningHelpTopic.HowToCleanTheDrum),
          CleaningHelpTopic.HowToCleanTheDrum,
        ),
      )
      // The drain filter topic always comes after the drum topic.
      add(
        MaintenanceGuideContainer(
          resources.getHelpResource(CleaningHelpTopic.HowToCleanDrainFilter),
          CleaningHelpTopic.HowToCleanDrainFilter,
        ),
      )
    }
  }

  override fun toDisplayModel(): ToggleViewContainerImpl {
    val sections = getSections()

    // Null when DefaultExtraRinse is not among the filtered sections. That null then flows into
    // the comparison, the click result and findComponent's result.
    val onMode = findComponent(OptionKey.DefaultExtraRinse, sections)

    // The button is enabled only when abort is allowed and the appliance is neither offline nor
    // unavailable. Missing toggle resources fall back to five empty strings, and onClick hands
    // back the captured rinse component.
    return ToggleViewContainerImpl(
      mode = OptionKey.DefaultExtraRinse,

      isCurrentOptionDefault = RinseOption.fromValue(onMode?.value) == RinseOption.fromComponent(onMode),

      isButtonActionEnabled = isAbortEnabled() && resources
        .isDisplayApplianceStatusOfflineOrUnavailable()
        .not(),

      data = resources?.getToggleResourceData() ?: ToggleViewResourceDataImpl("", "", "", "", ""),

      onClick = { onMode },
    )
  }

  /**
   * Only ApplianceOption, ApplianceSelectOption or PlainItem components are passed on, as the
   * selected component. Anything else, null included, maps the controls with no selected
   * component.
   */
  override fun getControlViews(
    isRunning: Boolean,
    isEnabled: Boolean,
    component: CommandEntry?,
  ) = if (component !is ApplianceOption && component !is ApplianceSelectOption && component !is PlainItem) {
    ControlsMapper.mapControls(
      resources,
      getProgramComponents(),
      null,
      isEnabled,
      isRunning,
      applianceIdentifier,
      isRemoteStartEnabled(components()),
      getRootComponentList(),
    )
  } else {
    ControlsMapper.mapControls(
      resources,
      getProgramComponents(),
      component as EcpApplianceComponentFacade,
      isEnabled,
      isRunning,
      applianceIdentifier,
      isRemoteStartEnabled(components()),
      getRootComponentList(),
    )
  }

  override fun getScreenStyle() = defaultScreenStyle()
}
