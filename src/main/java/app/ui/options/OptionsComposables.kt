/*
 * Renders appliance option cards with Jetpack Compose and holds byte-level helpers for two- and
 * three-dimensional short arrays. OptionsScreen builds one padded section whose header and body
 * are drawn by OptionsHeader and OptionsSectionContent, and it passes them an expansion state tied
 * to the adapter's toggle. OptionList walks a list of CardModel values: OptionCard entries become
 * rows that it fills by calling itself, and concrete cards go to OptionItem or SectionItem. User
 * changes flow back through CareViewModel.onOptionChanged or the onPresentableOptionClick
 * callback. packCube, randomCube and unpackCube visit cells in one order (row, then slice, then
 * plane), and randomMatrix and packMatrix share a column-major order, so bytes written in that
 * order are read back as values 0..255.
 */
package app.ui.options

import app.appliance5.DishProgramAssistantViewModel
import app.zallemex.SuspendDispatcher
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.internal.MelroZaModel
import app.screens2.resolveDestination as rememberParentEntry
import kotlin.random.Random as RandomSource
import app.setup2.SetupState
import theme.AppTheme
import app.ui.cards.DropdownSelector
import app.ui.cards.OptionCardLayout
import app.ui.cards.config.ChoiceSection
import app.ui.cards.config.SliderSection
import app.ui.cards.config.ToggleHeader
import app.ui.choice.ChoiceItems
import app.ui.choice.IconChoiceItem
import app.ui.choice.IconChoiceItems
import app.ui.choice.TextChoiceItem
import app.ui.choice.TextChoiceItems
import app.ui.components.ClickableCard
import app.ui.components.OptionsSection
import app.ui.components.iconRes
import app.ui.container.ContainerStyle
import app.ui.container.OptionContainer
import app.ui.container.PlainBackground
import app.slider.SliderRange
import app.util.CavityPhaseMath
import app.viewmapper.CardModel
import app.viewmapper.CardOption
import app.viewmapper.CardSelection
import app.viewmapper.OptionCard
import app.viewmapper.ProgramCard
import app.viewmapper.SliderCard
import app.viewmapper.ToggleCard
import app.viewmapper.ViewMapperOptionAdapter
import app.viewmapper.ViewMapperOptionRadioListGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import checkout.StatefulViewModel
import java.util.regex.Pattern
import org.koin.androidx.compose.koinViewModel

abstract class OptionsComposables {

    /**
     * The only abstract member; every other function here sits in the companion object and needs
     * no instance.
     */
    abstract fun buildRoute(setupState: SetupState): SuspendDispatcher

