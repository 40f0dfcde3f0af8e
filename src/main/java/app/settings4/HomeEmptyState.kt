/*
 * Draws the home screen when there are no appliances. Kind 0 renders instruction content directly,
 * with a title and a body text. Any other kind renders a full-width padded column whose layout
 * callback reports through the callback passed as the first argument. That column delegates its
 * inner content to a lambda built from the same actions, labels and sign-in flag. Both branches
 * use the two actions supplied by the caller.
 */
package app.settings4

import androidx.compose.ui.platform.testTag
import theme.ThemeDimensions as Dimensions
import kotlin.Function0
import app.dispatch.HoodFilterGuideLambda
import app.provisioning.ui.ProvisioningInstructionsBridge as ProvisioningInstructions
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import lambdas.ForwardingLambda
import androidx.compose.runtime.Composer
import app.screens2.PaymentMethodComposables2 as PaymentMethodComposables
import androidx.compose.foundation.layout.PaddingValues as Insets
import spacing.Spacings
import app.api.Keys
import theme.AppTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Home content shown without appliances: the list item (kind 0) or the full view
 * that reports its height through the given callback.
 */
class HomeEmptyState(
    private val primaryAction: Function0<Unit>,
    private val secondaryAction: Function0<Unit>,
    private val labels: LabelResolver,
    private val showSignIn: Boolean,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(input: Any?, composerArg: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val title = ResourceStrings.text(Keys.of("Home_EmptyState_LetsGetStarted"))
                // The body text switches to a sign-in variant when showSignIn is set; otherwise
                // the plain empty-state body is shown.
                val subtitle = ResourceStrings.text(
                    if (showSignIn) Keys.of("Home_EmptyStateSignIn_Body") else Keys.of("Home_EmptyState_Body")
                )
                ProvisioningInstructions.render(
                    primaryAction, secondaryAction, title, null, subtitle, "TasksView body text",
                    composer, 196608, 8
                )
            }
            else -> {
                // In this branch the first argument must be the height callback, and any other
                // value fails the cast.
                val setContentHeight = input as Function1<*, *>
                val composer = composerArg as Composer
                val modifier = Modifier.fillMaxWidth(1f)
                    .testTag("HomeViewNoAppliancesView")
                val theme = AppTheme.current
                // Start, top and end take the theme's regular padding, while the bottom takes its
                // separate bottom padding.
                val padding = Insets(
                    (theme.spacing as Dimensions).padding(),
                    (theme.spacing as Dimensions).padding(),
                    (theme.spacing as Dimensions).padding(),
                    (theme.spacing as Dimensions).bottomPadding()
                )
                // The callback set by onGloballyPositioned runs after each layout pass, so the
                // reported height follows changes in content size.
                PaymentMethodComposables.render(
                    modifier.onGloballyPositioned(ForwardingLambda(21, setContentHeight)),
                    null,
                    padding,
                    false,
                    Spacings.standard,
                    Alignment.CenterHorizontally,
                    null,
                    false,
                    HoodFilterGuideLambda(primaryAction, secondaryAction, labels, showSignIn),
                    composer,
                    221184,
                    202
                )
            }
        }
        return Unit
    }
}
