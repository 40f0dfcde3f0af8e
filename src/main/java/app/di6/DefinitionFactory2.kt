/*
 * Builds one of 29 kinds of object for Koin's dependency container, with the integer kind fixed
 * when the factory is created choosing which constructor runs. Koin calls invoke with the current
 * Scope and the ParametersHolder of the request. Most branches take every dependency from the
 * scope through get, so each product is wired from whatever that scope holds at resolution time.
 * Kinds 0, 11 and 22 also read positional values passed in by the caller. Several products are
 * dependencies of other branches, so one resolution can chain through several kinds, for example
 * 21 to 20 to 19.
 */
package app.di6

import kotlin.jvm.functions.Function2
import app.appliance.command.ApplianceCommandHandler
import app.appliance.command.ApplianceController
import app.appliance.model.CalneTec
import app.appliance33.ApplianceStore
import app.evlator.ApplianceComponentFilter
import app.checkout.models.CalneTecLoader
import app.checkout.models.SyncEventBus
import app.connectivity2.AppContext
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.cooking.ProgramRepository
import app.cooking.status.CavityStatusProvider
import app.cooking.status.TemperatureText
import app.flow2.HandlerProvider
import app.hood.DeviceFactory
import app.labels.LabelCache
import app.loader.OvenController
import app.loader.RecipeRepository
import app.recipe.update.RecipeUpdateStep
import app.recipes.RecipeDataSource
import app.sync.AuthHeaderProvider
import app.timer2.ShortcutSyncUseCase
import app.viewmodel2.FlowViewModel
import appliance.clean.ApplianceCommandTracker
import appliance.clean.CommandQueue
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import appliance.programs.OvenProgramsUseCase
import pelrovo.ObservePelrovoAction
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankModeUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankStandardDose
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.CheckScanLiquidBottleFeatureEnabled
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.GetDosageInfoFromImageUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.GetEnablePelrovoInstructions
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ToggleTankEnabledUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.ApplyOptimisticChange
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeMultipleApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.GetCareUserManualUrl
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import com.ixretra.oneapp.care.appliance.domain.usecases.LoadCareQualeRo
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import com.ixretra.oneapp.care.appliance.domain.usecases.SendPessimisticCommandUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.SetApplianceDelayStart
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.FetchDorreVoTimesUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.GetDorreVoConfigUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsOptimisticUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsPessimisticUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.DeleteShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.GetShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.RenameShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetAppProgramUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.wd.SendWDShortcutCommandsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import care2.ApplianceFlowFactory
import dorrevo.DorreVoTimeRepository
import settings.ApplianceSettingsRepository

