/*
 * Maps an integer kind to one dependency-construction body, so a single function class can serve
 * as many Koin definition lambdas. When invoked, it treats the first argument as the resolving
 * Koin Scope and the second as the ParametersHolder passed at injection time. It then builds the
 * matching instance from them. Constructor arguments come either from the scope's graph through
 * scope.get() or from caller-supplied values through params.get(). Both are resolved by the type
 * each constructor parameter expects.
 */
package app.care.factories

import app.care.actions.CareViewModel
import app.care.lowertemperature.LowerTemperatureViewModel
import carestate.CareStateHolder
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ChangeProgramTemperatureUseCase
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ResumeProgramTemperatureUseCase
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.HandleCareInAppReviewPresentationUseCase
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.ShouldPresentCareInAppReviewUseCase
import detail.DetailViewModel
import filterscreen.FilterViewModel
import formatting.FormatCache
import formatting.FormatConfig
import formatting.ValueFormatter
import history.HistoryViewModel
import mapping.ItemMapper
import mapping.StateMapper
import option.OptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import overview.OverviewViewModel
import program.ProgramViewModel
import registry.DefaultRegistry
import status.StatusViewModel
import summary.SummaryViewModel
import tracking.NoOpDefinition

// Koin definition bodies (factory and single), selected by kind.
class DependencyFactory(val kind: Int) : (Any?, Any?) -> Any {

    /**
     * The kind fixed at construction picks the branch on every call. The arguments are cast only
     * inside branches that use them, so kinds 0, 12 and 17 onward ignore both and accept nulls.
     */
    override fun invoke(first: Any?, second: Any?): Any =
        when (kind) {
            0 -> NoOpDefinition
            1 -> {
                val scope = first as Scope
                // Kinds 1 to 8 take their last constructor argument from the injection parameters,
                // so callers must pass a value of the matching type or resolution fails.
                val params = second as ParametersHolder
                DetailViewModel(scope.get(), params.get())
            }
            2 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                SummaryViewModel(scope.get(), params.get())
            }
            3 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                StatusViewModel(scope.get(), params.get())
            }
            4 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                OverviewViewModel(scope.get(), params.get())
            }
            5 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Both trailing arguments come from the injection parameters here, so the caller
                // must supply values for both.
                FilterViewModel(scope.get(), params.get(), params.get())
            }
            6 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                ProgramViewModel(scope.get(), params.get())
            }
            7 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                OptionViewModel(scope.get(), params.get())
            }
            8 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                HistoryViewModel(scope.get(), params.get())
            }
            9 -> {
                val scope = first as Scope
                // From kind 9 on, the second argument is never read, and every constructor
                // argument comes from the scope's graph.
                ChangeProgramTemperatureUseCase(scope.get(), scope.get())
            }
            10 -> {
                val scope = first as Scope
                ResumeProgramTemperatureUseCase(scope.get(), scope.get())
            }
            11 -> {
                val scope = first as Scope
                CareStateHolder(scope.get(), scope.get(), scope.get())
            }
            // Kinds 12, 17 and 18 produce Unit rather than a constructed object.
            12 -> Unit
            13 -> {
                val scope = first as Scope
                // All seven arguments are looked up in the scope by the constructor's parameter
                // types, so each of those types must already be declared in the graph.
                LowerTemperatureViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
            14 -> {
                val scope = first as Scope
                // Sixteen scope lookups run in argument order on each invocation, and a missing
                // declaration for any one of them fails the whole construction.
                CareViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
            15 -> {
                val scope = first as Scope
                ShouldPresentCareInAppReviewUseCase(scope.get())
            }
            16 -> {
                val scope = first as Scope
                HandleCareInAppReviewPresentationUseCase(scope.get(), scope.get(), scope.get())
            }
            17 -> Unit
            18 -> Unit
            // Kinds 19 to 28 and the fallback call no-argument constructors and need neither
            // argument.
            19 -> DefaultRegistry()
            20 -> ValueFormatter()
            21 -> FormatCache()
            22 -> ItemMapper()
            23 -> FormatConfig()
            // Kinds 22 and 24 to 27 each build a new ItemMapper on every call, so each call
            // returns a separate instance of the same type.
            24 -> ItemMapper()
            25 -> ItemMapper()
            26 -> ItemMapper()
            27 -> ItemMapper()
            // Any kind above 28, and any negative kind, falls to the else branch, which builds the
            // same type as kind 28.
            28 -> StateMapper()
            else -> StateMapper()
        }
}
