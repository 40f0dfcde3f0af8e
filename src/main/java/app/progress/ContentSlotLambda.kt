/*
 * Holds the data for one of three composable slots and renders it when invoked: a badge, a card
 * wrapping a list of items, or a section title followed by an icon button. Each public constructor
 * fixes a kind code and packs its arguments into the shared content, flag and extra fields. invoke
 * switches on that code and casts the fields back to the types that constructor stored.
 */
package app.progress

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.badge.BadgeSemantics
import cards.AppCard
import app.card.CardItems
import cards.CardStyle
import cards.CardVariant as CardType
import app.connectivity2.LabelResolver
import app.list.ListConfig
import app.ui.AppButtons
import app.ui11.AppText

import theme.AppTheme
/**
 * Only the three constructors below can build an instance, so each kind always arrives with the
 * field types its branch casts to.
 */
class ContentSlotLambda private constructor(
    val kind: Int,
    val content: Any?,
    val flag: Boolean,
    val extra: Any?
) {

    constructor(title: String, flag: Boolean, description: String) : this(2, title, flag, description)

    constructor(items: List<*>, config: ListConfig, flag: Boolean) : this(1, items, flag, config)

    constructor(flag: Boolean, modifier: Modifier, labelResolver: LabelResolver) : this(0, modifier, flag, labelResolver)

    @Composable
    operator fun invoke(scope: Any) {
        // Kind 2 lands in the else branch, where content is the title and extra is the description
        // used as the button text.
        when (kind) {
            0 -> {
                // For kind 0, nothing at all is drawn when flag is false.
                if (flag) {
                    val padding = (content as Modifier).size(AppTheme.dimensions.badgeSize)
                    Badge(
                        modifier = padding.semantics(properties = BadgeSemantics(extra as LabelResolver)),
                        containerColor = AppTheme.colors.badge
                    )
                }
            }
            1 -> {
                // flag is passed through unchanged to CardItems.
                AppCard(style = CardStyle(CardType.Default)) {
                    CardItems(content as List<*>, extra as ListConfig, flag)
                }
            }
            else -> {
                AppText(
                    modifier = Modifier.padding(horizontal = AppTheme.dimensions.contentPadding),
                    text = content as String,
                    style = AppTheme.typography.sectionTitle,
                    color = AppTheme.colors.secondaryText
                )
                // A true flag disables the button, and the button is never shown as selected.
                AppButtons.IconButton(
                    enabled = !flag,
                    selected = false,
                    iconRes = 2131166229,
                    text = extra as String
                )
            }
        }
    }
}
