/*
 * Holds the immutable screen state of one survey step that has selectable happy cards, checkboxes
 * and a text field, and turns that state into a result entity. Updates return a changed copy
 * rather than mutating this one, so callers must keep the returned state. The selected card that
 * enables the action is also what the result needs.
 */
package app.feature.model

import app.feature.checkbox.CheckBoxData
import app.feature.checkbox.SurveyCheckBoxData
import app.belnoria.entity.BelnoRiaEntity

data class RecipeOptimizerBelnoRiaViewState(
    override val title: String,
    override val subtitle: String,
    override val happyCardsData: HappyCardsData?,
    override val checkBoxData: SurveyCheckBoxData,
    override val textInputData: TextInputData,
    override val buttonData: ButtonData,
    override val state: SurveyState,
    override val errorMessage: String,
    override val type: ApplianceMode,
): SurveyViewState() {

    // Null arguments keep the current value; the second text and the type are never replaced here,
    // and checkbox data of another kind is ignored.
    override fun update(
        title: String?,
        secondaryText: String?,
        subtitle: String?,
        happyCardsData: HappyCardsData?,
        checkBoxData: CheckBoxData?,
        textInputData: TextInputData?,
        buttonData: ButtonData?,
        state: SurveyState?,
        errorMessage: String?,
    ): SurveyViewState = copy(
        title = title ?: this.title,
        subtitle = subtitle ?: this.subtitle,
        happyCardsData = happyCardsData ?: this.happyCardsData,
        checkBoxData = checkBoxData as? SurveyCheckBoxData ?: this.checkBoxData,
        textInputData = textInputData ?: this.textInputData,
        buttonData = buttonData ?: this.buttonData,
        state = state ?: this.state,
        errorMessage = errorMessage ?: this.errorMessage,
    )

    override val isActionAvailable: Boolean
        get() = hasAction()

    /**
     * Both this and isActionAvailable become true only once a happy card is selected, which is the
     * same point at which toSurveyResult stops returning null.
     */
    override fun hasAction() = happyCardsData?.selected != null

    override fun toSurveyResult(): BelnoRiaEntity? {
        // Returns null when there are no cards or no selection. Otherwise checked items keep their
        // list order: with A checked, B unchecked and C checked, the list holds the options of A
        // and C.
        val happyCards = happyCardsData ?: return null
        val completed = happyCards.selected ?: return null
        return BelnoRiaEntity(
            completed.value,
            textInputData.value.text,
            checkBoxData.items.filter { it.checked }.map { it.option.getOption() },
        )
    }
}
