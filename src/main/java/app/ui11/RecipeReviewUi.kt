/*
 * Renders a recipe review form with two rating sliders, a free-text feedback field and a disabled
 * switch row, all bound to a CookingSession. RecipeReviewForm stacks the pieces in a padded,
 * scrollable column. It calls RatingScale once for each FormStatement, and each slider reads its
 * value from session.currentState() and writes changes back through session.updateRating.
 * FeedbackScreen wraps FeedbackContent and FeedbackBottomBar in the status returned by the screen
 * state. The file also adds an itemCount extension on ItemGroup and a RecipeReview entry that
 * shows a plain destination by name.
 */
@file:JvmName("RecipeReviewUi")
package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.j1_2
import app.ui11.RatingSliders as DeviceComposables
import app.ui11.SwitchRows as PresenceCheck
import feedback.FeedbackHint
import feedback.FeedbackModel
import appliance.oven.FormStatement
import grouping.ItemGroup
import app.progress.MaterialTheme as ColorRole
import app.actions2.ActionViewModel as FeedbackViewModel
import app.setup.SetupPage as ReviewScreenState
import app.appliance24.CookingSession
import app.appliance24.ProvisioningState
import slider.SliderConfig
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import styles.RatingStyle
import app.api.Keys
import theme.AppTheme
import app.holder.ObjectWrapper

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var ratingStyle: RatingStyle

@Composable
fun RatingScale(
    labelResolver: LabelResolver,
    ratingType: FormStatement,
    session: CookingSession
) {
    // Five steps give a second SliderConfig argument of 5 - 1 = 4.0.
    val ratingCount = 5

    Composables.renderText(
        Modifier.padding(bottom = AppTheme.spacing.small),
        ResourceStrings.formatString(ratingType.stringKey),
        style = AppTheme.typography.titleSmall,
        color = AppTheme.colors.onSurface
    )
    // The when is used as an expression, so it must cover every FormStatement; each case reads its
    // own field from the session's current state.
    val value = when (ratingType) {
        FormStatement.EASYFOLLOW -> session.currentState().easyFollowRating
        FormStatement.CONFIDENT -> session.currentState().confidentRating
    }
    DeviceComposables.renderSlider(
        state = SliderConfig(value, ratingCount.toFloat() - 1, 3, 2),
        showValueLabel = false,
        onValueChange = { session.updateRating(it.toInt(), ratingType) }
    )
    // SpaceBetween pins the Disagree label to the left edge and the Agree label to the right edge,
    // under the ends of the slider.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Composables.renderText(
            Modifier.padding(bottom = AppTheme.spacing.extraSmall),
            ResourceStrings.formatString(Keys.textKey("Disagree_Label")),
            style = AppTheme.typography.labelSmall,
            color = AppTheme.colors.onSurfaceVariant
        )
        Composables.renderText(
            Modifier.padding(bottom = AppTheme.spacing.extraSmall),
            ResourceStrings.formatString(Keys.textKey("Agree_Label")),
            style = AppTheme.typography.labelSmall,
            color = AppTheme.colors.onSurfaceVariant
        )
    }
}

@Composable
fun FeedbackScreen(
    screenState: ReviewScreenState,
    viewModel: FeedbackViewModel
) {
    // A new LabelResolver is built on every composition instead of being injected, and it is
    // shared by the content and the bottom bar.
    val labelResolver = LabelResolver()
    // The screen state is read once per composition and passed as status alongside the content and
    // bottom-bar lambdas.
    val status = screenState.status()
    j1_2.a(
        scrollable = false,
        showTopDivider = false,
        fillMaxSize = true,
        content = { FeedbackContent(labelResolver, screenState, viewModel) },
        status = status,
        bottomBar = { FeedbackBottomBar(screenState, labelResolver) }
    )
}

@Composable
fun RecipeReviewForm(
    labelResolver: LabelResolver,
    session: CookingSession,
    state: ProvisioningState
) {
    // Survives recomposition; it is set to true on submit and never reset in this function.
    val showSnackbar = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // imePadding comes first, so the scrolling area moves above the keyboard; the large padding
    // sits outside the scroll, so content scrolls inside a fixed margin.
    Column(
        modifier = Modifier
            .imePadding()
            .padding(AppTheme.spacing.large)
            .verticalScroll(scrollState)
    ) {
        Composables.renderText(
            Modifier.padding(bottom = AppTheme.spacing.extraSmall),
            ResourceStrings.formatString(Keys.textKey("Form_Recipe_Review_Header")),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.onSurface
        )
        // Both scales share one session, so each slider updates only its own rating type.
        RatingScale(labelResolver, FormStatement.EASYFOLLOW, session)
        RatingScale(labelResolver, FormStatement.CONFIDENT, session)
        ObjectWrapper(
            containerModel = FeedbackModel(
                title = ResourceStrings.formatString(Keys.textKey("MoreFeedback_Label")),
                hint = FeedbackHint(
                    label = ResourceStrings.formatString(Keys.textKey("Form_RecipeReview_Hint")),
                    currentCount = state.feedbackCount
                )
            ),
            showSnackbar = showSnackbar.value,
            onMessageChange = { session.dismiss() },
            onSubmit = { showSnackbar.value = true }
        )
        Box(modifier = Modifier.fillMaxWidth()) {
            // The switch row is always disabled and centred inside the full-width Box.
            PresenceCheck.renderSwitchRow(
                modifier = Modifier.align(Alignment.Center),
                enabled = false,
                contentColor = ColorRole.OnSurface,
                action = { ComposeScreenLambda(labelResolver, state, session) }
            )
        }
    }
}

/**
 * Calls items() on every access; an empty group gives 0.
 */
val ItemGroup.itemCount: Int
    get() = items().size

/** RecipeReview in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun RecipeReview(labels: app.connectivity2.LabelResolver, state: review.ReviewState, session: app.appliance24.CookingSession, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Forwards the caller's composer and change flags unchanged, along with the destination name
    // as a string and null as the second argument.
    app.navigation9.showPlainDestination("RecipeReview", null, composer, changed)
}