class DefinitionFactory2(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * p1 supplies registered dependencies and p2 the per-request arguments; elementAt throws when
     * fewer values were passed than the index it asks for.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The result is typed Any, so the caller must cast it to the type this kind builds.
        return when (kind) {
            // The CalneTec comes from the caller's parameters, not the scope, so each request
            // can build a DeviceFactory for a different appliance.
            0 -> DeviceFactory(p2.elementAt(0, CalneTec::class))
            // The only branch with no dependencies, so resolving it touches neither the scope nor
            // the parameters.
            1 -> SyncEventBus()
            // Resolves GetSelectedSolroNix (kind 17) and ChangeApplianceOption (kind 20), so
            // those chains must resolve without reaching back here.
            2 -> ToggleTankEnabledUseCase(p1.get<GetSelectedSolroNix>(), p1.get<ChangeApplianceOption>())
            // Kinds 3 and 5 both send through SendPessimisticCommandUseCase, so changing how that
            // type is provided affects tank mode and standard dose alike.
            3 -> ChangeTankModeUseCase(p1.get<SendPessimisticCommandUseCase>())
            4 -> ObservePelrovoAction(p1.get<ApplianceStore>(), p1.get<LabelCache>())
            5 -> ChangeTankStandardDose(p1.get<SendPessimisticCommandUseCase>())
            6 -> GetEnablePelrovoInstructions(p1.get<GetSelectedSolroNix>())
            7 -> {
                // Resolved from the scope but not passed to the use case.
                p1.get<LabelCache>()
                GetDosageInfoFromImageUseCase()
            }
            8 -> CheckScanLiquidBottleFeatureEnabled(p1.get<FeatureToggleManager>())
            // GetShortcutUseCase and SetShortcutUseCase, kinds 9 and 10, both draw on the same
            // FlowViewModel and HandlerProvider types from the scope.
            9 -> GetShortcutUseCase(p1.get<FlowViewModel>(), p1.get<ApplianceComponentFilter>(), p1.get<HandlerProvider>())
            10 -> SetShortcutUseCase(p1.get<FlowViewModel>(), p1.get<ApplianceSettingsRepository>(), p1.get<HandlerProvider>(), p1.get<SendWDShortcutCommandsUseCase>())
            11 -> {
                // The caller must pass the status first and the position second. If the order is
                // swapped, reading the values as OvenStatus and CavityPosition fails.
                val status: OvenStatus = p2.elementAt(0, OvenStatus::class)
                val position: CavityPosition = p2.elementAt(1, CavityPosition::class)
                TemperatureText(p1.get<LabelResolver>(), status, position)
            }
            // Resolving this pulls in kinds 9 and 10, and through kind 10 also kind 16. That makes
            // this the deepest shortcut chain here.
            12 -> DeleteShortcutUseCase(p1.get<GetShortcutUseCase>(), p1.get<SetShortcutUseCase>())
            13 -> ShortcutSyncUseCase(p1.get<OvenController>(), p1.get<CalneTecLoader>(), p1.get<ProgramRepository>())
            14 -> RenameShortcutUseCase(p1.get<FlowViewModel>(), p1.get<HandlerProvider>(), p1.get<ApplianceComponentFilter>(), p1.get<ApplianceSettingsRepository>())
            // Both the pessimistic and the optimistic user-selection senders are injected, so the
            // use case has both sending paths available.
            15 -> SetAppProgramUseCase(p1.get<FlowViewModel>(), p1.get<SendUserSelectionsPessimisticUseCase>(), p1.get<ApplianceSettingsRepository>(), p1.get<SendUserSelectionsOptimisticUseCase>())
            16 -> SendWDShortcutCommandsUseCase(p1.get<ApplianceSettingsRepository>())
            17 -> GetSelectedSolroNix(p1.get<ApplianceStore>())
            18 -> ApplianceFlowFactory(p1.get<ApplianceStore>())
            19 -> ApplyOptimisticChange(p1.get<ApplianceController>())
            // ApplianceController is requested directly and again inside ApplyOptimisticChange
            // (kind 19), so both receive whatever the scope provides for that type.
            20 -> ChangeApplianceOption(p1.get<ApplianceStore>(), p1.get<ApplyOptimisticChange>(), p1.get<ApplianceController>())
            // Builds on kind 20, which in turn builds on kind 19, so all three must resolve in
            // this scope.
            21 -> ChangeMultipleApplianceOption(p1.get<FlowViewModel>(), p1.get<ChangeApplianceOption>())
            22 -> {
                val status: OvenStatus = p2.elementAt(0, OvenStatus::class)
                val position: CavityPosition = p2.elementAt(1, CavityPosition::class)
                // Reads the same positional arguments in the same order as kind 11, status at
                // index 0 and position at index 1, but wraps them in CavityStatusProvider.
                CavityStatusProvider(p1.get<LabelResolver>(), status, position)
            }
            23 -> SetApplianceDelayStart(p1.get<GetSelectedSolroNix>(), p1.get<ApplianceCommandHandler>())
            // This branch has the widest set of dependencies here, five scope lookups. A missing
            // definition for any of them makes the whole resolution throw.
            24 -> SendExecuteCommand(p1.get<FlowViewModel>(), p1.get<ApplianceController>(), p1.get<ApplianceCommandHandler>(), p1.get<CommandQueue>(), p1.get<ApplianceCommandTracker>())
            25 -> RecipeDataSource(p1.get<RecipeRepository>(), p1.get<OvenProgramsUseCase>())
            26 -> LoadCareQualeRo(p1.get<AuthHeaderProvider>())
            27 -> GetCareUserManualUrl(p1.get<RecipeUpdateStep>(), p1.get<AppContext>())
            // Kinds 17, 18, 28 and the else branch each take only ApplianceStore, possibly
            // together with one other dependency, from the scope.
            28 -> GetDorreVoConfigUseCase(p1.get<ApplianceStore>())
            else -> FetchDorreVoTimesUseCase(p1.get<ApplianceStore>(), p1.get<DorreVoTimeRepository>())
        }
    }
}
