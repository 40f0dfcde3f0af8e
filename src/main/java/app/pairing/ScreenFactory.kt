package app.pairing

import app.alerts.AlarmType
import app.alerts.AlertEntry
import app.connectivity2.LabelResolver
import app.dishwasher.DishwasherComponentData
import app.display.InfoSheet
import app.internal.AlertSource
import app.internal.CycleData
import app.internal.ProgramFactoryStep2
import app.internal.ProgramFactoryStep3
import appliance.state.LockState
import appliance.state.MelroZa
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import pelnotro.PelnoTro
import sourcetype.ScoreSource
import sourcetype.SourceTypeSelector
import app.api.Keys
import viewdata.FeedCard

/**
 * A merged class; the kind its caller builds it with picks its role:
 *  1: reads the eco, energy and water scores among an appliance's components ([resolve]);
 *  2: the provisioning workflow's queue (provisioning/ProvisioningWorkflow.kt holds it and reads nothing of it);
 *  3: the dishwasher care model's interstitials ([ProgramFactoryStep2]);
 *  4: the washer-dryer care model's interstitials ([ProgramFactoryStep3]).
 * Its texts come from the app's [LabelResolver] ([localizerLazy], [textProvider]).
 */
class ScreenFactory(val kind: Int) : KoinComponent, ScoreSource, ProgramFactoryStep2, ProgramFactoryStep3 {

    /**
     * Resolved on first use: for kind 6 (the Wi-Fi setup's saved-network writer) an appliance, whose
     * context is the storage; for kind 7 (the Wi-Fi scan starter) the setup connection, one per
     * enrolment repository so that every Wi-Fi handler shares its scanner; else the app's texts.
     */
    val localizerLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        when (kind) {
            6 -> get<app.appliance.Appliance>()
            7 -> setupConnection(get())
            else -> get<LabelResolver>()
        }
    }

    /** The app's texts. */
    val textProvider: LabelResolver get() = localizerLazy.value as LabelResolver

    /** The eco, energy and water scores the components report (as the dishwasher's source selector reads them). */
    override fun resolve(components: Map<String, *>): PelnoTro? = SourceTypeSelector(kind).resolve(components)

    /** The dishwasher's banner while no alert is shown: no title, no text. */
    override fun createFeedCard(): FeedCard = FeedCard(feedTitle = "", bodyText = "")

    /** The dishwasher's alert card, titled by the alert's text key (its name); none without an alert. */
    override fun createInterstitial(
        pnc: String,
        status: MelroZa,
        showSteps: Boolean,
        primaryStatus: AlertEntry,
        remote: LockState,
        data: DishwasherComponentData,
    ): FeedCard? {
        if (primaryStatus.alarmType == AlarmType.UNKNOWN) return null
        return FeedCard(feedTitle = textProvider.getString(Keys.keyOf(primaryStatus.alarmType.name)), bodyText = "")
    }

    /** The washer-dryer's status sheet: the reported alert's text and description; an empty sheet without one. */
    override fun createInterstitial(
        pnc: String,
        status: MelroZa,
        texts: LabelResolver,
        source: AlertSource,
        remote: LockState,
        data: CycleData,
    ): InfoSheet {
        val label = source.label ?: return createDefault()
        return InfoSheet(title = label.value, subtitle = label.description)
    }

    /** The washer-dryer's default sheet: empty. */
    override fun createDefault(): InfoSheet = InfoSheet()
}

/** The setup connections, one per enrolment repository (a Koin single), shared by the Wi-Fi handlers. */
private val setupConnections = java.util.WeakHashMap<app.connectivity.EnrolmentProviderRepository, app.appliance.ScopedRepositoryB>()

/** The setup connection around [repository] (made on first use). */
internal fun setupConnection(repository: app.connectivity.EnrolmentProviderRepository): app.appliance.ScopedRepositoryB =
    synchronized(setupConnections) { setupConnections.getOrPut(repository) { app.appliance.ScopedRepositoryB(repository) } }
