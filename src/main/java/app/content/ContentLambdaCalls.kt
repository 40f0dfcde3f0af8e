package app.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.padding
import app.di.lambdas.EmptyCard
import app.navigation9.composeInto
import app.ui10.AppIconButton
import app.ui10.NotificationBadge
import app.ui11.EmptyCardButton
import app.ui11.EmptyCardHeader
import app.ui11.EmptyCardIcon
import app.ui11.EmptyCardIcons
import app.ui11.EmptyCardTitle
import theme.AppTheme

/** Whether the card shows its loading indicator in place of its parts ([EmptyCard.progress]). */
internal val EmptyCard.showProgress: Boolean
    get() = progress

/**
 * The compiled-form calls (value, composer, changed flags) that [ContentLambda] makes. Kotlin
 * compiled with the Compose plugin cannot pass a Composer itself, and it cannot name a file facade
 * (app.ui10.ComposeScreens2, app.ui11.CleaningComposeKt) as an object, so each composes its call
 * through app.navigation9.composeInto.
 */
internal object ContentLambdaCalls {

    /** The calls of app/ui10/ComposeScreens2.kt that ContentLambda makes. */
    object ComposeScreens2 {
        /**
         * The card's close button: the drawable [icon] tinted [tint], running [onClick]; disabled
         * when [disabled], with a notification badge when [showNotificationBadge]. Bits 2 and 4
         * of [defaults] leave those two at their defaults (false).
         */
        @JvmStatic
        fun iconButton(
            modifier: Modifier,
            icon: Int,
            disabled: Boolean,
            tint: Color,
            showNotificationBadge: Boolean,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val isDisabled = if (defaults and 4 != 0) false else disabled
            val withBadge = if (defaults and 16 != 0) false else showNotificationBadge
            composeInto(composer, changed) {
                Box(modifier = modifier) {
                    AppIconButton(icon = icon, tint = tint, enabled = !isDisabled, onClick = onClick)
                    if (withBadge) {
                        NotificationBadge(modifier = Modifier.align(Alignment.TopEnd))
                    }
                }
            }
        }
    }

    /** The parts of the padded empty card (app/ui11/CleaningComposeKt.kt). */
    object CleaningComposeKt {
        /** The card's icon. */
        @JvmStatic
        fun Header(card: EmptyCard, composer: Composer, changed: Int) {
            composeInto(composer, changed) { EmptyCardIcon(card) }
        }

        /** The card's title. */
        @JvmStatic
        fun Title(card: EmptyCard, composer: Composer, changed: Int) {
            composeInto(composer, changed) { EmptyCardTitle(card) }
        }

        /** The card's text under its title. */
        @JvmStatic
        fun Description(card: EmptyCard, composer: Composer, changed: Int) {
            composeInto(composer, changed) { EmptyCardHeader(card) }
        }

        /** The card's button. */
        @JvmStatic
        fun Action(card: EmptyCard, composer: Composer, changed: Int) {
            composeInto(composer, changed) { EmptyCardButton(card) }
        }
    }

    /** The parts of the empty card with a close button (app.ui11.EmptyCardComposables). */
    object EmptyCardComposables {
        /** The card's icon, tinted when the card asks for it. */
        @JvmStatic
        fun Header(card: EmptyCard, composer: Composer, changed: Int) {
            composeInto(composer, changed) {
                card.icon?.let { icon ->
                    EmptyCardIcons.Icon(
                        modifier = Modifier.padding(bottom = AppTheme.defaults.spacing.emptyCardSpacing)
                            .testTag("EmptyCardIcon"),
                        size = card.iconSize,
                        painter = painterResource(icon),
                        colorFilter = if (card.useIconTint) ColorFilter.tint(AppTheme.colors().iconTint) else null,
                    )
                }
            }
        }

        /** The card's title. */
        @JvmStatic
        fun Title(card: EmptyCard, composer: Composer, changed: Int) {
            composeInto(composer, changed) { app.ui11.EmptyCardComposables.Title(card) }
        }

        /** The card's description. */
        @JvmStatic
        fun Description(card: EmptyCard, composer: Composer, changed: Int) {
            composeInto(composer, changed) { app.ui11.EmptyCardComposables.Description(card) }
        }

        /** The card's button. */
        @JvmStatic
        fun Action(card: EmptyCard, composer: Composer, changed: Int) {
            composeInto(composer, changed) { app.ui11.EmptyCardComposables.EmptyCard(card) }
        }
    }
}
