/*
 * Builds the Compose screens for scheduling a delayed start and a sheet for applying a program,
 * plus two extension helpers on LazyJavaResolverContext. startLaterScreen gets a
 * DelayStartViewModel, runs handleEffects to act on pending snackbar and navigation events, and
 * hands the view state to Panel, whose body and bottom bar come from delayStartBody and
 * setUseButton. applyProgramSheet instead reads a RestoreDefaultsViewModel's uiState flow and
 * sends its effects through handleRestoreEffect into a remembered SnackbarHostState. One-shot
 * events arrive as state objects flagged isNewState, and handleEffects clears that flag after
 * acting so the same event is not replayed on the next recomposition.
 */
package app.screens2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.animation.LogLevel2
import app.api.Keys
import app.button.ButtonStyle
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.snackbar.rememberSnackbarController
import app.snackbar.SnackbarController
import app.snackbar.SnackbarHostContent
import app.surfaces.TokenBackground
import theme.AppTheme.AppThemeDefaults
import app.snackbar.AppSnackbarHost
import app.ui11.AppText
import app.ui11.ButtonContent
import app.ui11.overlayContainer
import topbar.BackHandlerState as BackNavigation
import app.ui5.Panel
import delayedstart.DelayStartViewModel
import delayedstart.DelayStartViewModelImpl
import delayedstart.DelayedStartViewState
import org.koin.compose.koinInject
import restoredefaults.RestoreDefaultsViewModel

object DelayStartScreens {
    @Composable
    fun setUseButton(
        viewModel: DelayStartViewModel,
        labelResolver: LabelResolver
    ) {
        // The state is read on each recomposition, so the busy spinner and enabled flag follow the
        // view model; the button is enabled only while startTimeDiffers is false, and a click
        // calls setDelayedStart directly.
        val state = viewModel.viewState()
        ButtonContent(
            content                = ResourceStrings.getString2(Keys.keyOf("SetUse_Button")),
            colorType              = ButtonStyle.EMPHASIS,
            isBusy                 = state.progress,
            enabled                = !state.startTimeDiffers,
            onClick                = viewModel::setDelayedStart
        )
    }

    @Composable
    internal fun startAtSection(state: DelayedStartViewState, labelResolver: LabelResolver) {
        // Dimmed while a request is in progress
        val contentAlpha = if (state.progress) ContentAlpha.disabled else ContentAlpha.high

        // Alpha is applied to the whole row, so the icon and both text lines fade together when
        // progress is true.
        Row(
            modifier = Modifier
                .padding(bottom = AppThemeDefaults.dimens.sectionSpacing)
                .alpha(contentAlpha)
        ) {
            Image(
                painter = painterResource(2131165874),
                contentDescription = null,
                modifier = Modifier
                    .size(AppThemeDefaults.dimens.iconSize)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(AppThemeDefaults.colors.iconTint)
            )
            Column(
                modifier = Modifier.padding(start = AppThemeDefaults.dimens.iconSpacing)
            ) {
                AppText(
                    content = ResourceStrings.getString2(Keys.keyOf("AddTask_StartAt")),
                    style = AppThemeDefaults.typography.label,
                    color = AppThemeDefaults.colors.textSecondary
                )
                // The value line shows startAtText exactly as the view state formats it; no
                // formatting happens here.
                AppText(
                    modifier = Modifier.padding(top = AppThemeDefaults.dimens.textSpacing),
                    content = state.startAtText,
                    style = AppThemeDefaults.typography.value,
                    color = AppThemeDefaults.colors.textPrimary
                )
            }
        }
    }

    @Composable
    fun startLaterScreen(
        navController: NavController
    ) {
        // The view model is requested as DelayStartViewModelImpl but held through the
        // DelayStartViewModel interface, which is all the rest of this file uses.
        val viewModel: DelayStartViewModel = viewModel<DelayStartViewModelImpl>()
        val state = viewModel.viewState()
        val labelResolver = koinInject<LabelResolver>()
        val snackbarController = rememberSnackbarController()
        // Effects are handled before Panel is built, on every recomposition of this screen; a
        // pending event is consumed at most once because handleEffects resets its isNewState flag.
        handleEffects(viewModel, navController, snackbarController)
        // The header text comes from the injected labelResolver, while the other strings on this
        // screen come from ResourceStrings.getString2.
        Panel(
            tabbedUiContainerTitle = labelResolver.getString(Keys.keyOf("StartLater_Header")),
            navigation             = BackNavigation(onClick = navController::popBackStack),
            snackbarHost           = { SnackbarHostContent(snackbarController) },
            bottomBar              = { setUseButton(viewModel, labelResolver) },
            content                = { delayStartBody(state, labelResolver) }
        )
    }

