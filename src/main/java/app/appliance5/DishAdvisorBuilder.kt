/*
 * Builds the text and UI models shown by the dishwasher program assistant. All display text is
 * resolved through the LabelResolver, and the option strategy supplies the title keys for the
 * filter options. buildStep turns one assistant step into a SelectOptionUiModel: a question title
 * picked by the step's parameter type, plus one item per answer with title, description, icon and
 * selected flag. The overload for a cloud step first converts it into an AdvisorStep and then
 * delegates to the main overload.
 */
package app.appliance5

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.bundle.DefaultOptionSource
import app.appliance5.DishOptionSource as PreferencesStore
import app.combined.CombinedOptionSource
import app.text.StringComposables
import app.connectivity2.LabelResolver
import app.internal.OptionSource
import app.selection.BothBasketsOption
import app.selection.CookwareOption
import app.selection.DelicatesOption
import app.selection.DishesOption
import app.selection.DryDishesOption
import app.selection.EnergyOption
import app.selection.FullOption
import app.selection.HalfOption
import app.selection.HygieneOption
import app.selection.NoneOption
import app.selection.NormalOption
import app.selection.ParameterType
import app.selection.ReducingNoiseOption
import app.appliance5.AdvisorStep as SelectParameterOption
import app.selection.SlightlyDirtyOption
import app.selection.TimeOption
import app.selection.UpperBasketOption
import app.selection.VeryDirtyOption
import app.washer.WasherOptionSource
import componentvalue.OptionKey
import lorvevo.model.ParameterUiModel
import lorvevo.model.SelectOptionUiModel
import lorvevo.model.StepResources

/**
 * The resolver is public because other assistant code, such as the settings apply path and the
 * label mapper, reads its text through this builder.
 */
class DishAdvisorBuilder(val resources: LabelResolver) {

    // The advisor is always built for a dishwasher.
    val strategy: OptionSource =
        when (ApplianceType.Dishwasher) {
            ApplianceType.TumbleDryer -> DefaultOptionSource()
            ApplianceType.WashingMachine -> WasherOptionSource()
            ApplianceType.WasherDryer -> CombinedOptionSource(DefaultOptionSource(), WasherOptionSource(), false)
            ApplianceType.Dishwasher -> PreferencesStore()
            else -> DefaultOptionSource()
        }

    /**
     * These seven keys are returned by filterOptions in this same order, with no copy or
     * filtering.
     */
    val options = listOf<OptionKey>(
        OptionKey.SprayZoneOption,
        OptionKey.ExtraPowerOption,
        OptionKey.GlassCareOption,
        OptionKey.SanitizeOption,
        OptionKey.OneRackOption,
        OptionKey.ZoneCleanOption,
        OptionKey.XtraDryOption,
    )

    /** The options the suggested settings list as filters (the dishwasher options above). */
    val filterOptions: List<OptionKey> get() = options

    /** The label text of the filter option [option]. */
    fun getFilterLabel(option: OptionKey): String = resources.getString2(strategy.getOptionTitle(option))

    /** The label text of an answer of the assistant ([selection], an answer; "" for none). */
    fun getSystemLabel(selection: Any?): String =
        (selection as? app.selection.ApplianceRequest)?.label()?.let { resources.getString2(it) }.orEmpty()

    /**
     * [buildStep] for a step of the assistant's cloud call: its question as an assistant option and
     * its answers as the assistant's answers (other values among them are left out).
     */
    fun buildStep(step: app.selection.SelectParameterOption, showNotEnableItemFooter: Boolean): SelectOptionUiModel =
        buildStep(
            SelectParameterOption(
                step.parameterType.toParameterType(),
                step.parameters.filterIsInstance<app.selection.ApplianceRequest>(),
                step.selectedOption,
            ),
            showNotEnableItemFooter,
        )

