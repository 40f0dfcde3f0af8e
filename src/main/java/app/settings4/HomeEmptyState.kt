package app.settings4

import androidx.compose.ui.platform.testTag
import dimens.Dimensions
import functions.Callback
import kotlin.jvm.functions.Function0
import functions.ComposableFunction3
import app.dispatch.HoodFilterGuideLambda
import app.provisioning.ui.ProvisioningInstructions
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import lambdas.ForwardingLambda
import runtime.ComposerHandle
import app.screens2.PaymentMethodComposables
import spacing.Insets
import spacing.Spacings
import app.api.Keys
import themes.AppTheme
import care.scheduler.Alignments
import care.scheduler.ModifierCompanion

/**
 * Home content shown without appliances: the list item (kind 0) or the full view
 * that reports its height through the given callback.
 */
class HomeEmptyState(
    private val primaryAction: Function0,
    private val secondaryAction: Function0,
    private val labels: LabelResolver,
    private val showSignIn: Boolean,
    private val kind: Int
) : ComposableFunction3 {
    override fun invoke(input: Any?, composerArg: Any?, changed: Any?): Any? {
        // Kind 0 ignores the input argument; the other kind requires it to be a callback and fails
        // the cast otherwise.
        when (kind) {
            0 -> {
                val composer = composerArg as ComposerHandle
                val title = ResourceStrings.text(Keys.of("Home_EmptyState_LetsGetStarted"))
                // Signed-in state picks a different body text under the same title.
                val subtitle = ResourceStrings.text(
                    if (showSignIn) Keys.of("Home_EmptyStateSignIn_Body") else Keys.of("Home_EmptyState_Body")
                )
                ProvisioningInstructions.render(
                    primaryAction, secondaryAction, title, null, subtitle, "TasksView body text",
                    composer, 196608, 8
                )
            }
            else -> {
                // This callback receives the content height through the forwarding lambda attached
                // to the modifier below, letting the caller size around this view.
                val setContentHeight = input as Callback<*, *>
                val composer = composerArg as ComposerHandle
                // The test tag lets UI tests locate the no-appliances view.
                val modifier = androidx.compose.foundation.layout.c_2.e(ModifierCompanion, 1f)
                    .testTag("HomeViewNoAppliancesView")
                val theme = AppTheme.current
                // Start, top and end use the theme's regular padding, while the bottom uses its
                // separate bottom padding.
                val padding = Insets(
                    (theme.spacing as Dimensions).padding(),
                    (theme.spacing as Dimensions).padding(),
                    (theme.spacing as Dimensions).padding(),
                    (theme.spacing as Dimensions).bottomPadding()
                )
                PaymentMethodComposables.render(
                    androidx.compose.ui.layout.a_2.d(modifier, ForwardingLambda(21, setContentHeight)),
                    null,
                    padding,
                    false,
                    Spacings.standard,
                    Alignments.centerHorizontally,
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
