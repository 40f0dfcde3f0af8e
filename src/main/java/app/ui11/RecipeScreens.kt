package app.ui11

import topbar.ActionHandler as PanelButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.measurement.u1_2
import app.screens2.PagerIndicator
import controls.TextField
import widgets.TokenImage
import java.io.Serializable
import app.connectivity2.LabelResolver
import app.connectivity2.resolveLabel
import org.koin.compose.koinInject
import app.ui5.NoInsets
import app.ui11.ImportPanel as PanelContainer
import garnoria.NavigateTo
import garnoria.RecipeOptimizerUrlViewState as GarnoRiaUrlViewState
import garnoria.GarnoRiaViewModel
import selector.SelectorState
import app.labels.labelKey
import theme.AppTheme
import wheelpicker.wheelPicker
import app.ui5.NoInsets.INSTANCE as NoInsets

/** Provides import recipe screens for the recipe optimiser. */
object RecipeScreens {

    // ---------------------------------------------------------------------------
    // Shared composables
    // ---------------------------------------------------------------------------

    /**
     * A rounded card showing a title, the currently picked value and a wheel picker for changing it.
     *
     * The shown value starts as the value of [viewState] and is then kept locally.
     *
     * @param viewState state holding the initial value, the available items and whether the
     *        picker is disabled
     * @param title the label to display above the value
     * @param onValueSelect callback fired when a value is picked in the wheel picker
     */
    @Composable
    public fun ValueSelector(
        viewState: SelectorState,
        title: String,
        onValueSelect: (String) -> Unit,
    ) {
        // The remembered value is taken from viewState only on first composition. Later changes to
        // viewState.value are not shown here; only picks made in the wheel picker update the
        // label.
        val labelValue: MutableState<String> = remember { mutableStateOf(viewState.value) }
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(AppTheme.defaults.shapes.cornerRadius))
                .background(AppTheme.colors.surface)
                .padding(AppTheme.defaults.dimens.contentPadding),
        ) {
            AppText(
                text = title,
                style = AppTheme.defaults.typography.label,
                color = AppTheme.colors.textSecondary,
            )

            AppText(
                text = labelValue.value,
                style = AppTheme.defaults.typography.body,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier
                    .padding(top = AppTheme.defaults.dimens.labelTopPadding, bottom = AppTheme.defaults.dimens.fieldSpacing),
            )

            // The caller is told first, then the local label is updated, so the shown text always
            // matches the last value passed to onValueSelect.
            wheelPicker(
                onValueChanged = { newValue ->
                    onValueSelect(newValue)
                    labelValue.value = newValue
                },
                initialValue = labelValue.value,
                frameStyle = AppTheme.colors.accent,
                items = viewState.items,
                enabled = !viewState.isDisabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.defaults.dimens.pickerHorizontalPadding),
            )
        }
    }

    // ---------------------------------------------------------------------------
    // Interstitial
    // ---------------------------------------------------------------------------
    /**
     * Interstitial introducing the recipe optimiser with an image, a header and a body text.
     *
     * @param labelResolver the screen's label resolver; the texts here are looked up by key directly
     */
    @Composable
    fun InterstitialScreen(
        labelResolver: LabelResolver,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            TokenImage(
                token = "Image_Oven_Phone",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(256.dp)
                    .padding(bottom = AppTheme.defaults.dimens.imageBottomPadding),
                contentScale = ContentScale.FillWidth,
            )

            AppText(
                text = resolveLabel(labelKey("RecipeOptimizer_Interstitial_Header")),
                modifier = Modifier.padding(horizontal = AppTheme.defaults.dimens.horizontalPadding),
                style = AppTheme.defaults.typography.headline,
                color = AppTheme.colors.textPrimary,
            )

            // The spacing argument sets the gap between the header and the body text.
            PagerIndicator(AppTheme.defaults.dimens.sectionSpacing)

            AppText(
                text = resolveLabel(labelKey("RecipeOptimizer_Interstitial_Body")),
                style = AppTheme.defaults.typography.body,
                color = AppTheme.colors.textSecondary,
                modifier = Modifier.padding(horizontal = AppTheme.defaults.dimens.horizontalPadding),
            )
        }
    }

    // ---------------------------------------------------------------------------
    // Screen — Import Recipe Panel
    // ---------------------------------------------------------------------------
    /**
     * Import recipe screen — panel in which the user enters a recipe URL.
     *
     * Pending navigation requests of the view model are carried out here: an empty destination
     * goes back, any other destination is navigated to.
     *
     * @param navController used for the view model's navigation requests
     */
    @Composable
    fun ImportRecipeScreen(
        navController: NavController,
    ) {
        val viewModel: GarnoRiaViewModel = viewModel<GarnoRiaViewModel>()
        val uiState: GarnoRiaUrlViewState by viewModel.uiState
        val labelResolver: LabelResolver = koinInject()

        val navigation: NavigateTo by viewModel.navigation
        if (navigation.needsProcessing) {
            // An empty destination means "go back" rather than a route, so it must be checked
            // before navigate, which would otherwise be called with an empty route.
            if (navigation.destination.length == 0) {
                navController.popBackStack()
            } else {
                navController.navigate(navigation.destination)
            }
            // Clearing the flag after handling keeps the request from running again on the next
            // recomposition; without it every recomposition would pop or navigate once more. The
            // copy keeps the destination and changes only the flag.
            viewModel.navigation.value = navigation.copy(needsProcessing = false)
        }

        PanelContainer(
            modifier = Modifier.imePadding(),
            backEnabled = !uiState.isLoading,
            header = labelResolver.resolve("ImportRecipe_Header"),
            fabClick = PanelButton(onClick = { viewModel.onImportClick(uiState, navController) }),
            contentPadding = NoInsets,
            fabIcon = { ImportRecipeBody(viewModel, uiState, labelResolver) },
            panelBottomSheet = { ImportRecipeActions(uiState, labelResolver, viewModel) },
        )
    }

    // ---------------------------------------------------------------------------
    // Body composable for ImportRecipeScreen
    // ---------------------------------------------------------------------------

    /**
     * URL input body for the import recipe panel.
     *
     * @param viewModel for state management
     * @param uiState for display state
     * @param labelResolver for resolving string resources
     */
    @Composable
    public fun ImportRecipeBody(
        viewModel: GarnoRiaViewModel,
        uiState: GarnoRiaUrlViewState,
        labelResolver: LabelResolver,
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.defaults.dimens.contentPadding),
        ) {
            AppText(
                text = resolveLabel(labelKey("ImportRecipe_Body")),
                style = AppTheme.defaults.typography.body,
                color = AppTheme.colors.textSecondary,
                maxLines = 5,
                modifier = Modifier.padding(horizontal = AppTheme.defaults.dimens.bodyHorizontalPadding),
            )

            PagerIndicator(AppTheme.defaults.dimens.bodySpacing)

            val linkLabel: String = resolveLabel(labelKey("RecipeLink_Label"))
            // The error text is shown only while the URL is invalid; a null message means no
            // error.
            val errorMessage: String? = if (uiState.isValidUrl) {
                null
            } else {
                resolveLabel(labelKey("ValidationError_InvalidURL"))
            }

            // Keyed on viewModel so the same lambda instance is reused across recompositions and
            // the text field is not handed a new callback each time.
            val onValueUpdateUrlConfirmed: KeyboardActionScope.() -> Unit = remember(viewModel) {
                { viewModel.onUrlConfirmed() }
            }
            // Same keying as above: a new lambda is created only when the view model instance
            // changes.
            val onValueUpdateUrl: (String) -> Unit = remember(viewModel) {
                { viewModel.onUrlChanged(it) }
            }
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.defaults.dimens.fieldSpacing),
                initialValue = uiState.urlInput,
                label = linkLabel,
                errorMessage = errorMessage,
                keyboardActions = KeyboardActions(onDone = onValueUpdateUrlConfirmed),
                onValueUpdate = onValueUpdateUrl,
            )
        }
    }

    /** Wraps [supplier] in a memoizing supplier unless it already is one. */
    fun memoize(supplier: s1_2): s1_2 {
        // A supplier that is already of either memoizing type is returned unchanged, so wrapping
        // twice gives no extra layer.
        if (supplier !is u1_2 && supplier !is t1_2) {
            val memoized: s1_2
            // Serializable suppliers go into t1_2, which takes the supplier in its constructor.
            // All other suppliers go into u1_2, which gets the supplier through its field a.
            if (supplier is Serializable) {
                memoized = t1_2(supplier)
            } else {
                val nonSerializable = u1_2()
                memoized = nonSerializable
                // The supplier is set on the wrapper right after construction, before it is
                // returned, so callers never get a u1_2 without it.
                nonSerializable.a = supplier
            }
            return memoized
        }
        return supplier
    }

    /** GarnoRiaScreen in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun GarnoRiaScreen(viewModel: garnoria.GarnoRiaViewModel, urlState: garnoria.GarnoRiaUrlViewState, labels: app.connectivity2.LabelResolver, composer: androidx.compose.runtime.Composer, changed: Int) {
        app.navigation9.showPlainDestination("GarnoRiaScreen", null, composer, changed)
    }
}
