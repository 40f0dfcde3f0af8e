package app.units

import app.account2.AccountState
import app.actions.MeasurementUnitsContent
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import androidx.compose.runtime.Composer

/**
 * The unit tiles of one measure (app.actions.MeasurementUnitsContent, [variant] 0 to 4) as a card's content: the units
 * body (app.navigation.ScreenContent kind 9) hands them to cards.Cards, which runs its content with the card's column
 * scope first. MeasurementUnitsContent takes the composer and the changed flags only (a Java class implementing both
 * shapes counts as the two-parameter one), so this hands them on.
 */
class UnitOptions(
    labelResolver: LabelResolver,
    accountState: AccountState,
    viewModel: ActionViewModel,
    variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    private val content = MeasurementUnitsContent(labelResolver, accountState, viewModel, variant)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = content.invoke(composer as Composer, changed)
}