    /**
     * Builds the UI model from the step's parameter type, its answers and the currently selected
     * answer.
     */
    fun buildStep(step: SelectParameterOption, showNotEnableItemFooter: Boolean): SelectOptionUiModel {
        // The when has no else branch, so each parameter type needs a title key here; a new type
        // will not compile until one is added.
        val title = when (step.parameterType) {
            ParameterType.LOAD -> StringComposables.resolve(resources, "DishAdvisor_HowFull")
            ParameterType.TYPE -> StringComposables.resolve(resources, "DishAdvisor_What")
            ParameterType.DIRT -> StringComposables.resolve(resources, "Advisor_Dirt")
            ParameterType.PREFERENCE -> StringComposables.resolve(resources, "DishAdvisor_Important")
        }

        // One item is built per answer, in the step's own order; an answer counts as selected when
        // it equals the step's selectedOption.
        val items: List<ParameterUiModel> = step.parameters.map { item ->
            val isSelected = step.selectedOption == item

            // The label key may be null, and it is still passed to getString2, just like a missing
            // description.
            val labelKey: TextKey? = item.label()
            // Every answer except NoneOption has a description key; NoneOption gets null.
            val descKey: TextKey? = when (item) {
                FullOption -> Keys.keyOf("DishAdvisor_Full_Desc")
                BothBasketsOption -> Keys.keyOf("DishAdvisor_BothBaskets_Desc")
                HalfOption -> Keys.keyOf("DishAdvisor_Half_Desc")
                UpperBasketOption -> Keys.keyOf("DishAdvisor_UpperBasket_Desc")
                DishesOption -> Keys.keyOf("DishAdvisor_Dishes_Desc")
                DelicatesOption -> Keys.keyOf("DishAdvisor_Delicates_Desc")
                CookwareOption -> Keys.keyOf("DishAdvisor_Cookware_Desc")
                SlightlyDirtyOption -> Keys.keyOf("DishAdvisor_SlightlyDirty_Desc")
                NormalOption -> Keys.keyOf("DishAdvisor_Normal_Desc")
                VeryDirtyOption -> Keys.keyOf("DishAdvisor_Very_Desc")
                EnergyOption -> Keys.keyOf("DishAdvisor_Energy_Desc")
                TimeOption -> Keys.keyOf("DishAdvisor_Time_Desc")
                HygieneOption -> Keys.keyOf("DishAdvisor_Hygiene_Desc")
                DryDishesOption -> Keys.keyOf("DishAdvisor_DryDishes_Desc")
                ReducingNoiseOption -> Keys.keyOf("DishAdvisor_ReducingNoise_Desc")
                NoneOption -> null
            }

            // Icons are given as resource names, and several answers share one; for example,
            // FullOption and BothBaskets both use the full load icon. NoneOption gets an empty
            // name.
            val iconRes = when (item) {
                FullOption, BothBasketsOption -> "ic_load_size_full"
                HalfOption, UpperBasketOption -> "ic_load_size_half"
                DishesOption, SlightlyDirtyOption, NormalOption, VeryDirtyOption -> "ic_dish_wash"
                DelicatesOption -> "ic_delicate_programme"
                CookwareOption -> "intensive_program"
                EnergyOption -> "ic_energy_save"
                TimeOption -> "iconClock"
                HygieneOption -> "ic_hygine"
                DryDishesOption -> "iconDryingPhase"
                ReducingNoiseOption -> "iconQuietSilent"
                NoneOption -> ""
            }

            // isEnabled is always true, so whether the footer for disabled items shows depends
            // only on the caller's showNotEnableItemFooter flag.
            ParameterUiModel(
                id = item,
                stepResources = StepResources(
                    title = resources.getString2(labelKey),
                    description = resources.getString2(descKey),
                    icon = iconRes,
                ),
                isSelected = isSelected,
                isEnabled = true,
            )
        }

        return SelectOptionUiModel(
            title = title,
            items = items,
            showNotEnableItemFooter = showNotEnableItemFooter,
        )
    }
}
