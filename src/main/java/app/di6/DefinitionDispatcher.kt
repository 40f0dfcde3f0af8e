/*
 * Builds one object per call for a Koin container. Each dispatcher holds a fixed index, and invoke
 * switches on it to construct one specific class. Constructor arguments are pulled from the scope
 * by type, with no qualifier and no extra parameters. Branches 10 and 21 also read positional
 * values from the caller's ParametersHolder. Indexes 0 through 28 each map to one class, and every
 * other value falls through to FilterGuideFactory, so the index-to-class mapping is the contract
 * with whatever code creates these dispatchers.
 */
package app.di6

import kotlin.Function2
import app.cooking.control.CavityModeViewModel
import app.cooking.control.ProbeViewModel
import app.cooking.control.ScheduleViewModel
import app.ac.commands.ProfileViewModel
import app.dalvolia.AirDimensionAdapter
import app.dalvolia.ClimateStateFactory
import app.dalvolia.RobotStateMapper
import app.dalvolia.VacuumStatusHelper
import app.cleaning2.CleaningMapBuilder
import app.connectivity2.AppContext
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import app.connectivity2.GzipDecoder
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingDispatcher
import app.cooking.status.OvenHolder
import app.device.DeviceCache
import app.device.DeviceSettings
import app.device.ProfileService
import app.device.TimeFormatter
import app.device.UnitConverter
import app.device.maps.DurationFormatter
import app.dehumidifier.DehumidifierSettings
import app.dehumidifier.DrainSetBuilder
import app.dehumidifier.EmptyHolder
import app.dehumidifier.FilterGuideFactory
import app.dehumidifier.FilterSetFactory
import settings.SettingsStore as EventDispatcher
import app.flags.FeatureGate
import app.logging4.ApplianceIssueReporter
import app.logging4.ThrottledLogger
import app.map3.RoomMapEditor
import app.map3.SecondaryRoomMapEditor
import app.mapping.TaggedPair
import app.price.UnitPriceLabel
import app.query.DataQueryClient
import app.resume.WarrantyRepository
import app.stepper.StepperLogger
import app.viewmodel2.FlowViewModel
import appliance.config.DefaultConfig
import appliance.config.GeometryOps
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import appliance.programs.CavityProgramsModel
import galtaza.GaltaZaService
import cn.WarrantyDetailLoader
import app.loader.PageRepository
import kotlin.jvm.internal.Reflection
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.settings.ControlSettings
import app.home.HomeViewModel

