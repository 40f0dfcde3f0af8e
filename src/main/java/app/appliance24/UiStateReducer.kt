/*
 * One function object whose integer kind picks one of many unrelated transforms of an untyped
 * argument: Compose semantics, chart views inflated from layouts, JSON parser flags, tests on
 * labels and strings, section indexes, Koin registrations, and copies of RecipeLibraryViewState
 * and ProvisioningState. Callers build it with a kind and cast it to the function type they need,
 * as the session coroutines do with kinds 3 and 4. The argument must have the type the chosen
 * branch casts to, or a ClassCastException is thrown; branches that only cause side effects return
 * Unit.
 */
package app.appliance24

import app.alerts.ReportComponent
import android.content.Context
import android.view.LayoutInflater
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import com.ixretra.oneapp.R
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ChangeProgramTemperatureUseCase
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ResumeProgramTemperatureUseCase
import com.github.mikephil.charting.charts.BarChart
import componentvalue.OptionKey
import display.DisplayValues
import formatting.OptionLabels
import kotlinx.serialization.json.JsonBuilder
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import appliance.nudge.CareLowerTempNudge
import capability.ApplianceCode
import org.koin.core.module.Module
import settings.SettingState
import app.api.Keys
import app.viewmapper.ApplianceSection
import app.ui10.HardnessFormat

// State reducers and small mappers, selected by kind.
class UiStateReducer(val kind: Int) : (Any?) -> Any? {

