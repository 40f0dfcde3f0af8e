package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import ui.layout.ScaffoldParams

/**
 * The switch tile of ToggleTile.kt called in compiled form (with the caller's [composer]), as the
 * restart lambdas of the purifier's expanded view call it: its [title] over its [description] and
 * the switch of [scaffoldParams]; a change of the switch hands the switch's new value to
 * scaffoldParams' action. [overline] is the line above the title that these callers leave empty.
 */
fun renderTile(
    modifier: Modifier,
    isDisabled: Boolean,
    overline: String?,
    title: ItemTitle,
    description: ItemDescription,
    composer: Composer,
    scaffoldParams: app.items.ScaffoldParams,
) {
    val body: @Composable () -> Unit = {
        renderTile(
            modifier = modifier,
            isDisabled = isDisabled || scaffoldParams.isDisabled,
            title = title,
            description = description,
            toggle = ScaffoldParams(scaffoldParams.isChecked) { scaffoldParams.onActionSelected(!scaffoldParams.isChecked) },
        )
    }
    composer.startReplaceGroup(-1046533218)
    composableLambdaInstance(-1046533218, true, body).invoke(composer, 0)
    composer.endReplaceGroup()
}