// Creates the dependency definition selected by index
class DefinitionDispatcher(@JvmField val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Every call runs a constructor, so each call returns a new object. Any failed scope lookup or
     * cast mismatch propagates out as an exception, so nothing is returned in that case. Because
     * the declared result is Any, callers must cast to the type expected for this index.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each branch returns directly. Only indexes with no matching branch reach the final
        // return below: both 29 and -1 end up there and produce a FilterGuideFactory.
        when (definitionIndex) {
            // Index 0 is the only branch that reads neither the scope nor the parameters.
            0 -> return DefaultConfig()
            // Kotlin evaluates arguments left to right, so ThrottledLogger is fetched before
            // FlowViewModel. If the first lookup throws, the second never runs.
            1 -> return StepperLogger(scope.get<ThrottledLogger>(Reflection.getOrCreateKotlinClass(ThrottledLogger::class.java), null, null) as ThrottledLogger, scope.get<FlowViewModel>(Reflection.getOrCreateKotlinClass(FlowViewModel::class.java), null, null) as FlowViewModel)
            // Branches 1 and 3 ask the scope for a ThrottledLogger, and here that type is built
            // from a DatadogLogger.
            2 -> return ThrottledLogger(scope.get<DatadogLogger>(Reflection.getOrCreateKotlinClass(DatadogLogger::class.java), null, null) as DatadogLogger)
            3 -> return ApplianceIssueReporter(scope.get<ThrottledLogger>(Reflection.getOrCreateKotlinClass(ThrottledLogger::class.java), null, null) as ThrottledLogger)
            // ProbeViewModel and ScheduleViewModel on the next line share the ScheduledWorkHolder
            // and FlowViewModel argument types. ProbeViewModel additionally takes a
            // FeatureToggleManager, as its first argument.
            4 -> return ProbeViewModel(scope.get<FeatureToggleManager>(Reflection.getOrCreateKotlinClass(FeatureToggleManager::class.java), null, null) as FeatureToggleManager, scope.get<ScheduledWorkHolder>(Reflection.getOrCreateKotlinClass(ScheduledWorkHolder::class.java), null, null) as ScheduledWorkHolder, scope.get<FlowViewModel>(Reflection.getOrCreateKotlinClass(FlowViewModel::class.java), null, null) as FlowViewModel)
            5 -> return ScheduleViewModel(scope.get<ScheduledWorkHolder>(Reflection.getOrCreateKotlinClass(ScheduledWorkHolder::class.java), null, null) as ScheduledWorkHolder, scope.get<FlowViewModel>(Reflection.getOrCreateKotlinClass(FlowViewModel::class.java), null, null) as FlowViewModel)
            // DeviceCache and WarrantyDetailLoader in branch 9 both draw a CacheManager from the
            // scope.
            6 -> return DeviceCache(scope.get<CacheManager>(Reflection.getOrCreateKotlinClass(CacheManager::class.java), null, null) as CacheManager)
            7 -> {
                // The view model is resolved before the app context
                val flowViewModel = scope.get<FlowViewModel>(Reflection.getOrCreateKotlinClass(FlowViewModel::class.java), null, null) as FlowViewModel
                // AppContext is looked up second but passed as the first constructor argument,
                // ahead of the view model.
                return CavityModeViewModel(scope.get<AppContext>(Reflection.getOrCreateKotlinClass(AppContext::class.java), null, null) as AppContext, flowViewModel)
            }
            // Three lookups run in order. A missing ControlSettings definition aborts the call
            // after DataQueryClient and ScheduledWorkHolder have already been resolved.
            8 -> return GaltaZaService(scope.get<DataQueryClient>(Reflection.getOrCreateKotlinClass(DataQueryClient::class.java), null, null) as DataQueryClient, scope.get<ScheduledWorkHolder>(Reflection.getOrCreateKotlinClass(ScheduledWorkHolder::class.java), null, null) as ScheduledWorkHolder, scope.get<ControlSettings>(Reflection.getOrCreateKotlinClass(ControlSettings::class.java), null, null) as ControlSettings)
            9 -> return WarrantyDetailLoader(scope.get<WarrantyRepository>(Reflection.getOrCreateKotlinClass(WarrantyRepository::class.java), null, null) as WarrantyRepository, scope.get<CacheManager>(Reflection.getOrCreateKotlinClass(CacheManager::class.java), null, null) as CacheManager)
            10 -> {
                // The oven, the cavity and the page repository are resolved but not passed on
                params.elementAt(0, Reflection.getOrCreateKotlinClass(OvenStatus::class.java)) as OvenStatus
                params.elementAt(1, Reflection.getOrCreateKotlinClass(OvenCavity::class.java)) as OvenCavity
                // This lookup still requires a PageRepository to be resolvable in this scope.
                // Removing it would change which calls fail, not the object returned.
                scope.get<PageRepository>(Reflection.getOrCreateKotlinClass(PageRepository::class.java), null, null) as PageRepository
                // CavityProgramsModel is built with no arguments, so nothing read above affects
                // its state.
                return CavityProgramsModel()
            }
            11 -> return ProfileService(scope.get<TrackingDispatcher>(Reflection.getOrCreateKotlinClass(TrackingDispatcher::class.java), null, null) as TrackingDispatcher, scope.get<DeviceSettings>(Reflection.getOrCreateKotlinClass(DeviceSettings::class.java), null, null) as DeviceSettings)
            12 -> return CleaningMapBuilder(scope.get<GeometryOps>(Reflection.getOrCreateKotlinClass(GeometryOps::class.java), null, null) as GeometryOps)
            // EventDispatcher is an import alias for settings.SettingsStore, so the scope is
            // actually queried for a SettingsStore.
            13 -> return RobotStateMapper(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<TimeFormatter>(Reflection.getOrCreateKotlinClass(TimeFormatter::class.java), null, null) as TimeFormatter, scope.get<EventDispatcher>(Reflection.getOrCreateKotlinClass(EventDispatcher::class.java), null, null) as EventDispatcher)
            14 -> return VacuumStatusHelper(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<UnitConverter>(Reflection.getOrCreateKotlinClass(UnitConverter::class.java), null, null) as UnitConverter, scope.get<FeatureToggleManager>(Reflection.getOrCreateKotlinClass(FeatureToggleManager::class.java), null, null) as FeatureToggleManager, scope.get<TimeFormatter>(Reflection.getOrCreateKotlinClass(TimeFormatter::class.java), null, null) as TimeFormatter)
            // This is the only branch that requests DehumidifierSettings, passed last after the
            // DatadogLogger.
            15 -> return ClimateStateFactory(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<UnitConverter>(Reflection.getOrCreateKotlinClass(UnitConverter::class.java), null, null) as UnitConverter, scope.get<DatadogLogger>(Reflection.getOrCreateKotlinClass(DatadogLogger::class.java), null, null) as DatadogLogger, scope.get<DehumidifierSettings>(Reflection.getOrCreateKotlinClass(DehumidifierSettings::class.java), null, null) as DehumidifierSettings)
            16 -> return AirDimensionAdapter(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<UnitConverter>(Reflection.getOrCreateKotlinClass(UnitConverter::class.java), null, null) as UnitConverter)
            17 -> {
                // The LabelResolver is resolved and then discarded. Building a DrainSetBuilder
                // therefore still fails when no LabelResolver is registered in the scope.
                scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver
                return DrainSetBuilder()
            }
            // LabelResolver is the most requested type in this dispatcher. It is needed by
            // branches 13 through 23, by 25 and by the fallback, so a missing definition breaks
            // all of them at once.
            18 -> return FilterSetFactory(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver)
            19 -> {
                // As in branch 17, the LabelResolver lookup only gates construction. EmptyHolder
                // receives no arguments.
                scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver
                return EmptyHolder()
            }
            20 -> return DurationFormatter(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<TimeFormatter>(Reflection.getOrCreateKotlinClass(TimeFormatter::class.java), null, null) as TimeFormatter)
            21 -> {
                // Unlike branch 10, only position 0 is read, so the caller needs to supply just an
                // OvenStatus. It is passed as OvenHolder's second argument, after the
                // LabelResolver.
                val oven = params.elementAt(0, Reflection.getOrCreateKotlinClass(OvenStatus::class.java)) as OvenStatus
                return OvenHolder(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, oven)
            }
            // TaggedPair and DurationFormatter in branch 20 take the same LabelResolver and
            // TimeFormatter types in the same order.
            22 -> return TaggedPair(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<TimeFormatter>(Reflection.getOrCreateKotlinClass(TimeFormatter::class.java), null, null) as TimeFormatter)
            23 -> return ProfileViewModel(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<UnitConverter>(Reflection.getOrCreateKotlinClass(UnitConverter::class.java), null, null) as UnitConverter, scope.get<TimeFormatter>(Reflection.getOrCreateKotlinClass(TimeFormatter::class.java), null, null) as TimeFormatter)
            // HomeViewModel and CleaningMapBuilder in branch 12 both need GeometryOps;
            // HomeViewModel also needs a GzipDecoder, resolved first.
            24 -> return HomeViewModel(scope.get<GzipDecoder>(Reflection.getOrCreateKotlinClass(GzipDecoder::class.java), null, null) as GzipDecoder, scope.get<GeometryOps>(Reflection.getOrCreateKotlinClass(GeometryOps::class.java), null, null) as GeometryOps)
            25 -> return UnitPriceLabel(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver)
            26 -> return FeatureGate(scope.get<FeatureToggleManager>(Reflection.getOrCreateKotlinClass(FeatureToggleManager::class.java), null, null) as FeatureToggleManager)
            // SecondaryRoomMapEditor and RoomMapEditor in the next branch receive identical
            // argument types in identical order; only the constructed class differs.
            27 -> return SecondaryRoomMapEditor(scope.get<FlowViewModel>(Reflection.getOrCreateKotlinClass(FlowViewModel::class.java), null, null) as FlowViewModel, scope.get<GeometryOps>(Reflection.getOrCreateKotlinClass(GeometryOps::class.java), null, null) as GeometryOps)
            28 -> return RoomMapEditor(scope.get<FlowViewModel>(Reflection.getOrCreateKotlinClass(FlowViewModel::class.java), null, null) as FlowViewModel, scope.get<GeometryOps>(Reflection.getOrCreateKotlinClass(GeometryOps::class.java), null, null) as GeometryOps)
        }
        // This is the fallback for every index not matched above, including negatives and anything
        // above 28. An out-of-range index therefore yields a FilterGuideFactory instead of an
        // error.
        return FilterGuideFactory(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver)
    }
}
