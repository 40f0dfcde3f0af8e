/*
 * Compose UI for an appliance favorite flow: a card for one list item's favorite, a full-screen
 * message host that reports ActionViewModel failures, and a favorite edit sheet. ApplianceSheet
 * collects the FavoriteEditViewModel state and forwards each new state back to the view model. It
 * also requests a load and renders a title, a description, the card and cancel/confirm buttons,
 * both of which close the sheet through onSheetToggle(false). RetryContent collects failures for
 * as long as the lifecycle owner stays the same. The companion also holds an extension that builds
 * LazyJavaAnnotations, next to the two abstract float accessors of the class.
 */
package app.screens2

import app.actions2.ActionViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import animation.AnimationTarget
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import app.button.ButtonStyle
import app.ui11.AppText
import app.ui11.EmptyCardComposables
import components.MessageHost
import app.ui11.RobotScreens
import errors.ErrorMessageMapper
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec
import kotlinx.coroutines.launch
import messages.rememberMessageState
import app.favorite.Favorite
import org.koin.androidx.compose.koinViewModel
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import theme.AppTheme
import checkout.StatefulViewModel

abstract class ApplianceComposables {
    // Reads the current value from the target.
    abstract fun getValue(target: AnimationTarget): Float

    // Writes a new value to the target.
    abstract fun setValue(target: AnimationTarget, value: Float)

    companion object {
        @Composable
        @JvmStatic
        fun ApplianceCard(
            item: ListItemSpec,
            onFavoriteClick: (Favorite) -> Unit,
        ) {
            // When the item has no favorite, the Column is emitted empty.
            Column {
                val favorite = item.favorite
                if (favorite != null) {
                    // A favorite with an empty title still gets a card: the header argument
                    // becomes null and isEmpty becomes true, so the two always agree. Selection
                    // and expansion are fixed off here, and the bottom padding is four base units
                    // rather than a named spacing.
                    RobotScreens.RuleCard(
                        Modifier.padding(
                            start = AppTheme.values.spacing.pagePadding,
                            top = AppTheme.values.spacing.sectionSpacing,
                            end = AppTheme.values.spacing.pagePadding,
                            bottom = AppTheme.values.spacing.baseUnit * 4,
                        ),
                        if (favorite.title.isNotEmpty()) {
                            RobotRuleUis.fromFavorite(favorite)
                        } else {
                            null
                        },
                        RobotRuleUis.buildRuleEntry(favorite.rules),
                        isEmpty = favorite.title.isEmpty(),
                        isSelected = false,
                        isExpanded = false,
                        onClick = { onFavoriteClick(favorite) },
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun RetryContent(
            viewModel: ActionViewModel = koinViewModel(),
            onFailure: () -> Unit,
            showError: Boolean,
            modifier: Modifier = Modifier,
        ) {
            // A new mapper is created on every recomposition, but the running collector keeps
            // using the instance captured when the effect was launched.
            val errorMapper = ErrorMessageMapper()
            val messageState = rememberMessageState()
            val failures = viewModel.failureHandler.failures
            val lifecycleOwner = LocalLifecycleOwner.current
            val currentShowError = rememberUpdatedState(showError)
            val currentOnFailure = rememberUpdatedState(onFailure)

            // Keyed on the lifecycle owner, so the collector restarts only when the owner changes;
            // the latest showError and onFailure are read through updated state on each failure.
            LaunchedEffect(lifecycleOwner) {
                // onFailure runs for every failure whether or not a message was shown; showError
                // only decides whether the mapped message is displayed.
                failures.collect { failure ->
                    if (currentShowError.value) {
                        messageState.show(errorMapper.map(failure))
                    }
                    currentOnFailure.value()
                }
            }

            Box(Modifier.fillMaxSize().padding(AppTheme.values.spacing.pagePadding)) {
                // The caller's modifier is applied to the MessageHost, not the Box, and is
                // combined with bottom-center alignment; the Box itself always fills the screen
                // with page padding.
                MessageHost(modifier.align(Alignment.BottomCenter), messageState.hostState)
            }
        }

        @Composable
        @JvmStatic
        fun ApplianceSheet(
            favoriteEdit: FavoriteEditViewModel,
            onSheetToggle: (Boolean) -> Unit,
        ) {
            // The collected state is itself the ListItemSpec passed to ApplianceCard below, and it
            // also supplies every text and button flag.
            val state = favoriteEdit.uiState.collectAsState().value
            val snackbarHostState = remember { SnackbarHostState() }
            val scope = rememberCoroutineScope()

            // Runs on first composition and again whenever the collected state is unequal to the
            // previous one, handing that state back to the view model.
            LaunchedEffect(state) {
                favoriteEdit.onStateChanged(state)
            }
            // The load is requested through launchOnce rather than called directly in the body,
            // which runs again on every recomposition.
            StatefulViewModel.launchOnce(favoriteEdit) { favoriteEdit.load() }

            Column(
                Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText.Text(
                    Modifier.padding(top = AppTheme.values.spacing.contentPadding),
                    state.texts.title,
                    style = AppTheme.values.typography.titleStyle,
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                )
                AppText.Text(
                    Modifier
                        .padding(top = AppTheme.values.spacing.textSpacing)
                        .padding(horizontal = AppTheme.values.spacing.contentPadding),
                    state.texts.description,
                    style = AppTheme.values.typography.bodyStyle,
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                )
                // The click lambda captures the state of this composition, so onFavoriteClick
                // receives that snapshot together with the clicked favorite.
                ApplianceCard(
                    state,
                    onFavoriteClick = { favorite -> favoriteEdit.onFavoriteClick(state, favorite) },
                )
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppTheme.values.spacing.bottomPadding)
                        .padding(horizontal = AppTheme.values.spacing.horizontalPadding),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Both buttons take equal width through weight(1f), and each adds buttonGap on
                    // its inner side, so the space between them is twice buttonGap. Cancel closes
                    // the sheet right after onCancel, with no coroutine.
                    EmptyCardComposables.ActionButton(
                        Modifier.padding(end = AppTheme.values.spacing.buttonGap).weight(1f),
                        state.texts.cancelLabel,
                        style = ButtonStyle.SUBTLE,
                        enabled = state.isEnabled,
                        onClick = {
                            favoriteEdit.onCancel()
                            onSheetToggle(false)
                        },
                    )
                    EmptyCardComposables.ActionButton(
                        Modifier.padding(start = AppTheme.values.spacing.buttonGap).weight(1f),
                        state.texts.confirmLabel,
                        style = ButtonStyle.EMPHASIS,
                        isLoading = state.isSaving,
                        enabled = state.isEnabled,
                        onClick = {
                            scope.launch {
                                // The sheet closes only after save returns, and if save throws,
                                // onSheetToggle is not called. The coroutine belongs to this
                                // composition's scope, so leaving composition cancels it.
                                favoriteEdit.save()
                                onSheetToggle(false)
                            }
                        },
                    )
                }
            }
            Box {
                // Hosts the locally remembered SnackbarHostState at bottom center, placed after
                // the Column.
                FavoriteSnackbarHost(
                    snackbarHostState,
                    Modifier.align(Alignment.BottomCenter),
                    true,
                    isSwipeable = true,
                )
            }
        }

        @JvmStatic
        fun LazyJavaResolverContext.resolveAnnotations(annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations =
            LazyJavaAnnotations(this, annotationsOwner, false)
    }
}
