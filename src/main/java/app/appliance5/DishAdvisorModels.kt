package app.appliance5

import app.checkout.models.PreferencesStore
import app.internal.OptionSource
import app.selection.ApplianceOption
import app.selection.ApplianceRequest
import app.selection.BothBasketsOption
import app.selection.CookwareOption
import app.selection.DelicatesOption
import app.selection.DishesOption
import app.selection.FullOption
import app.selection.HalfOption
import app.selection.NormalOption
import app.selection.ParameterType
import app.selection.SlightlyDirtyOption
import app.selection.UpperBasketOption
import app.selection.VeryDirtyOption
import lorvevo.model.ParameterUiModel
import lorvevo.model.SelectOptionUiModel
import lorvevo.model.StepResources

/** The option texts of a dishwasher: found by the option's wire name. */
class DishOptionSource : OptionSource by PreferencesStore(2)

/**
 * One step of the dishwasher program assistant as [DishAdvisorBuilder] builds its page: the
 * question ([parameterType]), the answers offered ([parameters]) and the one chosen.
 */
data class AdvisorStep(
    val parameterType: ParameterType,
    val parameters: List<ApplianceRequest>,
    val selectedOption: ApplianceRequest?,
)

/** The question of the assistant's step [option], in the builder's terms. */
internal fun ApplianceOption.toParameterType(): ParameterType = when (this) {
    ApplianceOption.LoadType -> ParameterType.LOAD
    ApplianceOption.DishesType -> ParameterType.TYPE
    ApplianceOption.SoilLevel -> ParameterType.DIRT
    ApplianceOption.Optimization -> ParameterType.PREFERENCE
}

/** The question an [answer] belongs to (the answers grouped as the builder's texts group them). */
internal fun questionOf(answer: ApplianceRequest): ParameterType = when (answer) {
    FullOption, HalfOption, BothBasketsOption, UpperBasketOption -> ParameterType.LOAD
    DishesOption, DelicatesOption, CookwareOption -> ParameterType.TYPE
    SlightlyDirtyOption, NormalOption, VeryDirtyOption -> ParameterType.DIRT
    else -> ParameterType.PREFERENCE
}

/** An answer's texts and icon as the builder names them ([title], [description], [icon]). */
internal fun StepResources(title: String, description: String, icon: String): StepResources =
    StepResources(title = title, subTitle = description, image = icon)

/** One answer of a step's page ([id]: the answer), with its texts, whether chosen and usable. */
internal fun ParameterUiModel(
    id: ApplianceRequest,
    stepResources: StepResources,
    isSelected: Boolean,
    isEnabled: Boolean,
): ParameterUiModel = ParameterUiModel(questionOf(id), stepResources, isSelected, isEnabled)

/** A step's page: its [title] and its answers ([items]). */
internal fun SelectOptionUiModel(
    title: String,
    items: List<ParameterUiModel>,
    showNotEnableItemFooter: Boolean,
): SelectOptionUiModel = SelectOptionUiModel(header = title, elements = ArrayList(items), showNotEnableItemFooter = showNotEnableItemFooter)

/** The text key of [option]'s label: its title. */
internal fun OptionSource.labelFor(option: componentvalue.OptionKey): app.api.TextKey? = getOptionTitle(option)
