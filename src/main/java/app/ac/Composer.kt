package app.ac

import L7.ApplianceEntity
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.capabilities.Capabilities
import app.cleaning2.CleaningMapBuilder
import app.dalvolia.VacuumStatusHelper
import app.observer.Observer
import app.payments.ops.PaymentOperations
import app.socket2.MetricsEntity
import cleaning.Alignment
import cleaning.ApplianceWrapper
import cleaning.CleaningRepetition
import cleaning.CleaningStatus
import cleaning.Direction
import cleaning.MopMode
import cleaning.Placement
import cleaning.Stretch
import cleaning.VacuumMode
import wellbeing.ApplianceMode
import java.util.ArrayList

/**
 * The state mapper of the robot cleaners, the base of [EntityConverter] and its twins: a robot is
 * built from the cloud's entity of it ([convertEntity]) and its live property updates are merged
 * into it ([mergeProperties]); a newer state is laid over the robot's ([withCharge]), and a
 * capabilities document changes nothing (robots get none).
 */
abstract class Composer(
    private val robotMapBuilder: CleaningMapBuilder,
    private val robotStatusHelper: VacuumStatusHelper,
) : PaymentOperations {

    /** The robot of [source] with its product info [info], or null where the entity is not one this mapper reads. */
    abstract fun convertEntity(source: ApplianceEntity, info: CalneTec, context: Observer): Appliance?

    /**
     * The values that the property updates [list] report, as a robot whose unreported values are
     * the "not reported" marks ([NOT_REPORTED], Int.MIN_VALUE, null); [combine] lays them over [currentRvc].
     */
    abstract fun mergeProperties(
        list: ArrayList<MetricsEntity>,
        currentRvc: ApplianceWrapper,
        applianceMode: ApplianceMode?,
    ): ApplianceWrapper

    /**
     * The robot of [source] where its product info was not read (the list's info call failed): by
     * default none; a mapper whose robot needs no product info builds it ([VacuumStateUpdater]).
     */
    open fun convertEntityWithoutInfo(source: ApplianceEntity, context: Observer): Appliance? = null

    override fun withEntity(source: ApplianceEntity?, subscriptions: CalneTec?, fcmToken: Observer?): Appliance? {
        val entity = source ?: return null
        val info = subscriptions ?: return withSettings(convertEntityWithoutInfo(entity, fcmToken ?: NoObserver))
        return withSettings(convertEntity(entity, info, fcmToken ?: NoObserver))
    }

    /**
     * [appliance] (a robot built from its entity) with its cleaning settings: those its mapper read, else
     * the settings it reports none of ([RobotReports.settings], unset), which its setting commands
     * change (app.appliance32.PreferenceUpdateCoroutine copies the robot's settings with the new value).
     */
    private fun withSettings(appliance: Appliance?): Appliance? =
        if (appliance is ApplianceWrapper && appliance.cleaningSettings == null) {
            appliance.copy(cleaningSettings = RobotReports.settings(emptyMap(), null))
        } else {
            appliance
        }

    /**
     * The robot [appliance2] read again (from its entity) laid over the store's robot [appliance] by the
     * mappers' own rule ([combine]: a value that the newer state does not report keeps the robot's
     * own), with the newer's name and product info; its cleaning settings are the newer's where its
     * entity reports any, else the robot's own (a Pure i9's entity reports none, so a picked mode
     * stays). Without a current robot, the newer as it is.
     */
    override fun withCharge(appliance: Appliance?, appliance2: Appliance?): Appliance? {
        val update = appliance2 as? ApplianceWrapper ?: return null
        val current = appliance as? ApplianceWrapper ?: return update
        val unreported = RobotReports.settings(emptyMap(), null)
        return combine(current, update).copy(
            name = update.name,
            calneTec = update.calneTec ?: current.calneTec,
            cleaningSettings = update.cleaningSettings?.takeIf { it != unreported } ?: current.cleaningSettings,
        )
    }

    override fun withLines(appliance: Appliance?, arrayList: ArrayList<*>?, observer: Observer?): Appliance? {
        val current = appliance as? ApplianceWrapper ?: return null
        val metrics = arrayList?.filterIsInstance<MetricsEntity>() ?: return current
        if (metrics.isEmpty()) return current
        val update = mergeProperties(ArrayList(metrics), current, current.applianceMode)
        // The cleaning settings that the updates report are laid over the robot's (RobotReports.settings).
        return combine(current, update).copy(cleaningSettings = RobotReports.settings(RobotReports.values(metrics), current.cleaningSettings))
    }

    override fun withOrigin(appliance: Appliance?, capabilities: Capabilities?): Appliance? = appliance

    /** [current] with each value that [update] reports (see [mergeProperties]); the others are kept. */
    protected open fun combine(current: ApplianceWrapper, update: ApplianceWrapper): ApplianceWrapper =
        current.copy(
            connectionState = pick(update.connectionState, ConnectionState.from(null), current.connectionState),
            mapSettings = update.mapSettings ?: current.mapSettings,
            capabilities = update.capabilities ?: current.capabilities,
            upgradeState = pick(update.upgradeState, Placement.from(NOT_REPORTED), current.upgradeState),
            vacuumMode = pick(update.vacuumMode, VacuumMode.from(NOT_REPORTED), current.vacuumMode),
            cleaningMode = pick(update.cleaningMode, MopMode.from(NOT_REPORTED), current.cleaningMode),
            firmwareVersion = pick(update.firmwareVersion, NOT_REPORTED, current.firmwareVersion),
            serialNumber = pick(update.serialNumber, NOT_REPORTED, current.serialNumber),
            repetition = pick(update.repetition, CleaningRepetition.from(NOT_REPORTED), current.repetition),
            cleaningStatus = pick(update.cleaningStatus, CleaningStatus.from(NOT_REPORTED), current.cleaningStatus),
            niuStatus = pick(update.niuStatus, Direction.from(NOT_REPORTED), current.niuStatus),
            batteryLevel = pick(update.batteryLevel, Int.MIN_VALUE, current.batteryLevel),
            lockEnabled = update.lockEnabled ?: current.lockEnabled,
            alignment = pick(update.alignment, Alignment.from(NOT_REPORTED), current.alignment),
            fanSpeed = pick(update.fanSpeed, Int.MIN_VALUE, current.fanSpeed),
            cleanedArea = pick(update.cleanedArea, Int.MIN_VALUE.toDouble(), current.cleanedArea),
            applianceMode = update.applianceMode ?: current.applianceMode,
            lastEventName = update.lastEventName ?: current.lastEventName,
            lastEventTime = update.lastEventTime ?: current.lastEventTime,
            sessionActive = update.sessionActive ?: current.sessionActive,
            chargingStatus = pick(update.chargingStatus, Stretch.from(NOT_REPORTED), current.chargingStatus),
        )

    private fun <T> pick(updated: T, unreported: T, old: T): T = if (updated == unreported) old else updated

    /** The observer handed on where the caller gives none. */
    private object NoObserver : Observer

    companion object {
        /** The mark of a string property that an update does not report (as MetricsEntity's default value). */
        const val NOT_REPORTED: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
    }
}