    @Composable
    fun applyProgramSheet(
        viewModel: RestoreDefaultsViewModel,
        showSnackbar: (String) -> Unit,
        onSheetToggle: (Boolean) -> Unit
    ) {
        // collectAsState turns the uiState flow into Compose state, so each new emission
        // recomposes the sheet.
        val uiState = viewModel.uiState.collectAsState().value
        // remember keeps one SnackbarHostState across recompositions; without it, a message queued
        // by handleRestoreEffect would be lost when the sheet redraws.
        val snackbarHostState = remember { SnackbarHostState() }

        // Every effect from the view model is passed to handleRestoreEffect together with the
        // caller's snackbar and sheet-toggle callbacks and the local host state.
        CollectEffects(viewModel) { effect ->
            handleRestoreEffect(effect, showSnackbar, onSheetToggle, snackbarHostState)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val layout = uiState.content

            AppText(
                modifier  = Modifier
                    .padding(top = AppThemeDefaults.dimens.contentSpacing)
                    .padding(bottom = AppThemeDefaults.dimens.contentSpacing),
                content   = layout.title,
                style     = AppThemeDefaults.typography.title,
                color     = AppThemeDefaults.colors.textPrimary,
                textAlign = TextAlign.Center
            )
            AppText(
                modifier = Modifier.padding(horizontal = AppThemeDefaults.dimens.horizontalPadding),
                content  = layout.description,
                style    = AppThemeDefaults.typography.subtitle,
                color    = AppThemeDefaults.colors.textSecondary
            )
            // The image box and the button both follow uiState.isEnabled, so they switch on and
            // off together.
            ImageBox(
                enabled = uiState.isEnabled,
                imageResId = 2131166229,
                contentDescription = layout.infoText
            )

            // The test tag lets UI tests find this button; its top padding is three spacing units,
            // for example 24 if spacingUnit were 8.
            ButtonContent(
                modifier    = Modifier
                    .testTag("Apply Program")
                    .padding(
                        top = AppThemeDefaults.dimens.spacingUnit * 3,
                        bottom = AppThemeDefaults.dimens.contentSpacing
                    ),
                content     = layout.buttonLabel,
                colorType   = ButtonStyle.EMPHASIS,
                isBusy      = uiState.isLoading,
                enabled     = uiState.isEnabled,
                onClick     = { viewModel.applyProgram() }
            )
        }

        // The snackbar host sits in a separate overlay box after the column, anchored at the
        // bottom centre and inset by the screen padding.
        Box(modifier = Modifier.overlayContainer()) {
            AppSnackbarHost(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = AppThemeDefaults.dimens.screenPadding,
                        end = AppThemeDefaults.dimens.screenPadding,
                        bottom = AppThemeDefaults.dimens.bottomPadding
                    ),
                hostState = snackbarHostState
            )
        }
    }

    @Composable
    internal fun delayStartBody (
        state: DelayedStartViewState,
        labelResolver: LabelResolver
    ) {
        Column(
            modifier = Modifier
        ) {
            AppText(
                modifier = Modifier.padding(bottom = AppThemeDefaults.dimens.sectionSpacing),
                content = ResourceStrings.getString2(Keys.keyOf("DelayStart_Oven_Body")),
                style = AppThemeDefaults.typography.body,
                color = AppThemeDefaults.colors.textSecondary
            )

            // The pager indicator separates the body text from the start-at card with a sectionGap
            // of vertical space.
            PagerIndicator(
                spacingHeight   = AppThemeDefaults.dimens.sectionGap
            )

            // "Start at" section
            TokenBackground(
                content = {
                    startAtSection(state, labelResolver)
                }
            )
        }
    }

    /**
     * Creates a child resolver context that shares components with the receiver; when owner is
     * given, a new LazyJavaTypeParameterResolver built on this context with index 0 replaces the
     * inherited resolver.
     */
    fun LazyJavaResolverContext.withAnnotation(declaration: ClassOrPackageFragmentDescriptor, owner: JavaTypeParameterListOwner? = null): LazyJavaResolverContext {
        // LazyThreadSafetyMode.NONE defers computing the qualifiers from the declaration's
        // annotations until first use and adds no synchronization, so the value must be read from
        // a single thread.
        val qualifiers = lazy(LazyThreadSafetyMode.NONE) { ContextKt.computeNewDefaultTypeQualifiers(this, declaration.annotations) }
        return LazyJavaResolverContext(
            components,
            if (owner != null) LazyJavaTypeParameterResolver(this, declaration, owner, 0) else typeParameterResolver,
            qualifiers
        )
    }

    /**
     * When additionalAnnotations is empty, the receiver itself is returned with no new allocation;
     * otherwise the copy keeps the same components and type parameter resolver and only recomputes
     * the qualifiers lazily.
     */
    fun LazyJavaResolverContext.withAdditionalAnnotations(additionalAnnotations: Annotations): LazyJavaResolverContext =
        if (additionalAnnotations.isEmpty()) this
        else LazyJavaResolverContext(
            components,
            typeParameterResolver,
            lazy(LazyThreadSafetyMode.NONE) { ContextKt.computeNewDefaultTypeQualifiers(this, additionalAnnotations) }
        )

    /**
     * Plain integer equality with no tolerance or null handling.
     */
    fun areEqual(first: Int, second: Int): Boolean {
        return first == second
    }

    @Composable
    fun handleEffects(viewModel: DelayStartViewModel, navController: NavController, snackbarController: SnackbarController)
{
        // Pending snackbar message
        if (viewModel.snackbarEvent().isNewState) {
            if (viewModel.snackbarEvent().isWarning) {
                snackbarController.showSnackbarWithDefaults(
                    level   = LogLevel2.WARNING,
                    message = viewModel.snackbarEvent().message
                )
            } else {
                snackbarController.showSnackbarWithDefaults(
                    level   = LogLevel2.INFO,
                    message = viewModel.snackbarEvent().message
                )
            }
            // Writing back a copy with isNewState set to false marks the event as consumed;
            // without it the snackbar would be shown again on every recomposition.
            viewModel.snackbarEventState.value =
                viewModel.snackbarEvent().copy(isNewState = false)
        }

        // Pending navigation: back when no route is given
        if (viewModel.navigationEvent().isNewState) {
            // An empty route means go back, so an event with route "" pops the stack and any other
            // value is passed to navigate as a destination.
            if (viewModel.navigationEvent().route.isEmpty()) {
                navController.popBackStack()
            } else {
                navController.navigate(viewModel.navigationEvent().route)
            }
            // The navigation event is consumed the same way as the snackbar event, so a
            // recomposition after navigating does not navigate a second time.
            viewModel.navigationEventState.value =
                viewModel.navigationEvent().copy(isNewState = false)
        }
    }
}
