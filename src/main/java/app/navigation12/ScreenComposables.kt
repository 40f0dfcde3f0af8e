/*
 * Draws the care advisor's step screens and the list area's load states in Compose, and adds a
 * helper that resumes a continuation through its dispatcher. A step screen collects the view
 * model's state and resolves labels from Koin. It passes both, with the step, to the header and
 * list item builders inside a full panel whose close button pops the back stack. The load-state
 * renderer picks one view per state type and fills in missing messages through the same label
 * resolver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.navigation12

import advisor.ui.AdvisorStep
import advisor.ui.AdvisorStepHeader
import advisor.ui.CareAdvisorViewModel
import advisor.ui.advisorStepItems
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.connectivity2.LabelResolver
import androidx.navigation.NavController
import app.text.EmptyState
import app.connectivity2.localizedText
import app.api.textKey
import app.ui10.AnimationView
import app.ui10.EmptyValue
import app.ui10.ImageWithText
import app.ui10.RemoteAnimation
import app.ui10.ListLoadState as SoundsSettings
import app.ui10.Spinner
import app.ui5.FullPanel
import app.ui5.NoInsets
import app.ui5.toolbar.CloseButton
import topbar.TitleAlignment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.internal.resumeCancellableWith
import org.koin.compose.koinInject
import app.ui5.NoInsets.INSTANCE as NoInsets

abstract class ScreenComposables {

    companion object {

        @JvmStatic
        @Composable
        fun showScreen(
            viewModel: CareAdvisorViewModel,
            navController: NavController,
            screenType: AdvisorStep,
        ) {
            val advisorState = viewModel.advisorState.collectAsState()
            val labels = koinInject<LabelResolver>()
            // The view model computes the title from the step, so the same screen code serves
            // every step.
            val title = viewModel.stepIndicator(screenType)

            FullPanel(
                titleAlignment = TitleAlignment.CENTRED,
                title = title,
                trailingButton = CloseButton(onClick = { navController.popBackStack() }),
                insets = NoInsets,
                body = { AdvisorStepHeader(viewModel, advisorState.value) },
                listContent = { advisorStepItems(screenType, labels, viewModel, advisorState.value) },
            )
        }

        @JvmStatic
        @Composable
        fun showListState(
            modifier: Modifier,
            listState: SoundsSettings?,
            errorText: String? = ""
        ) {
            val labels = koinInject<LabelResolver>()
            // A null state draws nothing.
            if (listState != null) {
                // A state that no branch matches also draws nothing. EmptyValue passes errorText
                // as the subtitle unchanged, so the default gives an empty subtitle. Spinner and
                // RemoteAnimation loop Int.MAX_VALUE times, in effect for as long as they are
                // shown. Error and RemoteAnimation fall back to the resolved message key when
                // errorText is null or empty: "" shows the resolved label, while "Offline" shows
                // Offline.
                when (listState) {
                    is EmptyValue -> EmptyState(
                        title = localizedText(textKey("no_items")),
                        subtitle = errorText,
                        modifier = modifier.semantics(mergeDescendants = false) { heading() },
                    )
                    is Spinner -> AnimationView(
                        iterations = Int.MAX_VALUE,
                        modifier = modifier,
                        assetName = "anim_runningstate_td",
                    )
                    is app.ui10.Error -> ImageWithText(
                        image = listState.image,
                        // A non-empty text overrides the state's own message.
                        text = errorText?.takeIf { it.isNotEmpty() } ?: labels.resolve(listState.messageKey),
                        modifier = modifier,
                        contentScale = ContentScale.Fit,
                    )
                    is RemoteAnimation -> AnimationView(
                        iterations = Int.MAX_VALUE,
                        modifier = modifier,
                        animation = listState.animation,
                        url = listState.url,
                        message = errorText?.takeIf { it.isNotEmpty() } ?: labels.resolve(listState.messageKey),
                    )
                }
            }
        }

        // Resumes the continuation through its dispatcher; a dispatch failure is reported to the completion and rethrown.
        @JvmStatic
        fun runInScope(continuation: Continuation<Unit>, completion: Continuation<*>) {
            try {
                // Intercepting wraps the continuation with its context's dispatcher, so the resume
                // goes through that dispatcher instead of calling the continuation directly.
                continuation.intercepted().resumeCancellableWith(Result.success(Unit))
            } catch (e: Throwable) {
                // A DispatchException only wraps what the dispatcher threw, so its cause is what
                // gets reported.
                val cause = if (e is DispatchException) e.cause else e
                // The completion is failed before rethrowing, so anything waiting on it ends with
                // the same cause the caller receives.
                completion.resumeWith(Result.failure(cause))
                throw cause
            }
        }
    }

    abstract fun content(composer: Composer)
}
