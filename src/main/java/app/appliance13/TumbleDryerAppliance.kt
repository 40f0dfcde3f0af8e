/*
 * Models a tumble dryer as an Appliance that answers most queries by delegation. Program, status,
 * details and settings come from the CareTumbleDryerViewMapper, option checks go to the
 * ApplianceRepository, and many state checks go to ApplianceUtils with the appliance itself passed
 * in. getInfo is the one method that builds its result locally, turning the water-hardness option
 * found in the mapper's sections into a WaterHardnessContainer. isOwned and isSelected read
 * through getProgramInfo, and hasHistory reads through getHistory, so changing those methods
 * changes what depends on them.
 */
package app.appliance13

import app.api.textKey
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import componentvalue.OptionKey
import app.care.dryer.CareTumbleDryerViewMapper
import app.care.dryer.StateMapper
import app.optimistic.ApplianceRepository
import app.options.findOptionByKey
import app.options.supported
import app.elneto.WaterHardnessContainer
import app.elneto.WaterHardness
import app.dorrevo.DorreVo
import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.ui11.ApplianceUtils
import app.ui11.ProgramHelpers
import app.appliance13.TumbleDryerViews as ApplianceMapper2
import app.ui11.CycleComponentChecks as OvenAssistantScreens
import appliance.state.MelroZa
import appliance.state.LockState
import location.LocationEntity as ApplianceLocation

/**
 * applianceLocation is the only constructor property that does not override a member of the base
 * type.
 */
data class TumbleDryerAppliance(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: DateTimeValue,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val isOwner: Boolean,
    override val careProductState: MelroZa,
    override val previousApplianceState: MelroZa,
    override val remoteControlState: LockState,
    override val componentsManager: ApplianceRepository,
    override val viewMapper: CareTumbleDryerViewMapper,
    override val dorreVo: DorreVo,
    val applianceLocation: ApplianceLocation?,
) : Appliance(), ApplianceStateUpdate {

    override fun getDetails() =
        viewMapper.details

    /**
     * The result is fixed at true and does not depend on connectionState or any other property.
     */
    override val isActive: Boolean get() =
        true

    override fun isOwned() =
        getProgramInfo().status.isOwned

    override fun getStatusInfo() =
        viewMapper.statusInfo

    override fun getSupportTopic() =
        "faq"

    /**
     * Only TEMPORARY_LOCKED counts as locked, and every other LockState value returns false.
     */
    override fun isLocked() =
        remoteControlState == LockState.TEMPORARY_LOCKED

    override fun getSettings() =
        ProgramHelpers.buildSettings(viewMapper)

    override fun getProgramInfo() =
        viewMapper.programInfo

    override fun isSelected() =
        getProgramInfo().isSelected

    override fun getInfo(): WaterHardnessContainer {
        // The lookup may return null. All later reads use safe calls, so a missing option gives an
        // empty value list, a null key and canAskFeedback false.
        val waterHardnessOption = findOptionByKey(OptionKey.WaterHardness, viewMapper.sections)
        // distinct runs on the raw names before conversion, and mapNotNull drops names that
        // fromName maps to null. For example, the names A, A, X where X resolves to null leave a
        // single entry for A.
        val waterHardnessValues = waterHardnessOption?.values.orEmpty()
            .distinct()
            .mapNotNull { WaterHardness.fromName(it) }
        val waterHardness = WaterHardness.fromName(waterHardnessOption?.value)
        // Comparing with == true counts a null option, or a null supported value, as false, so
        // both conditions must hold.
        val canAskFeedback = ProgramHelpers.isProgramAvailable(viewMapper) && waterHardnessOption?.supported == true

        val infoTitle = textKey("SensorDryLevel_Header")
        val infoText = textKey("SensorDryLevel_Desc")
        // Each hardness value is keyed to the result of a new StateMapper(0) call, and
        // associateWith keeps the order of the list.
        val options = waterHardnessValues.associateWith { StateMapper(0).invoke(it) }

        return WaterHardnessContainer(
            key = waterHardnessOption,
            waterHardness = waterHardness,
            waterHardnessValues = waterHardnessValues,
            canAskFeedback = canAskFeedback,
            infoTitle = infoTitle,
            infoText = infoText,
            stateMapper = options,
            onWaterHardnessSelected = {},
            showInfo = true
        )
    }

    override fun getDataMapper() =
        ApplianceMapper2.createApplianceView(this)

    override fun isEnabled() =
        ApplianceUtils.isEnabled(this)

    override fun getHistory() =
        ApplianceUtils.getHistory(this)

    override fun getOrderedHistory() =
        ApplianceUtils.getOrderedHistory(this)

    override fun getModelCode() =
        ApplianceUtils.getModelCode(this)

    override fun isUpdating() =
        ApplianceUtils.isUpdating(this)

    override fun isPremium() =
        ApplianceUtils.isPremium(this)

    override fun isReady() =
        ApplianceUtils.isReady(this)

    override fun isRemote() =
        ApplianceUtils.isRemote(this)

    /**
     * Visibility follows the availability of the ShortcutProgramList option in the repository.
     */
    override fun isVisible() =
        componentsManager.isAvailable(OptionKey.ShortcutProgramList)

    /**
     * This uses the same ApplianceUtils history that getHistory returns.
     */
    override fun hasHistory() =
        OvenAssistantScreens.hasEntries(getHistory())

    override fun getWarnings() =
        ApplianceUtils.getWarnings(this)

    /**
     * This checks isSupported, whereas isVisible checks isAvailable on the same repository.
     */
    override fun isFavorite() =
        componentsManager.isSupported(OptionKey.SaveAppFavorite)

    override fun isConnected() =
        ApplianceUtils.isConnected(this)

    override fun isOnline() =
        ApplianceUtils.isOnline(this)

    override fun isPaired() =
        ApplianceUtils.isPaired(this)

    override fun isSupported() =
        ApplianceUtils.isSupported(this)

    override fun withSettings(location: ApplianceLocation) =
        ApplianceUtils.withSettings(this, location)
}