    /**
     * The ResourceStrings argument is not kept; this form always builds kind 28.
     */
    constructor(resourceStrings: ResourceStrings) : this(28)

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            28 -> {
                val obj = obj as SemanticsPropertyReceiver
                // Sets the node's description to the resolved promo title and marks the node as a
                // heading.
                obj.contentDescription = LabelResolver.resolve(Keys.of("Feed_TasksPromo_Title"))
                obj.heading()
                kotlin.Unit
            }
            27 -> {
                val obj = obj as Context
                // Inflates with no parent, so root layout params are dropped; only the chart
                // looked up by id is returned.
                val view2 = LayoutInflater.from(obj).inflate(R.layout.layout_hist_chart, null, false);
                view2.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.lineChart)
            }
            26 -> {
                val obj = obj as Context
                val view = LayoutInflater.from(obj).inflate(R.layout.histogram_layout, null, false);
                view.findViewById<BarChart>(R.id.bar_chart)
            }
            // Kinds 25 and 24 only let the parser skip unknown JSON keys; kinds 23 down to 19 also
            // coerce invalid values, such as a null for a non-null field, into the property's
            // default.
            25 -> {
                (obj as JsonBuilder).ignoreUnknownKeys = true
                kotlin.Unit
            }
            24 -> {
                (obj as JsonBuilder).ignoreUnknownKeys = true
                kotlin.Unit
            }
            23 -> {
                (obj as JsonBuilder).ignoreUnknownKeys = true
                (obj as JsonBuilder).coerceInputValues = true
                kotlin.Unit
            }
            22 -> {
                (obj as JsonBuilder).ignoreUnknownKeys = true
                (obj as JsonBuilder).coerceInputValues = true
                kotlin.Unit
            }
            21 -> {
                (obj as JsonBuilder).ignoreUnknownKeys = true
                (obj as JsonBuilder).coerceInputValues = true
                kotlin.Unit
            }
            20 -> {
                (obj as JsonBuilder).ignoreUnknownKeys = true
                (obj as JsonBuilder).coerceInputValues = true
                kotlin.Unit
            }
            19 -> {
                (obj as JsonBuilder).ignoreUnknownKeys = true
                (obj as JsonBuilder).coerceInputValues = true
                kotlin.Unit
            }
            18 -> {
                // True when any component's label equals one of five wet, dry or steam mode option
                // keys; an empty list gives false.
                val obj = obj as List<ReportComponent>
                (obj.any (){ it -> it.label () == OptionKey.WetMode.key () || it.label () == OptionKey.EWX1943WetMode.key () || it.label () == OptionKey.DryMode.key ()  || it.label () == OptionKey.EWX1943DryMode.key ()  || it.label () == OptionKey.EWX1943ASteamMode.key () } );
            }
            17 -> {
                val obj = obj as ApplianceCode
                DisplayValues.of(HardnessFormat.parse(obj.value))
            }
            16 -> {
                val obj = obj as String
                // Case-sensitive: only the exact string DISABLED gives false.
                obj != "DISABLED"
            }
            15 -> {
                val obj = obj as ApplianceCode
                OptionLabels.labelFor(obj.value)
            }
            14 -> {
                val obj = obj as String
                // True unless the string equals the not-set setting value.
                obj != SettingState.NotSet.value
            }
            13 -> {
                val obj = obj as ApplianceSection
                // Kinds 13 and 12 map sections to the same positions 0 to 5; the when has no else,
                // so adding a section stops compilation until both are mapped.
                when (obj) {
                    ApplianceSection.Controls -> 0
                    ApplianceSection.Wash -> 1
                    ApplianceSection.Dry -> 2
                    ApplianceSection.Pelrovo -> 3
                    ApplianceSection.Pods -> 4
                    ApplianceSection.Options -> 5
                }
            }
            12 -> {
                val obj = obj as ApplianceSection
                when (obj) {
                    ApplianceSection.Controls -> 0
                    ApplianceSection.Wash -> 1
                    ApplianceSection.Dry -> 2
                    ApplianceSection.Pelrovo -> 3
                    ApplianceSection.Pods -> 4
                    ApplianceSection.Options -> 5
                }
            }
            11 -> {
                val obj = obj as Module
                // factory builds a new use case on each request, while single shares one nudge
                // instance; each get() resolves a constructor argument from the container.
                obj.factory { ChangeProgramTemperatureUseCase(get(), get()) }
                obj.factory { ResumeProgramTemperatureUseCase(get(), get()) }
                obj.single { CareLowerTempNudge(get(), get(), get()) }
                kotlin.Unit
            }
            10 -> {
                val obj = obj as RecipeLibraryViewState
                // Kinds 10 and 9 keep the items and set the second constructor argument to true or
                // false.
                RecipeLibraryViewState (obj.recipeLibraryItems, true);
            }
            9 -> {
                val obj = obj as RecipeLibraryViewState
                RecipeLibraryViewState (obj.recipeLibraryItems, false);
            }
            8 -> {
                // The argument is ignored; returns a default state.
                RecipeLibraryViewState ()
            }
            7 -> {
                (obj as ProvisioningState).copy(isRecipeReviewVisible = true, cookingState = CookingState.RECIPE_REVIEW)
            }
            6 -> {
                (obj as ProvisioningState).copy(isCookingFinished = false, cookingState = CookingState.NONE)
            }
            5 -> {
                (obj as ProvisioningState).copy(isCookingFinished = true)
            }
            // Used by InitialLoadCoroutine on start.
            4 -> {
                (obj as ProvisioningState).copy(isInitialViewVisible = true)
            }
            // Used by ResultHandlingCoroutine when the recipe fetch fails.
            3 -> {
                (obj as ProvisioningState).copy(selectedStepIndex = 0)
            }
            2 -> {
                val obj = obj as ProvisioningState
                obj.copy(isInitialViewVisible = false)
            }
            1 -> {
                val obj = obj as ProvisioningState
                obj.copy(activeStep = null, cookingState = CookingState.NONE)
            }
            0 -> {
                val obj = obj as ProvisioningState
                // Zeroes both timer fields and empties the label.
                obj.copy(timerMinutes = 0, timerSeconds = 0, timerLabel = "")
            }
            else -> {
                // Any kind not listed, such as 29 or -1, behaves like kind 16 and needs a String.
                val obj = obj as String
                obj != "DISABLED"
            }
        }
    }
}
