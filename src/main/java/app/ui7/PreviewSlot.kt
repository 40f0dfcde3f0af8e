/*
 * Renders one of the pieces of slot content for selectors 0 to 13, packaged as a Function3 object
 * so it can be handed to code that takes a (scope, composer, changed) function. invoke draws
 * nothing itself: it casts the private ContentCall composable lambda to a plain function type and
 * calls it, which reaches Content. In Content, a when on selector picks a label, a spacer, long
 * themed text or a button bar. Any selector outside 0 to 13 falls into the else branch.
 */
package app.ui7

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import buttons.ButtonBar
import app.screens2.focusableWithDescription
import app.modifier.withItemsModifier
import app.list.ui.ScrollEdge
import theme.AppTheme
import tokens.AppTypography
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

/**
 * Slot content for text buttons and lazy list items; [selector] picks which content is shown.
 */
class PreviewSlot(
    val selector: Int,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Each constant's argument is the branch it selects in invoke, so what gets rendered follows
     * the number, not the constant's name. Selectors 4, 12 and 13 have no named constant here.
     */
    companion object {
        /**
         * Each constant is one shared instance whose only state is selector; for example
         * DismissSlot carries 5 and renders the red Dismiss current label, while WarningActionSlot
         * carries 3.
         */
        val ItemsTypeSlot = PreviewSlot(0)
        val DecimalPlacesSlot = PreviewSlot(1)
        val PickColorSlot = PreviewSlot(2)
        val WarningActionSlot = PreviewSlot(3)
        val DismissSlot = PreviewSlot(5)
        val SuccessSlot = PreviewSlot(6)
        val InfoSlot = PreviewSlot(7)
        val WarningSlot = PreviewSlot(8)
        val SuccessActionSlot = PreviewSlot(9)
        val InfoActionSlot = PreviewSlot(10)
        val LoremSlot = PreviewSlot(11)
    }

    /**
     * scope and the caller's changed mask reach Content unchanged as its own arguments; the two
     * trailing values, composer again and 0, belong to ContentCall itself.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // The content is composable: it is called through its composable lambda, which takes the
        // composer and a changed mask of 0 (nothing known to be unchanged) after its own arguments.
        @Suppress("UNCHECKED_CAST")
        (ContentCall as (PreviewSlot, Any, Composer, Int, Composer, Int) -> Any?)(this, scope, composer, changed, composer, 0)
    }

    /**
     * Branches 0 to 10, except 4 and 5, give a single label with default styling, and 11 to 13
     * read colour and style from AppTheme; any unlisted selector, for example -1 or 20, reaches
     * else and renders the same text as 11.
     */
    @Composable
    fun Content(
        scope: Any,
        composer: Composer,
        changed: Int
    ) {
        when (selector) {
            0 -> {
                Text(
                    text = "Type of items"
                )
            }
            1 -> {
                Text(
                    text = "decimal places"
                )
            }
            2 -> {
                Text(
                    text = "PICK COLOR"
                )
            }
            3 -> {
                Text(
                    text = "Warning Action"
                )
            }
            // Draws no text, only an empty Spacer of 16 dp by 16 dp.
            4 -> {
                Spacer(
                    modifier = Modifier.size(16.dp)
                )
            }
            // The only label with a fixed colour: Color.Red ignores the theme, unlike branches 11
            // to 13, which read AppTheme.colors().
            5 -> {
                Text(
                    text = "Dismiss current",
                    color = Color.Red
                )
            }
            6 -> {
                Text(
                    text = "Success"
                )
            }
            7 -> {
                Text(
                    text = "Info"
                )
            }
            8 -> {
                Text(
                    text = "Warning"
                )
            }
            9 -> {
                Text(
                    text = "Success Action"
                )
            }
            10 -> {
                Text(
                    text = "Info Action"
                )
            }

            11 -> {
                @Suppress("HardCodedStringLiteral")
                val loremText =
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua." +
                        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
                // remember keeps the same MutableInteractionSource across recompositions of this
                // branch, so the interaction state given to focusableWithDescription is not
                // replaced on every redraw; the same string is both displayed and given as the
                // description.
                val interactionSource = remember {
                    MutableInteractionSource()
                }
                Text(
                    text = loremText,
                    modifier = focusableWithDescription(
                        interactionSource,
                        loremText
                    ),
                    color = AppTheme.colors().textColor(),
                    style = (AppTheme.defaults.typography as AppTypography).bodyStyle()
                )
            }

            12 -> {
                @Suppress("HardCodedStringLiteral")
                val loremText =
                    "NOTE: START,END padding removed for this Text. " +
                        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua." +
                        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."

                val interactionSource = remember {
                    MutableInteractionSource()
                }
                // Same setup as 11, plus withItemsModifier applied after focusableWithDescription
                // with the edge set START and END; the note at the start of the string is shown on
                // screen as part of the text.
                Text(
                    text = loremText,
                    modifier = focusableWithDescription(
                        interactionSource,
                        loremText
                    )
                        .withItemsModifier(
                            setOf(
                                ScrollEdge.START,
                                ScrollEdge.END
                            )
                        ),
                    color = AppTheme.colors().textColor(),
                    style = (AppTheme.defaults.typography as AppTypography).bodyStyle()
                )
            }

            13 -> {
                // The Text is passed as ButtonBar's trailing content lambda; its 300 dp size, 16
                // dp padding and body style match the card text drawn by PreviewCardContent.
                ButtonBar {
                    Text(
                        text = "Card content",
                        color = AppTheme.colors().textColor(),
                        style = (AppTheme.defaults.typography as AppTypography).bodyStyle(),
                        modifier = Modifier.size(300.dp).padding(16.dp)
                    )
                }
            }

            else -> {
                // Identical to selector 11, including its own remembered interaction source, so
                // every unlisted selector behaves as LoremSlot.
                @Suppress("HardCodedStringLiteral")
                val loremText =
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua." +
                        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
                val interactionSource = remember {
                    MutableInteractionSource()
                }
                Text(
                    text = loremText,
                    modifier = focusableWithDescription(
                        interactionSource,
                        loremText
                    ),
                    color = AppTheme.colors().textColor(),
                    style = (AppTheme.defaults.typography as AppTypography).bodyStyle()
                )
            }
        }
        return Unit
    }
}

/** [PreviewSlot.Content] as a composable lambda, so that the slot's plain invoke can call it. */
private val ContentCall: @Composable (PreviewSlot, Any, Composer, Int) -> Unit =
    { slot, scope, composer, changed -> slot.Content(scope, composer, changed) }