    companion object {

        /**
         * The options as DispatchFunction (variant 9) calls it: a progress mark while the care view model loads and
         * the option button, which hands [option] to [onOptionSelected] while it is enabled.
         */
        @JvmStatic
        @Composable
        fun optionsContent(
            modifier: androidx.compose.ui.Modifier,
            option: app.viewmapper.Enableable,
            onOptionSelected: (Any?) -> Unit,
            viewModel: app.care.actions.CareViewModel,
            labels: app.connectivity2.LabelResolver,
        ) {
            // The progress mark is drawn above the button rather than replacing it, so the button
            // stays composed while loading.
            val loading = viewModel.loadingState.collectAsState().value
            androidx.compose.foundation.layout.Column(modifier) {
                if (loading) androidx.compose.material3.CircularProgressIndicator()
                androidx.compose.material3.Button(onClick = { onOptionSelected(option) }, enabled = option.isEnabled) { androidx.compose.material3.Text(option.toString()) }
            }
        }

        @JvmStatic
        @Composable
        @Suppress("LongParameterList")
        fun OptionsScreen(
            spacing: Float,
            presentable: ViewMapperOptionAdapter,
            resources: MelroZaModel,
            onPresentableOptionClick: (Any) -> Unit,
            viewModel: CareViewModel,
            hideLottie: Boolean,
            updateAllOverlays: Boolean,
            dishProgramAssistantViewModel: DishProgramAssistantViewModel,
            navController: NavController,
            languageService: LabelResolver
        ) {
            // Without a toggle the section is always expanded, otherwise it follows the toggle
            val isExpanded = remember {
                // The initial value uses the same rule as shouldExpand below. With no toggle it is
                // true; with a toggle it is true only when isOn holds true, and a null toggle or
                // null value counts as off.
                mutableStateOf(!presentable.hasToggle || presentable.toggle?.isOn?.value == true)
            }
            // With no current back-stack entry there is no owner to scope a shared view model, so
            // sharedViewModel stays null.
            val backStackEntry = navController.currentBackStackEntry
            val sharedViewModel = if (backStackEntry == null) {
                null
            } else {
                // The view model is looked up in the store of the owner that rememberParentEntry
                // returns, not in the current screen's own store.
                koinViewModel<StatefulViewModel<*>>(
                    viewModelStoreOwner = rememberParentEntry(backStackEntry, navController)
                )
            }
            val shouldExpand = !presentable.hasToggle || presentable.toggle?.isOn?.value == true
            // Keyed on shouldExpand, so the effect runs once at first composition and again each
            // time the toggle state flips, resetting isExpanded to match it. Changes made to
            // isExpanded elsewhere last until the next flip.
            LaunchedEffect(shouldExpand) {
                isExpanded.value = !presentable.hasToggle || presentable.toggle?.isOn?.value == true
            }
            // Horizontal padding comes from the theme, while the top gap is the caller's spacing
            // in dp, for example 16f gives 16.dp.
            OptionsSection(
                modifier = Modifier.padding(
                    start = AppTheme.dimensions.screenPadding,
                    top = spacing.dp,
                    end = AppTheme.dimensions.screenPadding
                ),
                spacing = AppTheme.dimensions.itemSpacing,
                header = {
                    OptionsHeader(presentable, resources, viewModel)
                },
                content = {
                    OptionsSectionContent(
                        hideLottie,
                        updateAllOverlays,
                        sharedViewModel,
                        dishProgramAssistantViewModel,
                        isExpanded,
                        presentable,
                        onPresentableOptionClick,
                        viewModel,
                        languageService
                    )
                }
            )
        }

        @JvmStatic
        @Suppress("LongMethod")
        @Composable
        fun OptionItem(
            modifier: Modifier,
            card: CardModel,
            onPresentableOptionClick: (Any) -> Unit,
            viewModel: CareViewModel,
            languageService: LabelResolver
        ) {

            // Only ProgramCard test tags and CardSelection accessibility text read this flag.
            val isEnabled = card.isEnabled

            // Suffix for the ProgramCard test tag, for example title "Eco" when enabled gives
            // "ClickableCard_Eco_enabled".
            val viewId =
                if (isEnabled)
                    "_enabled"
                else
                    "_disabled"

            when (card) {
                is ProgramCard -> {
                    var cardModifier = modifier
                        .testTag("ClickableCard_${card.title}$viewId")
                        .semantics {
                            // Returning true reports that the accessibility click was handled. It
                            // calls the same callback as a touch click.
                            onClick {
                                onPresentableOptionClick(card)
                                true
                            }
                        }
                    val loadingState = card.loadingState
                    // A locked card is marked disabled only once loading is over, so a card that
                    // is still loading is never announced as disabled.
                    if (!loadingState.isLoading && card.isLocked) {
                        cardModifier = cardModifier.semantics { disabled() }
                    }
                    ClickableCard(
                        modifier = cardModifier,
                        icon = iconRes(card.icon),
                        label = card.label,
                        title = card.title,
                        description = card.description,
                        isLoading = loadingState.isLoading,
                        isSelected = card.isSelected,
                        onClick = { onPresentableOptionClick(card) }
                    )
                }
                is ToggleCard -> {
                    OptionContainer(style = ContainerStyle(PlainBackground)) {
                        ToggleCardContent(card, viewModel)
                    }
                }
                is CardOption -> {
                    val labels = card.labels
                    // Keys are the index strings that also serve as item ids. For example, labels
                    // ["Low", "High"] give {"0": "Low", "1": "High"}, and the description map is
                    // keyed the same way.
                    val labelMap = labels.mapIndexed { index, label -> index.toString() to label }.toMap()
                    val descriptions = card.descriptions
                    val descriptionMap =
                        descriptions.mapIndexed { index, description -> index.toString() to description }.toMap()
                    val choices = card.choices
                    // Two or more text choices become text items. Exactly one text choice gives
                    // null items. No text choices falls back to icon choices.
                    val items: ChoiceItems? = if (choices.isNotEmpty()) {
                        if (choices.size > 1) {
                            TextChoiceItems(
                                choices.mapIndexed { index, choice ->
                                    TextChoiceItem(id = index.toString(), text = choice)
                                }
                            )
                        } else {
                            null
                        }
                    } else {
                        IconChoiceItems(
                            card.iconChoices.mapIndexed { index, choice ->
                                IconChoiceItem(
                                    id = index.toString(),
                                    icon = iconRes(choice.icon),
                                    enabled = !choice.isDisabled,
                                    text = labels[index]
                                )
                            }
                        )
                    }
                    // The selected id must use the same index-string form as the item ids and map
                    // keys above for a match, for example 2 becomes "2".
                    val selectedId = card.selectedId.toString()
                    val loadingState = card.loadingState
                    val choiceSection = ChoiceSection(
                        items,
                        !loadingState.isLoading,
                        selectedId,
                        { id -> viewModel.onOptionChanged(card, id) },
                        labelMap,
                        descriptionMap,
                        1
                    )
                    val hasToggle = card.hasToggle
                    val isToggledOn = card.isToggledOn
                    // The subtitle shows only on toggled cards, and then only when the toggle is
                    // off, when there is exactly one text choice, or when there are neither
                    // choices nor descriptions. A card without a toggle never shows it.
                    val subtitle =
                        if (hasToggle && !isToggledOn ||
                            hasToggle && choices.size == 1 ||
                            hasToggle && choices.isEmpty() && descriptions.isEmpty()
                        ) card.subtitle else null
                    val toggleHeader = ToggleHeader(isToggledOn, loadingState.isLoading) { checked ->
                        viewModel.onOptionChanged(card, checked)
                    }
                    OptionCardLayout(
                        title = card.title,
                        subtitle = subtitle,
                        toggle = if (!hasToggle) null else toggleHeader,
                        choices = if (hasToggle && !isToggledOn) null else choiceSection,
                        showDivider = card.showDivider
                    )
                }
                is SliderCard -> {
                    val subtitle = if (card.showSubtitle) card.subtitle else null
                    val loadingState = card.loadingState
                    val isToggledOn = card.isToggledOn
                    // The header is built for every slider card and then dropped at 263 when the
                    // card has no toggle.
                    var toggleHeader: ToggleHeader? = ToggleHeader(isToggledOn, loadingState.isLoading) { checked ->
                        viewModel.onOptionChanged(card, checked)
                    }
                    val hasToggle = card.hasToggle
                    if (!hasToggle) {
                        toggleHeader = null
                    }
                    val max = card.max
                    // The range runs from 1 to max, starting at card.value. The last argument is
                    // (max - 1) truncated minus one, so max 5.0 gives 3 and max 10.0 gives 8.
                    val range = SliderRange(card.value, 1.0f, max, (max - 1.0f).toInt() - 1)
                    // The second argument is the negation of isLoading and the third is isLoading
                    // itself, so both follow the loading state together.
                    val slider = SliderSection(
                        range,
                        !loadingState.isLoading,
                        loadingState.isLoading,
                        labels = card.stepLabels,
                        onValueChange = { value -> viewModel.onOptionChanged(card, value) }
                    )
                    OptionCardLayout(
                        title = card.title,
                        subtitle = subtitle,
                        toggle = toggleHeader,
                        slider = if (hasToggle && !isToggledOn) null else slider
                    )
                }
                is CardSelection -> {
                    // The local index lets the dropdown show a pick at once, before the card model
                    // catches up. Remembered once, it would keep that value if the card later
                    // changed.
                    val selectedIndex = remember { mutableIntStateOf(card.selectedIndex) }
                    val currentIndex = card.selectedIndex
                    // Re-syncs the local index whenever the card's own selectedIndex changes, so
                    // an update from the model overrides the last local pick.
                    LaunchedEffect(currentIndex) {
                        selectedIndex.intValue = card.selectedIndex
                    }
                    val selectionItems = card.items
                    val items = TextChoiceItems(
                        selectionItems.mapIndexed { index, item ->
                            TextChoiceItem(id = index.toString(), text = item.label, enabled = !item.isDisabled)
                        }
                    )
                    // This is read from the card's index, not the local one. card.selectedIndex
                    // must be a valid index into items, or this lookup throws.
                    val selectedLabel = selectionItems[currentIndex].label
                    val disabledText = languageService.getString("rolevalue_Disabled")
                    // Only disabled dropdowns get a spoken label, joining the selected label and
                    // the resolved disabled text with a comma.
                    val semanticsModifier = if (!isEnabled) {
                        Modifier.semantics { contentDescription = "$selectedLabel, $disabledText" }
                    } else {
                        Modifier
                    }
                    // The second argument is the negation of isReadOnly, taken from the card
                    // rather than from isEnabled.
                    DropdownSelector(
                        Modifier
                            .padding(top = AppTheme.dimensions.smallSpacing, bottom = AppTheme.dimensions.itemSpacing)
                            .then(semanticsModifier),
                        !card.isReadOnly,
                        items = items,
                        selectedId = selectedIndex.intValue.toString(),
                        onItemSelected = { id ->
                            selectedIndex.intValue = id.toInt()
                            viewModel.onOptionChanged(card, id)
                        }
                    )
                }
                else -> { /* unknown card type, no-op */ }
            }
        }

        @JvmStatic
        @Composable
        fun OptionList(
            modifier: Modifier = Modifier.fillMaxWidth(),
            options: List<CardModel>,
            onPresentableOptionClick: (Any) -> Unit,
            viewModel: CareViewModel,
            languageService: LabelResolver
        ) {
            // Cards render in list order, and types not matched below produce nothing.
            for (option in options) {
                when (option) {
                    is OptionCard -> Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.columnSpacing)
                    ) {
                        // Each nested card gets weight 1, so a row of three cards splits the width
                        // into equal thirds. Nested OptionCard entries recurse again.
                        OptionList(
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            options = option.options,
                            onPresentableOptionClick = onPresentableOptionClick,
                            viewModel = viewModel,
                            languageService = languageService
                        )
                    }
                    is SliderCard, is ProgramCard, is CardSelection, is ToggleCard, is CardOption -> OptionItem(
                        modifier = modifier,
                        card = option,
                        onPresentableOptionClick = onPresentableOptionClick,
                        viewModel = viewModel,
                        languageService = languageService
                    )
                    is ViewMapperOptionRadioListGroup -> SectionItem(
                        group = option,
                        viewModel = viewModel,
                        languageService = languageService
                    )
                    else -> { /* unknown card type, no-op */ }
                }
            }
        }

        @JvmStatic
        @Composable
        fun SectionItem(
            group: ViewMapperOptionRadioListGroup,
            viewModel: CareViewModel,
            languageService: LabelResolver
        ) {
            Column {
                // Wraps the radio group in the same plain-background container that ToggleCard
                // uses.
                OptionContainer(style = ContainerStyle(PlainBackground)) {
                    RadioListGroupContent(group, languageService, viewModel)
                }
            }
        }

        @JvmStatic
        fun copyMatrix(matrix: Array<ShortArray>): Array<ShortArray> =
            Array(matrix.size) {
                // Every row gets its own copy, so writes to the result never reach the source
                // rows.
                matrix[it].copyOf()
            }

        @JvmStatic
        fun copyCube(cube: Array<Array<ShortArray>>): Array<Array<ShortArray>> {
            // The row count comes from plane 0 and is used for every plane. The cube must have at
            // least one plane, and every plane must have at least that many rows.
            val rRows = cube[0].size
            return Array(cube.size) { c ->
                Array(rRows) { r ->
                    cube[c][r].copyOf()
                }
            }
        }

        @JvmStatic
        @Suppress("LongParameterList", "DuplicateCode", "NestedBlockDepth")
        fun randomCube(
            rnd: RandomSource,
            cPlanes: Int,
            rRows: Int,
            sSlices: Int,
            triangle: Boolean
        ): Array<Array<ShortArray>> {
            // In triangle mode the byte count is the number of cells with r <= s when sSlices
            // equals rRows. For example, rRows 3 and cPlanes 2 give 3*4/2*2 = 12 bytes, against
            // 3*3*2 = 18 for the full cube.
            val nBytes = if (triangle) rRows * (rRows + 1) / 2 * cPlanes else rRows * sSlices * cPlanes
            val buffer = ByteArray(nBytes)
            // Buffer length must match the cells filled below, or n runs past the end.
            rnd.nextBytes(buffer)

            val cube = Array(cPlanes) { Array(rRows) { ShortArray(sSlices) } }
            var n = 0
            for (r in 0 until rRows) {
                for (s in 0 until sSlices) {
                    for (c in 0 until cPlanes) {
                        // The plane index changes fastest, so neighbouring bytes land in different
                        // planes of the same cell. In triangle mode, cells with r > s stay 0.
                        if (!triangle || (r <= s)) {
                            // Masking with 0xFF turns signed bytes into 0..255, for example byte
                            // -1 becomes 255.
                            cube[c][r][s] = (buffer[n++].toInt() and 0xFF).toShort()
                        }
                    }
                }
            }
            return cube
        }

        @JvmStatic
        @Suppress("DuplicateCode")
        fun randomMatrix(rnd: RandomSource, dim1: Int, dim2: Int): Array<ShortArray> {
            val buffer = ByteArray(dim1 * dim2)
            rnd.nextBytes(buffer)

            val matrix = Array(dim1) { ShortArray(dim2) }
            for (d2 in 0 until dim2) {
                for (d1 in 0 until dim1) {
                    // Column-major order: with dim1 2 and dim2 3, byte 1 fills matrix[1][0] and
                    // byte 2 fills matrix[0][1].
                    matrix[d1][d2] = (buffer[d2 * dim1 + d1].toInt() and 0xFF).toShort()
                }
            }
            return matrix
        }

        @JvmStatic
        fun packMatrix(matrix: Array<ShortArray>): ByteArray {
            val rows = matrix.size
            // The column count comes from row 0. The matrix must have at least one row, and every
            // row must be at least that long.
            val cols = matrix[0].size
            return ByteArray(rows * cols).apply {
                for (c in 0 until cols) {
                    for (r in 0 until rows) {
                        // toByte keeps only the low 8 bits, so values 0..255 survive a masked
                        // read-back but larger values wrap.
                        this[r + rows * c] = matrix[r][c].toByte()
                    }
                }
            }
        }

        @JvmStatic
        @Suppress("NestedBlockDepth")
        fun packCube(cube: Array<Array<ShortArray>>, triangle: Boolean): ByteArray {
            val cPlanes = cube.size
            val rRows = cube[0].size
            val sSlices = cube[0][0].size
            // Uses the same byte count and the same row, slice, plane order as randomCube. The
            // triangle count again assumes sSlices equals rRows.
            val nBytes = if (triangle) rRows * (rRows + 1) / 2 * cPlanes else rRows * sSlices * cPlanes
            return ByteArray(nBytes).apply {
                var n = 0
                for (r in 0 until rRows) {
                    for (s in 0 until sSlices) {
                        for (c in 0 until cPlanes) {
                            if (!triangle || (r <= s)) {
                                this[n++] = cube[c][r][s].toByte()
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun String.isNumeric(): Boolean = length > 0 && Pattern.compile("\\d+").matcher(this).matches()

        @JvmStatic
        fun unpackMatrix(matrix: Array<ShortArray>, buffer: ByteArray, offset: Int): Int {
            val rows = matrix.size
            val cols = matrix[0].size

            for (c in 0 until cols) {
                for (r in 0 until rows) {
                    // The buffer position for each cell comes from CavityPhaseMath.linearIndex
                    // using column, row count, offset and row.
                    val n = CavityPhaseMath.linearIndex(c, rows, offset, r)
                    matrix[r][c] = (buffer[n].toInt() and 0xFF).toShort()
                }
            }
            // Returns the number of cells written, so a caller can advance its offset by that
            // amount.
            return rows * cols
        }

        @JvmStatic
        @Suppress("LongParameterList", "NestedBlockDepth")
        fun unpackCube(
            cube: Array<Array<ShortArray>>,
            buffer: ByteArray,
            offset: Int,
            triangle: Boolean
        ): Int {
            // Reading starts at offset and follows packCube's order, so a buffer from
            // packCube(cube, triangle) at offset 0 restores every written cell.
            var n = offset
            val cPlanes = cube.size
            val rRows = cube[0].size
            val sSlices = cube[0][0].size
            for (r in 0 until rRows) {
                for (s in 0 until sSlices) {
                    for (c in 0 until cPlanes) {
                        if (!triangle || (r <= s)) {
                            cube[c][r][s] = (buffer[n++].toInt() and 0xFF).toShort()
                        }
                    }
                }
            }
            // Returns the number of bytes consumed: 12 for the triangle example above, or rRows *
            // sSlices * cPlanes without a triangle.
            return n - offset
        }
    }
}
