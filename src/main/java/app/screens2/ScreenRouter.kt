/*
 * Hosts composable screens and helpers for the hob filter flow, a slider playground, a number
 * dropdown and Lottie composition loading. FilterRoute gets a HobFilterViewModel from Koin,
 * collects its state and result flows, and passes them through ModalSheetHost into FilterScaffold,
 * which lays out the scaffold, snackbar area and maintenance content. ResetFiltersContent reports
 * its progress flag and reset outcome to HobFilterActions through keyed effects. For Lottie,
 * rememberLottieComposition runs loadComposition in an effect. loadComposition builds a LottieTask
 * through createCompositionTask, suspends until the task succeeds or fails, then loads any image
 * and font assets on the IO dispatcher.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import app.animation2.loadFontAssets
import app.animation2.loadImageAssets
import app.api.TextKey
import scaffold.AppScaffold
import app.bottomsheet.ModalSheetHost
import app.bottomsheet.SheetConfig
import app.bottomsheet.SheetDisplayMode
import components.AppButton
import app.button.ButtonStyle
import app.connectivity2.LabelResolver
import app.filter.maintenance.FilterMaintenanceContent
import app.filter.maintenance.FilterSheetContent
import app.filter3.FilterType
import app.filter3.HobFilterActions
import app.filter3.HobFilterViewModel
import app.filter3.HobFilterViewState
import app.settings.ui.SettingsScreenContent
import app.snackbar.SnackbarArea
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController
import app.ui11.AppText
import theme.AppTheme
import app.ui.HeaderStyle
import app.ui.SectionHeader
import app.screens2.VerticalSpacer
import app.ui.rememberSingleClick
import app.ui7.SliderConfig
import app.ui7.SliderPlayground
import app.ui7.SliderPlaygroundState
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

object ScreenRouter {

    /**
     * Both density and font scale are 1, so one dp and one sp each equal one pixel.
     */
    fun defaultScale(): Density = Density(1f, 1f)

    @Composable
    fun ResetFiltersContent(
        filterActions: HobFilterActions,
        state: HobFilterViewState,
        progress: Boolean,
        onResetClick: () -> Unit,
        onSnackbar: (String) -> Unit
    ) {
        val labelResolver = koinInject<LabelResolver>()
        // Keyed on progress, so it runs on first composition and again each time the flag changes,
        // reporting the new value to the actions.
        LaunchedEffect(progress) {
            filterActions.onProgressChanged(progress)
        }
        // Restarts whenever state.resetSucceeded changes. onResetResult gets the current progress
        // and the snackbar callback, so any message appears through the caller's snackbar.
        LaunchedEffect(state.resetSucceeded) {
            filterActions.onResetResult(progress, onSnackbar)
        }
        Column(modifier = Modifier.padding(horizontal = AppTheme.spacing.screenHorizontal)) {
            VerticalSpacer(AppTheme.spacing.extraLarge)
            val header = labelResolver.resolve(TextKey.of("ResetFilters_Header"))
            SectionHeader(HeaderStyle.INLINE, header, color = AppTheme.colors.headerText)
            VerticalSpacer(AppTheme.spacing.medium)
            AppText(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.textHorizontal),
                text = state.description,
                style = AppTheme.typography.body,
                color = AppTheme.colors.bodyText
            )
            // The two spacers in a row leave a gap of small plus extraLarge before the button
            // column.
            VerticalSpacer(AppTheme.spacing.small)
            VerticalSpacer(AppTheme.spacing.extraLarge)
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val cta = labelResolver.resolve(TextKey.of("ResetFilters_CTA"))
                // isLoading drives only the loading indicator. isBusy is also set while a reset is
                // running, so the button is busy in either state.
                val isLoading = state.isLoading
                AppButton(
                    text = cta,
                    style = ButtonStyle.EMPHASIS,
                    isLoading = isLoading,
                    isBusy = isLoading || state.isResetting,
                    onClick = onResetClick
                )
            }
            VerticalSpacer(AppTheme.spacing.bottom)
        }
    }

    /**
     * The hob filter screen of [applianceId]'s [filterType] filter, opened from the filter guide:
     * where the guide's reset succeeded ([isResetSuccess]) the filter is reset and the screen goes back.
     */
    @Composable
    @JvmStatic
    fun showHobFilterResult(navController: NavController, applianceId: String, filterType: FilterType, isResetSuccess: Boolean) {
        FilterRoute(navController, applianceId, filterType, isResetSuccess)
    }

    @Composable
    fun FilterRoute(
        navController: NavController,
        filterId: String?,
        filterType: FilterType,
        resetRequested: Boolean
    ) {
        // The view model is built with filterId and filterType as parameters, and filterId may be
        // null.
        val viewModel = koinViewModel<HobFilterViewModel>(parameters = { parametersOf(filterId, filterType) })
        val state = viewModel.state.collectAsState().value
        val result = viewModel.result.collectAsState().value
        val snackbarController = rememberSnackbarController()
        // A new SheetConfig is created on each recomposition, in expanded display mode with true
        // as its second argument.
        val sheetConfig = SheetConfig(SheetDisplayMode.Expanded, true)
        // Runs handleResult once at first and again whenever result.showMessage changes, so the
        // snackbar controller always gets the latest result.
        LaunchedEffect(result.showMessage) {
            viewModel.handleResult(result, snackbarController)
        }
        // Acts only when resetRequested is true: the filter is reset first, then this screen is
        // popped. Keying on the flag means this happens once per value of the flag, not on every
        // recomposition.
        LaunchedEffect(resetRequested) {
            if (resetRequested) {
                viewModel.resetFilter()
                navController.popBackStack()
            }
        }
        // The sheet and the main content share the same view model and state, so both show the
        // same collected values.
        ModalSheetHost(
            sheetContent = { FilterSheetContent(viewModel, state) },
            content = {
                FilterScaffold(
                    navController = navController,
                    filterId = filterId,
                    filterType = filterType,
                    snackbarController = snackbarController,
                    filterActions = viewModel,
                    state = state,
                    sheetConfig = sheetConfig,
                    onResult = viewModel::onFilterResult
                )
            }
        )
    }

    @Composable
    fun FilterScaffold(
        navController: NavController,
        filterId: String?,
        filterType: FilterType,
        snackbarController: SnackbarController,
        filterActions: HobFilterActions,
        state: HobFilterViewState,
        sheetConfig: SheetConfig,
        onResult: (String) -> Unit,
        labelResolver: LabelResolver = koinInject()
    ) {
        val title = state.title
        AppScaffold(
            title = title,
            onBack = rememberSingleClick(navController::popBackStack),
            snackbarHost = { SnackbarArea(snackbarController) },
            bottomBar = { SettingsScreenContent(labelResolver, filterActions) },
            content = {
                FilterMaintenanceContent(
                    state,
                    labelResolver,
                    navController,
                    filterId,
                    filterType,
                    onResult,
                    sheetConfig
                )
            }
        )
    }

    @Composable
    fun ZoomLevelPicker(navController: NavController) {
        // Remembered once, so the playground state survives recomposition. SliderPlayground
        // receives the MutableState itself and can replace its value.
        val playgroundState = remember {
            mutableStateOf(
                SliderPlaygroundState(
                    SliderConfig(0f, 0f, 1f, 0),
                    0f,
                    "",
                    false,
                    false,
                    true,
                    "0",
                    "0",
                    "10",
                    "0",
                    0
                )
            )
        }
        // Starts left-to-right, and the flag is handed to SliderPlayground as a MutableState.
        val isRtl = remember { mutableStateOf(false) }
        val values = intArrayOf(0, 100, 250, 500, 1000, 5000, 10000)
        // The third argument is values.size - 1, which is 6 for these seven entries, the last
        // valid index of values.
        val sliderConfig = SliderConfig(1f, 0f, (values.size - 1).toFloat(), 5)
        // The layout direction is read from isRtl on every recomposition, so changing isRtl.value
        // flips the direction for the whole playground subtree.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (isRtl.value) LayoutDirection.Rtl else LayoutDirection.Ltr
        ) {
            SliderPlayground(navController, isRtl, playgroundState, sliderConfig, values)
        }
    }

    @Composable
    fun NumberRow(
        modifier: Modifier,
        onClick: (Int) -> Unit
    ) {
        // The menu starts closed. The button opens it, and both dismissing it and choosing an item
        // close it.
        val menuOpen = remember { mutableStateOf(false) }
        val numbers = listOf(0, 1, 2, 3, 4, 5)
        Box(modifier = modifier) {
            Button(onClick = { menuOpen.value = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = menuOpen.value,
                onDismissRequest = { menuOpen.value = false }
            ) {
                // Each item reports its number, 0 through 5, then closes the menu, so one pick
                // gives exactly one onClick call.
                numbers.forEach { number ->
                    DropdownMenuItem(
                        text = { Text(number.toString()) },
                        onClick = {
                            onClick(number)
                            menuOpen.value = false
                        }
                    )
                }
            }
        }
    }

    suspend fun loadComposition(
        context: Context,
        spec: LottieCompositionSpec,
        imageAssetsFolder: String?,
        fontAssetsFolder: String?,
        fontFileExtension: String?,
        cacheKey: String?
    ): LottieComposition {
        // createCompositionTask returns null for spec types it does not handle, and requireNotNull
        // then throws IllegalArgumentException with this message.
        val task = requireNotNull(createCompositionTask(context, spec, cacheKey)) {
            "Unable to create parsing task for $spec."
        }
        // Bridges the task's callbacks to a suspend call. The success listener resumes with the
        // composition and the failure listener resumes with the exception, so a parse failure is
        // thrown from here to the caller.
        val composition = suspendCancellableCoroutine<LottieComposition> { continuation ->
            task.addListener { continuation.resume(it) }
            task.addFailureListener { continuation.resumeWithException(it) }
        }
        // Asset loading is skipped when the composition references no images or fonts. Otherwise
        // it runs on Dispatchers.IO, so the reads stay off the calling thread.
        if (composition.images.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                loadImageAssets(composition, context, imageAssetsFolder)
            }
        }
        if (composition.fonts.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                loadFontAssets(composition, context, fontAssetsFolder, fontFileExtension)
            }
        }
        return composition
    }

    fun createCompositionTask(
        context: Context,
        spec: LottieCompositionSpec,
        cacheKey: String?
    ): LottieTask<LottieComposition>? {
        // Picks one factory call per spec type. When cacheKey equals the default-key sentinel, the
        // overloads without an explicit key are used; otherwise the given key is passed through.
        return when (spec) {
            is LottieCompositionSpec.RawRes -> {
                if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                    LottieCompositionFactory.fromRawRes(context, spec.resId)
                } else {
                    LottieCompositionFactory.fromRawRes(context, spec.resId, cacheKey)
                }
            }
            is LottieCompositionSpec.Url -> {
                if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                    LottieCompositionFactory.fromUrl(context, spec.url)
                } else {
                    LottieCompositionFactory.fromUrl(context, spec.url, cacheKey)
                }
            }
            is LottieCompositionSpec.JsonString -> {
                // JSON text has no resource id or URL to key on, so the sentinel is replaced by
                // the string's hashCode. Identical JSON text therefore always maps to the same
                // key.
                val key = if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                    spec.jsonString.hashCode().toString()
                } else {
                    cacheKey
                }
                LottieCompositionFactory.fromJsonString(spec.jsonString, key)
            }
            else -> null
        }
    }

    @Composable
    internal fun rememberLottieComposition(spec: LottieCompositionSpec): LottieCompositionResultImpl {
        // The retry hook always answers false, so the first failure ends the loop.
        val onRetry: suspend (Int, Throwable) -> Boolean = { _, _ -> false }
        val context = LocalContext.current
        // Keyed on spec: a new spec gets a fresh, uncompleted result, while recompositions with
        // the same spec keep the existing one.
        val resultState = remember(spec) { mutableStateOf(LottieCompositionResultImpl()) }
        // With the sentinel key, createCompositionTask uses the factory's default caching, or a
        // hash key for JSON strings.
        val cacheKey = "__LottieInternalDefaultCacheKey__"
        remember(spec, cacheKey) { createCompositionTask(context, spec, cacheKey) }
        // Restarts loading when spec changes, and leaving the composition cancels the suspended
        // load.
        LaunchedEffect(spec, cacheKey) {
            var failCount = 0
            while (true) {
                try {
                    // No image folder is given, so image assets load with a null folder. Fonts
                    // come from the fonts/ folder with a .ttf extension.
                    val composition = loadComposition(context, spec, null, "fonts/", ".ttf", cacheKey)
                    resultState.value.complete(composition)
                    break
                } catch (e: Throwable) {
                    // failCount counts failed attempts starting at 1. Because the hook above
                    // returns false, the result is completed exceptionally with the first error.
                    failCount++
                    if (!onRetry(failCount, e)) {
                        resultState.value.completeExceptionally(e)
                        break
                    }
                }
            }
        }
        // Returns the remembered result object right away, so callers see it complete later rather
        // than waiting here.
        return resultState.value
    }
}
