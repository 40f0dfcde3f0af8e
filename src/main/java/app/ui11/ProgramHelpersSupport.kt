package app.ui11

import app.appliance.config.TimeManagerPresenter
import app.appliance.operating.OperatingState
import app.internal.CycleData
import app.internal.MelroZaModel
import app.modes.OptionItemBuilder
import app.schedule.TimeBoundary
import app.viewmapper.CardModel
import app.viewmapper.ViewMapperScreen
import appliance.control.StartStopOption
import appliance.state.MelroZa
import commands.CommandEntry
import componentvalue.OptionKey
import options.ApplianceOption
import options.ApplianceOption2
import options.ApplianceSelectOption

// What the program helpers (ProgramHelpers.kt) read from the appliance model, the options and the
// screen mapper, under the names they use.

/** The appliance's subtitle (its name line under the program). */
val MelroZaModel.subtitle: String get() = getSubtitle()

/** The name of the program the appliance runs or has selected. */
val MelroZaModel.programName: String get() = getProgramName()

/** The appliance's operating state. */
val MelroZaModel.operatingState: OperatingState get() = getOperatingState()

/** The component data of the appliance's cycle. */
val MelroZaModel.componentData: CycleData get() = getComponentData()

/** The operating state's status (running, paused, idle ...). */
val OperatingState.state: MelroZa get() = status

/** The program's duration in seconds, the time the time manager counts with. */
fun CycleData.durationSettings(): Int = programDuration()

/** Whether the component may be changed now (the appliance reports it not disabled). */
val ApplianceOption2.isEnabled: Boolean get() = isEnabled()

/** Whether the command can be sent now. */
val StartStopOption.enabled: Boolean get() = isEnabled

/**
 * A row of the option settings of a program: the [command] it changes and its [title], the
 * option's title text.
 */
data class AbstractOptionSelectorCommand(
    val command: ApplianceOption2,
    val title: String,
)

/** Builds the option rows of the program screens and finds options among a screen's sections. */
object ProgramOptionSelectors {
    /** One row for each option of [items], titled by the option's title text in [resources]. */
    @JvmStatic
    fun buildItems(items: List<CommandEntry>, resources: MelroZaModel): List<AbstractOptionSelectorCommand> =
        items.filterIsInstance<ApplianceOption2>().map {
            AbstractOptionSelectorCommand(it, resources.getOptionValue(it.property, OptionKey.None).value)
        }

    /** The selector option of [sections] whose component is [key]; null when there is none. */
    @JvmStatic
    fun findByKey(key: OptionKey, sections: List<*>?): ApplianceOption? =
        sections.orEmpty().filterIsInstance<ApplianceOption>().firstOrNull { it.key == key.key }
}

/**
 * The stop-time option set to finish no sooner than [schedulerDuration] seconds from now: the
 * first value it offers that is at least that long; null when it offers none.
 */
fun ApplianceSelectOption.resolveFinishTime(schedulerDuration: Int): ApplianceSelectOption? =
    options.firstOrNull { it >= schedulerDuration }?.let { withValue(it) }

/** The screen's options, built with the named flags of the program screens. */
fun ViewMapperScreen.buildOptions(
    applyLowerKey: Boolean,
    applyGarmentCareKey: Boolean,
    soundOption: ApplianceOption?,
): List<*> = buildOptions(applyLowerKey, applyGarmentCareKey, soundOption as CommandEntry?)

/**
 * The time line of a start- or stop-time [option]; [shifted] when it counts from the end of the
 * program rather than from now.
 */
data class ProgramTimeline(val option: ApplianceSelectOption?, val shifted: Boolean = false) {
    /** This time line counted from the end of the program. */
    fun shifted(): ProgramTimeline = copy(shifted = true)
}

/** The time line of this option (none unless it is a start- or stop-time option). */
val ApplianceOption2.timeline: ProgramTimeline get() = ProgramTimeline(this as? ApplianceSelectOption)

/**
 * The time manager of a start- or stop-time [timeline], in the form the program helpers build it:
 * [durations] is the program's duration in seconds, [title] and [message] the page's texts.
 */
fun TimeManagerPresenter(
    timeline: ProgramTimeline,
    durations: Int,
    title: String?,
    message: String?,
    anchor: TimeBoundary,
): TimeManagerPresenter? {
    val option = timeline.option ?: return null
    return TimeManagerPresenter(TimeOptionDurations(option), durations, title.orEmpty(), message.orEmpty(), anchor)
}

/** The durations a start- or stop-time option offers, as the time manager reads them. */
private class TimeOptionDurations(private val option: ApplianceSelectOption) :
    app.appliance.capability.ApplianceSelectOption {
    override fun durations(): IntProgression = option.timeOptions()
}

/** The builder itself, under the name the program helpers reach it by. */
internal val OptionItemBuilder.instance: OptionItemBuilder get() = this

/** A group of the start-time cards of a program. */
data class StartTimeCardGroup(val items: List<Any>)

/**
 * One start-time card: the [option] set to [value] seconds, counted from the [anchor] (start or
 * finish), on a [shifted] time line or not.
 */
data class StartTimeCard(
    val option: ApplianceSelectOption,
    val value: Int,
    val anchor: TimeBoundary,
    val shifted: Boolean,
    private val enabled: Boolean,
) : CardModel {
    override fun isEnabled(): Boolean = enabled
}

/**
 * The start-time cards of [program] on the appliance [status]: one card for each value the
 * program's time option offers, enabled while the option may be changed and the appliance is not
 * running a cycle.
 */
internal fun OptionItemBuilder.startTimeItems(
    status: MelroZaModel,
    shifted: Boolean,
    program: ApplianceOption2,
    anchor: TimeBoundary,
): List<StartTimeCardGroup> {
    val option = program as? ApplianceSelectOption ?: return emptyList()
    val enabled = option.isEnabled() && !status.getOperatingState().isActive()
    return listOf(StartTimeCardGroup(option.options.map { StartTimeCard(option, it, anchor, shifted, enabled) }))
}

/** The appliance's name. */
val MelroZaModel.applianceName: String get() = getApplianceName()
