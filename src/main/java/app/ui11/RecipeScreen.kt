/*
 * Builds a recipe detail screen with Jetpack Compose by calling the Composer directly.
 * RecipeScreen resolves a RecipeViewModel through Koin, collects its UI state and messages, starts
 * its effects and hands a top-bar lambda and a body lambda to Scaffolds.screenScaffold.
 * RecipeContent and RecipeContentWide each stack an image, the attributes card, the description,
 * ingredients, optional equipment, the method steps and the footer. Every composable here does the
 * same things in order: open a keyed restart group, merge the caller's `changed` bits with its own
 * checks into a dirty mask, skip when every slot reads unchanged, otherwise emit nodes and
 * remembered callbacks, then register a restart lambda. Parents pass dirty bits on to children by
 * shifting each parameter's three-bit slot to the child's parameter position, so argument order
 * and shift amounts must change together.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui11

import androidx.lifecycle.viewmodel.CreationExtras
import appbar.AppBarColors
import appbar.AppBars
import app.icons.AppIcons
import sheet.SheetAppState as AppState
import cards.CardStyle
import cards.CardVariants
import cards.Cards
import checkboxes.Checkboxes
import collectionutil.CollectionSizes
import app.screens2.SettingsScreens3 as KoinAccess
import common.SectionTitles
import common.Spacers
import app.core.ViewModelFactories as ViewModelExtras
import app.di.definitions.ViewModelResolver
import kotlin.Pair as Duo
import core.NoBranchException
import core.UnitValue
import host.HostActivity
import imaging.HorizontalBias
import inlined.InlineHelpers
import koincompose.KoinScopes
import org.koin.core.registry.ScopeRegistry
import labels.LabelDefaults
import labels.LabelStyle
import layout.ConstrainedBoxes
import layout.Insets
import layout.InsetsHolder
import layout.InsetsModifiers
import layoutcore.ModifierOps
import androidx.compose.ui.Modifier as UiModifier
import localization.Localizer
import core.TextResolver
import recipe.RecipeMessage as MessageState
import app.animation.LogLevel2 as MessageLevel
import nodehelpers.NodeText
import recipe.IngredientRow
import recipe.MethodStep
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel
import recipemodel.RecipeAttribute
import reflection.CallableRef
import routing.NavHandle
import scaling.ContentScales
import scrolling.ScrollPosition
import shapes.RoundShapes
import sheet.SheetScreenState
import sheet.SheetViewModel
import sheetstate.SheetStates
import sheetvalues.SheetChange
import app.bottomsheet.SheetState as SheetValue
import app.snackbar.SnackbarController
import snackbarui.SnackbarAccess
import strings.StringKeys
import support.ComposeSupport
import textstyle.Decorations
import textstyle.LineHeightSpec
import textstyle.Trims
import theme.AppTheme
import titlebar.TitleBars
import tokens.Dimensions
import tokens.TextStyles
import topbar.TitleAlignment
import typographycore.PlatformStyle
import typographycore.TextStyleSpec
import upnext.UpNextAttribute
import widgets.ActivityHolder
import widgets.IconButtons
import widgets.IconViews
import widgets.RatingBars
import widgets.RemoteImages
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.zIndex
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import app.ui11.AppText as Texts

// Either the "up next" card or the closing header with the rating section.
fun RecipeFooter(
    viewModel: RecipeViewModel,
    state: RecipeUiState,
    localizer: Localizer,
    onNextRecipe: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Opens this function's restart group. The integer is a fixed group key: the composer matches
    // slot-table contents by key and position across recompositions, so it must stay stable. The
    // endRestartGroup at the bottom must pair with it on every path, the skip path included.
    composer.startRestartGroup(-1415988217)
    // Each parameter owns a three-bit slot in `changed`; parameter i sits at bits 3i+1 to 3i+3
    // (viewModel 1-3, state 4-6, localizer 7-9, onNextRecipe 10-12). A zero slot means the caller
    // did not know, so the instance is compared with the one stored last pass and the slot gets 4
    // (different) or 2 (same). A nonzero slot keeps the caller's verdict.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(localizer)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onNextRecipe)) 2048 else 1024)
    }
    // 0x493 selects bit 0 and the low "same" bit of each of the four slots. For example, changed =
    // 0 with all four instances unchanged gives 2|16|128|1024 = 1170, which matches, so if the
    // composer also allows skipping, the previous output is reused unchanged.
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val nextRecipeId = state.nextRecipeId
        // The up-next card is chosen only when nextRecipeId is non-null and has at least one
        // character. A null or zero-length id falls through to the header and rating branch.
        if (nextRecipeId != null && nextRecipeId.length != 0) {
            // Each branch opens its own replace-group key. Switching between the up-next card and
            // the header therefore throws away the other branch's slots instead of trying to reuse
            // them.
            composer.startReplaceGroup(307067342)
            val nextRecipe = state.nextRecipe
            // With an id present but no loaded nextRecipe, this branch emits nothing. The spacing
            // at the end of the function still runs.
            if (nextRecipe != null) {
                // Moves localizer's slot (bits 7-9) down to bits 1-3, UpNextSection's first
                // parameter. Keeps onNextRecipe's slot at bits 10-12, because it is the fourth
                // parameter in both functions.
                UpNextSection(localizer, nextRecipe, state.isPreview, onNextRecipe, composer, ((dirty shr 6) and 0xe) or (dirty and 0x1c00))
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(306146084)
            val rowModifier = Modifier.fillMaxWidth(1.0F)
            val start = Arrangement.Start
            // The header row is full width, and its children are spaced by the theme's
            // smallSpacing, centred horizontally as a group and vertically within the row.
            val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(
                Arrangement.spacedBy(androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).smallSpacing()), Alignment.CenterHorizontally),
                Alignment.CenterVertically, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeModifier = composer.materialize(rowModifier)
            val factory = ComposeUiNode.Constructor
            // Emits a layout node. While inserting (first composition at this position), a new
            // ComposeUiNode is created from the constructor; on later passes the existing node is
            // reused. The Updater writes that follow only reach the node when the value differs
            // from the one stored.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The compound key hash is pushed to the node only when inserting or when the stored
            // hash differs. A node that keeps its position causes no update here.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            // Header text in the headline style and primaryText colour. This row has no separate
            // Updater line for SetModifier; instead nodeModifier and ComposeUiNode.SetModifier are
            // handed to NodeText.modifierThenText together with the header key.
            Texts.appText(null, NodeText.modifierThenText(composer, nodeModifier, ComposeUiNode.SetModifier, "BonApetit_Header"), null,
                (AppTheme.current.typography as TextStyles).headline(), AppTheme.colors(composer).primaryText(), 0, 0.0F, 0.0, 0, 0,
                0.0F, 0.0, composer, 0, 0, 4069)
            val iconColor = AppTheme.colors(composer).primaryText()
            val iconSize = (AppTheme.current.dimens as Dimensions).iconSize()
            val icons = AppIcons.instance
            // Draws an icon at the theme's iconSize from a fixed drawable resource, tinted with
            // primaryText. It is the second child of the header row, after the text.
            IconViews.icon(null, iconSize, Painters.painter(2131166157, composer, 0), null, androidx.compose.ui.graphics.Color(iconColor.toULong()), composer, 0, 9)
            // Closes the header row before the rating block, so the spacer and rating column
            // become siblings below the row rather than further row children.
            composer.endNode()
            // In preview mode the rating section and its spacer are left out, so a preview ends
            // right after the header row.
            if (!state.isPreview) {
                val ratingSpacing = (AppTheme.current.dimens as Dimensions).ratingSpacing()
                Spacers.verticalSpace((AppTheme.current.dimens as Dimensions).ratingSpacingExtra() + ratingSpacing, composer, 0)
                // RateRecipeSection takes its `changed` mask as the first argument. Its slots are
                // viewModel, state, localizer in that order, which is exactly this function's
                // first three slots, so `dirty and 0x3fe` (bits 1-9) passes them on unshifted.
                RateRecipeSection(dirty and 0x3fe, localizer, viewModel, state, composer)
            }
            composer.endReplaceGroup()
        }
        val bottomSpacing = (AppTheme.current.dimens as Dimensions).bottomSpacing()
        // Both branches end with a gap of sectionSpacing plus bottomSpacing below the footer.
        Spacers.verticalSpace((AppTheme.current.dimens as Dimensions).sectionSpacing() + bottomSpacing, composer, 0)
    }
    // endRestartGroup returns a scope only when this pass read something that can invalidate it.
    // The lambda given to updateScope calls this function again with the same arguments and the
    // caller's original `changed`, not the computed dirty mask.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ec.RecipeFooterRestart(viewModel, state, localizer, onNextRecipe, changed, 14))
    }
}

/**
 * Titled card for equipment: a section title from the Equipment_Title key, then an outlined card
 * padded horizontally by contentPadding. The card body comes from mf.RecipeCardBody(state, 0).
 * Slots: state bits 1-3, localizer bits 4-6.
 */
fun EquipmentSection(state: RecipeUiState, localizer: Localizer, composer: Composer, changed: Int) {
    composer.startRestartGroup(1580518130)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
    // Mask 0x13 checks bit 0 plus the "same" bits of both slots. Only 2|16 = 18 lets the function
    // skip.
    if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(localizer)) 32 else 16) else dirty) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        SectionTitle(TextResolver.resolve(StringKeys.of("Equipment_Title")), composer, 0)
        // The flag 3072 (0xc00) sets both low bits of the fourth argument's slot, the content
        // lambda, marking it static. The composableLambda is keyed and tracked, so a new state
        // instance updates the lambda's captured body without creating a new group.
        Cards.card(Modifier.padding(horizontal = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).contentPadding())),
            CardStyle(CardVariants.outlined, null, 6), false, androidx.compose.runtime.internal.composableLambda(composer, -1581758257, true, mf.RecipeCardBody(state, 0)), composer, 3072, 4)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // RecipeSectionRestart is shared with IngredientsSection. The trailing number, 1 here and
        // 0 there, is the only argument that differs between the two.
        scope.updateScope(mf.RecipeSectionRestart(state, localizer, changed, 1))
    }
}

// The modifier argument is not applied; the text always starts from the empty modifier.
fun IngredientText(modifier: UiModifier?, text: String, checked: Boolean, color: Long, textAlign: Int, composer: Composer, changed: Int) {
    composer.startRestartGroup(262585813)
    // `changed or 6` sets both low bits of the modifier slot, so the modifier is always treated as
    // static. Only text, checked, color and textAlign can prevent a skip.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(text)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(checked)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(color)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(textAlign)) 16384 else 8192)
    }
    val restartModifier: UiModifier?
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
        // On a skip, the caller's modifier is kept for the restart lambda. When the body runs, the
        // restart receives the bare Modifier assigned below instead.
        restartModifier = modifier
    } else {
        val root = Modifier
        // A checked ingredient is drawn struck through at 40% opacity; an unchecked one has no
        // decoration and full opacity.
        val decoration = if (checked) Decorations.lineThrough else null
        val alpha: Float
        if (checked) {
            alpha = 0.4F
        } else {
            alpha = 1.0F
        }
        val alphaModifier = Alphas.alpha(root, alpha)
        val style = (AppTheme.current.typography as TextStyles).body()
        restartModifier = root
        // Re-targets slots for appText's positions. Text stays at bits 4-6 (parameter 1). Color
        // moves from bits 10-12 to 13-15 (parameter 4). textAlign moves from bits 13-15 to 25-27
        // (parameter 8). The trailing 3808 flags the remaining arguments as defaults.
        Texts.appText(alphaModifier, text, decoration, style, color, 0, 0.0F, 0.0, textAlign, 0, 0.0F, 0.0, composer,
            (dirty and 0x70) or ((dirty shl 3) and 0xe000) or ((dirty shl 12) and 0xe000000), 0, 3808)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(mf.IngredientTextRestart(restartModifier, text, checked, color, textAlign, changed))
    }
}

/**
 * Lays out ingredients as rows of two weighted cells, each cell holding an IngredientText. Preview
 * mode swaps the column order, widths, colours and alignment. It tracks only the state slot (bits
 * 1-3), so a new state instance recomposes every row.
 */
fun IngredientTable(state: RecipeUiState, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1703358996)
    if (((if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed) and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val preview = state.isPreview
        // Preview gives the first cell 75% of the row width and the second 25%. The normal view
        // uses 20% and 80%.
        val weights = if (preview) {
            val first = 0.75F
            val second = 0.25F
            Duo(first, second)
        } else {
            val first = 0.2F
            val second = 0.8F
            Duo(first, second)
        }
        val firstWeight = (weights.first as Number).toFloat()
        val secondWeight = (weights.second as Number).toFloat()
        // The colours follow the swapped texts below. In preview the first cell (quantity) is
        // secondary and the second (name) primary; in the normal view the first cell (name) is
        // primary and the second (quantity) secondary. So the name is always primaryText and the
        // quantity always secondaryText.
        val colors = if (preview) {
            // The two colour branches use different replace-group keys, so toggling preview drops
            // the previous branch's remembered theme reads.
            composer.startReplaceGroup(-1597763226)
            val secondaryColor = AppTheme.colors(composer).secondaryText()
            val firstBox = androidx.compose.ui.graphics.Color(secondaryColor.toULong())
            val primaryColor = AppTheme.colors(composer).primaryText()
            val secondBox = androidx.compose.ui.graphics.Color(primaryColor.toULong())
            val pair = Duo(firstBox, secondBox)
            composer.endReplaceGroup()
            pair
        } else {
            composer.startReplaceGroup(-1597760826)
            val primaryColor = AppTheme.colors(composer).primaryText()
            val firstBox = androidx.compose.ui.graphics.Color(primaryColor.toULong())
            val secondaryColor = AppTheme.colors(composer).secondaryText()
            val secondBox = androidx.compose.ui.graphics.Color(secondaryColor.toULong())
            val pair = Duo(firstBox, secondBox)
            composer.endReplaceGroup()
            pair
        }
        val firstColor = (colors.first as androidx.compose.ui.graphics.Color).value.toLong()
        val secondColor = (colors.second as androidx.compose.ui.graphics.Color).value.toLong()
        // Alignment of the second cell's box: top-end in preview, start-aligned and vertically
        // centred otherwise. The first cell always uses top-start.
        val valueAlignment = if (preview) Alignment.TopEnd else Alignment.CenterStart
        // Each ingredient emits one row node with two box children. Rows carry no keys, so they
        // are matched by position: reordering the list rewrites the cell texts in place instead of
        // moving nodes. A value that is not a List fails the cast with ClassCastException.
        for (row in state.ingredients as List<IngredientRow>) {
            val texts = if (preview) {
                val quantity = row.quantity
                // Preview puts the quantity first; the normal view puts the name first.
                Duo(quantity, row.name)
            } else {
                val name = row.name
                Duo(name, row.quantity)
            }
            val firstText = texts.first as String
            val secondText = texts.second as String
            val root = Modifier
            val rowModifier = root.fillMaxWidth(1.0F)
            val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowNodeModifier = composer.materialize(rowModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The same emission steps as the header row in RecipeFooter: create or reuse the node,
            // then write the policy, locals, key hash and modifier.
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)
            val rowScope = RowScopeInstance
            // The weight with fill = true makes the cell take exactly its fraction of the
            // remaining width. With weights 0.2 and 0.8 on a 300-unit row, that is 60 and 240.
            val firstCellModifier = with(rowScope) { root.weight(firstWeight, true) }
            val firstCellPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val firstCellKeyHash = composer.compoundKeyHash
            val firstCellLocals = composer.currentCompositionLocalMap
            val firstCellNodeModifier = composer.materialize(firstCellModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(firstCellPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(firstCellLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != firstCellKeyHash) {
                composer.updateRememberedValue(firstCellKeyHash); composer.apply(firstCellKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(firstCellNodeModifier, setModifier)
            // Passing 0 as `changed` leaves every slot unknown, so IngredientText compares each
            // argument itself. The first cell always gets textAlign 5.
            IngredientText(null, firstText, row.checked, firstColor, 5, composer, 0)
            composer.endNode()
            val secondCellModifier = with(rowScope) { root.weight(secondWeight, true) }
            val secondCellPolicy = maybeCachedBoxMeasurePolicy(valueAlignment, false)
            val secondCellKeyHash = composer.compoundKeyHash
            val secondCellLocals = composer.currentCompositionLocalMap
            val secondCellNodeModifier = composer.materialize(secondCellModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(secondCellPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(secondCellLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != secondCellKeyHash) {
                composer.updateRememberedValue(secondCellKeyHash); composer.apply(secondCellKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(secondCellNodeModifier, setModifier)
            // Only the second cell's text alignment depends on preview: 6 in preview, 5 otherwise.
            val secondAlign = if (preview) 6 else 5
            IngredientText(null, secondText, row.checked, secondColor, secondAlign, composer, 0)
            // Closes the second cell. The following endNode closes the row. Ends must mirror the
            // three starts exactly, or later siblings would attach to the wrong parent.
            composer.endNode()
            composer.endNode()
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // RecipePartRestart is shared by three functions, told apart by the last number: 2 for
        // this table, 1 for RecipeDescription, 0 for AttributeList.
        scope.updateScope(mf.RecipePartRestart(state, changed, 2))
    }
}

/**
 * Section title from the Ingredients_Title key over a card padded horizontally by titlePadding. It
 * passes no card style, and its body comes from mf.RecipeCardBody(state, 1). Its skip logic
 * matches EquipmentSection's.
 */
fun IngredientsSection(state: RecipeUiState, localizer: Localizer, composer: Composer, changed: Int) {
    composer.startRestartGroup(-60818754)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
    if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(localizer)) 32 else 16) else dirty) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        SectionTitle(TextResolver.resolve(StringKeys.of("Ingredients_Title")), composer, 0)
        Cards.card(Modifier.padding(horizontal = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).titlePadding())), null,
            false, androidx.compose.runtime.internal.composableLambda(composer, 1828418907, true, mf.RecipeCardBody(state, 1)), composer, 3072, 6)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(mf.RecipeSectionRestart(state, localizer, changed, 0))
    }
}

fun RecipeDescription(state: RecipeUiState, composer: Composer, changed: Int) {
    composer.startRestartGroup(-400978725)
    if (((if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed) and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The description is inset horizontally by descriptionPadding and gets itemSpacing below
        // it, before whatever the caller stacks next.
        val descriptionModifier = Modifier.padding(horizontal = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).descriptionPadding())).padding(bottom = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).itemSpacing()))
        val style = (AppTheme.current.typography as TextStyles).body()
        val color = AppTheme.colors(composer).secondaryText()
        // Body style in secondaryText colour. The 4068 flag leaves the remaining appText arguments
        // at their defaults.
        Texts.appText(descriptionModifier, state.description, null, style, color, 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 0, 0, 4068)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(mf.RecipePartRestart(state, changed, 1))
    }
}

// Layout with the image beside the attributes and description.
fun RecipeContentWide(
    scrollState: ScrollPosition,
    imageUrl: String,
    state: RecipeUiState,
    localizer: Localizer,
    viewModel: RecipeViewModel,
    navController: NavHandle,
    recipeId: String,
    isWide: Boolean,
    onStepAction: () -> Unit,
    onNextRecipe: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-352341392)
    // Value-like parameters (scrollState, imageUrl, recipeId, isWide) are checked with
    // composer.changed, which compares by equals. Objects and lambdas are checked with
    // changedInstance, which compares by identity. A new but equal imageUrl string therefore
    // counts as unchanged.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(scrollState)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(imageUrl)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(state)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(localizer)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(viewModel)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(navController)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(recipeId)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(isWide)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onStepAction)) 67108864 else 33554432)
    }
    // The tenth parameter, onNextRecipe, fills the last slot that fits in one Int, at bits 28-30.
    // Its "different" value is 4 << 27 = 536870912.
    val dirtyAll = if ((0x30000000 and changed) == 0) dirty or (if (composer.changedInstance(onNextRecipe)) 536870912 else 268435456) else dirty
    // 0x12492493 covers bit 0 and the "same" bit of all ten slots. All ten must report unchanged
    // for a skip.
    if ((dirtyAll and 0x12492493) == 306783378 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val root = Modifier
        // The outer column scrolls vertically with scrollState, so the image, details and all
        // sections below scroll as one unit.
        val scrollModifier = Scrolling.verticalScroll(root, scrollState)
        val top = Arrangement.Top
        val start = Alignment.Start
        val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(top, start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnNodeModifier = composer.materialize(scrollModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnNodeModifier, setModifier)
        // The inner row has no width modifier of its own. Its two children split it through
        // weights instead.
        val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowNodeModifier = composer.materialize(root)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)
        val rowScope = RowScopeInstance
        // The image takes weight 1, marked zoomable. imageUrl's slot (bits 4-6) moves to bits 7-9,
        // RecipeImage's third parameter. 0x30 marks the zoomable literal as static. Defaults 0
        // keeps the true value.
        RecipeImage(with(rowScope) { root.weight(1.0F, true) }, true, imageUrl, composer, ((dirtyAll shl 3) and 0x380) or 0x30, 0)
        // The details column also has weight 1, so image and details each take half the row.
        val detailsModifier = with(rowScope) { root.weight(1.0F, true) }
        val detailsPolicy = adapters.ComposeBridge.columnMeasurePolicy(top, start, composer, 0)
        val detailsKeyHash = composer.compoundKeyHash
        val detailsLocals = composer.currentCompositionLocalMap
        val detailsNodeModifier = composer.materialize(detailsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(detailsPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(detailsLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
            composer.updateRememberedValue(detailsKeyHash); composer.apply(detailsKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(detailsNodeModifier, setModifier)
        val stateShifted = dirtyAll shr 6
        val stateBits = stateShifted and 0xe
        // stateBits is state's slot moved from bits 7-9 to 1-3. Defaults 0 keeps withOffset =
        // true, so the card uses offsetY 4 rather than -20.
        AttributesCard(state, true, composer, stateBits or 0x30, 0)
        Spacers.verticalSpace((AppTheme.current.dimens as Dimensions).itemSpacing(), composer, 0)
        RecipeDescription(state, composer, stateBits)
        // The first endNode closes the details column and the second closes the row. The sections
        // after this span the full column width beneath both halves.
        composer.endNode()
        composer.endNode()
        Spacers.verticalSpace((AppTheme.current.dimens as Dimensions).sectionSpacing(), composer, 0)
        // After the shift by 6, bits 1-6 hold state (from 7-9) and localizer (from 10-12),
        // matching IngredientsSection's and EquipmentSection's (state, localizer) order.
        val sectionBits = stateShifted and 0x7e
        IngredientsSection(state, localizer, composer, sectionBits)
        composer.startReplaceGroup(-187045552)
        // Equipment and its leading spacer appear only when hasEquipment is true. The replace
        // group keeps the slots that follow aligned whether or not it is shown.
        if (state.hasEquipment) {
            Spacers.verticalSpace((AppTheme.current.dimens as Dimensions).sectionSpacing(), composer, 0)
            EquipmentSection(state, localizer, composer, sectionBits)
        }
        composer.endReplaceGroup()
        Spacers.verticalSpace((AppTheme.current.dimens as Dimensions).sectionSpacing(), composer, 0)
        val dirtyShifted = dirtyAll shr 3
        // Builds the first three slots for MethodSection and RecipeFooter. viewModel moves from
        // bits 13-15 to 1-3 (shift 12), state from 7-9 to 4-6, and localizer from 10-12 to 7-9
        // (shift 3).
        val footerBits = ((dirtyAll shr 12) and 0xe) or (dirtyShifted and 0x70) or (dirtyShifted and 0x380)
        // After the shift by 6, navController (16-18), recipeId (19-21), isWide (22-24) and
        // onStepAction (25-27) land on bits 10-12, 13-15, 16-18 and 19-21, MethodSection's
        // parameters 3 to 6.
        MethodSection(viewModel, state, localizer, navController, recipeId, isWide, onStepAction, composer,
            (stateShifted and 0x1c00) or footerBits or (0xe000 and stateShifted) or (0x70000 and stateShifted) or (stateShifted and 0x380000))
        // onNextRecipe moves from bits 28-30 down to 10-12, RecipeFooter's fourth parameter.
        RecipeFooter(viewModel, state, localizer, onNextRecipe, composer, footerBits or ((dirtyAll shr 18) and 0x1c00))
        // Closes the outer scrolling column opened at the top.
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Vc.RecipeContentWideRestart(scrollState, imageUrl, state, localizer, viewModel, navController, recipeId, isWide, onStepAction, onNextRecipe, changed))
    }
}

/**
 * Titled list of method steps. One MethodSteps.methodStep is emitted per step, each with three
 * callbacks remembered per position in the list, then a bottomSpacing gap. The seven slots run
 * viewModel, state, localizer, navController, recipeId, isWide, onStepAction from bits 1-3 up to
 * 19-21.
 */
fun MethodSection(
    viewModel: RecipeViewModel,
    state: RecipeUiState,
    localizer: Localizer,
    navController: NavHandle,
    recipeId: String,
    isWide: Boolean,
    onStepAction: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1719936001)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(localizer)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(navController)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(recipeId)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(isWide)) 131072 else 65536)
    }
    val dirtyAll = if ((0x180000 and changed) == 0) dirty or (if (composer.changedInstance(onStepAction)) 1048576 else 524288) else dirty
    // The test is the inverse of the usual skip. The body runs unless all seven slots report
    // unchanged (599186 is their "same" bits) and the composer allows skipping.
    if ((dirtyAll and 0x92493) != 599186 || !composer.skipping) {
        SectionTitle(TextResolver.resolve(StringKeys.of("Method_Title")), composer, 0)
        // The step column is inset by contentPadding, fills the width, and spaces steps by
        // itemSpacing.
        val columnModifier = Modifier.padding(horizontal = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).contentPadding())).fillMaxWidth(1.0F)
        val start = Arrangement.Start
        val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.spacedBy(androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).itemSpacing())),
            Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeModifier = composer.materialize(columnModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(-2139741748)
        // An empty or absent step list still emits the title and an empty column. A value that is
        // not Iterable fails the cast.
        val iterator = (state.steps as Iterable<*>).iterator()
        while (true) {
            val hasNext = iterator.hasNext()
            // actionChanged is reset to true on each iteration and cleared below whenever
            // onStepAction's slot does not read "different".
            var actionChanged = true
            if (!hasNext) {
                break
            }
            val step = iterator.next() as MethodStep
            // The three replace groups in each iteration reuse the same keys. Their remembered
            // callbacks are matched by iteration order, so the nth step always sees the callbacks
            // stored for position n.
            composer.startReplaceGroup(-1905638188)
            val viewModelChanged = composer.changedInstance(viewModel)
            val actionBits = dirtyAll and 0x380000
            // The check callback is rebuilt when the viewModel instance changes or onStepAction's
            // slot reads 4 (4 << 18 = 1048576). It does not capture the step, so reordering steps
            // does not rebuild it.
            val checkInvalid = viewModelChanged or (actionBits == 1048576)
            var onCheckValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (checkInvalid || onCheckValue === empty) {
                onCheckValue = hd.RecipeStepActions(19, viewModel, onStepAction)
                composer.updateRememberedValue(onCheckValue)
            }
            val onCheck = onCheckValue as Function1<*, *>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1905633049)
            // The timer callback captures the step, so it is rebuilt whenever the step object at
            // this position changes identity, as well as when viewModel changes.
            val timerInvalid = composer.changedInstance(viewModel) or composer.changedInstance(step)
            var onTimerValue = composer.rememberedValue()
            if (timerInvalid || onTimerValue === empty) {
                onTimerValue = hd.RecipeStepActions(20, viewModel, step)
                composer.updateRememberedValue(onTimerValue)
            }
            val onTimer = onTimerValue as Function1<*, *>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1905628766)
            // The click callback captures state, navController, recipeId, viewModel, step and
            // onStepAction. It is rebuilt if any of them changes. recipeId counts only when its
            // slot reads 4 (4 << 12 = 16384).
            val clickInvalidBase = composer.changedInstance(state) or composer.changedInstance(navController) or
                ((dirtyAll and 0xe000) == 16384) or composer.changedInstance(viewModel) or composer.changedInstance(step)
            if (actionBits != 1048576) {
                actionChanged = false
            }
            val clickInvalid = clickInvalidBase or actionChanged
            var onClickValue = composer.rememberedValue()
            if (clickInvalid || onClickValue === empty) {
                val onClick = Ef.MethodStepClick(state, navController, recipeId, viewModel, step, onStepAction)
                composer.updateRememberedValue(onClick)
                onClickValue = onClick
            }
            val onStepClick = onClickValue as Function0<*>
            composer.endReplaceGroup()
            val canTrackSteps = state.canTrackSteps
            val preview = state.isPreview
            // The only slot passed on is isWide: bits 16-18 shifted by 9 land on 25-27,
            // methodStep's ninth parameter. The other arguments are compared by methodStep itself.
            MethodSteps.methodStep(step, state.stepStates, state.timerStates, canTrackSteps, onCheck, onTimer, onStepClick, preview, isWide,
                composer, (dirtyAll shl 9) and 0xe000000)
        }
        composer.endReplaceGroup()
        // Closes the step column. The bottomSpacing gap below it is a sibling after the column.
        composer.endNode()
        Spacers.verticalSpace((AppTheme.current.dimens as Dimensions).bottomSpacing(), composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Gf.MethodSectionRestart(viewModel, state, localizer, navController, recipeId, isWide, onStepAction, changed))
    }
}

/**
 * Hosts the shopping-list sheet. It builds a remembered initial-value provider and a sheet state,
 * works out whether the list has items, and passes visibility, a dismiss callback, content and
 * header lambdas, and screenState.bottomSheet() on to the sheet host. Slots: screenState bits 1-3,
 * viewModel 4-6.
 */
fun RecipeSheet(screenState: SheetScreenState, viewModel: SheetViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(-2077004221)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(screenState)) 4 else 2) or changed else changed
    if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(viewModel)) 32 else 16) else dirty) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A fresh Localizer is built on every pass that is not skipped, and the content and header
        // lambdas capture that new instance.
        val localizer = Localizer()
        composer.startReplaceGroup(1483069099)
        val screenStateChanged = composer.changedInstance(screenState)
        var initialValue = composer.rememberedValue()
        val empty = Composer.Empty
        // The initial-value provider is rebuilt when the screenState instance changes.
        // rememberSheetState receives the provider, not a value.
        if (screenStateChanged || initialValue === empty) {
            initialValue = Ah.RecipeSheetInitialValue(29, screenState)
            composer.updateRememberedValue(initialValue)
        }
        val initialSheetValue = initialValue as Function0<*>
        composer.endReplaceGroup()
        val sheetState = SheetStates.rememberSheetState(initialSheetValue, composer, 0)
        // hasItems is true when the shopping list's entry map in the view model's current state is
        // non-empty. Only the value read at composition time is captured.
        val hasItems = !((viewModel.state.current() as AppState).shoppingList.items.entries as Collection<*>).isEmpty()
        val bottomSheet = screenState.bottomSheet()
        composer.startReplaceGroup(1483077733)
        // The dismiss callback captures hasItems. It is rebuilt when that Boolean flips or the
        // viewModel instance changes.
        val dismissInvalid = composer.changed(hasItems) or composer.changedInstance(viewModel)
        var onDismissValue = composer.rememberedValue()
        if (dismissInvalid || onDismissValue === empty) {
            onDismissValue = app.dispatch4.RecipeSheetDismiss(hasItems, viewModel, 0)
            composer.updateRememberedValue(onDismissValue)
        }
        val onDismiss = onDismissValue as Function0<*>
        composer.endReplaceGroup()
        // Content and header are keyed composable lambdas, so recomposition updates what they
        // capture without replacing their groups.
        val sheetContent = androidx.compose.runtime.internal.composableLambda(composer, -1719396437, true, Zb.RecipeSheetContent(screenState, sheetState, localizer, viewModel, 14))
        val sheetHeader = androidx.compose.runtime.internal.composableLambda(composer, 1166996827, true, Xy.RecipeSheetHeader(localizer, screenState, sheetState, 20))
        // Visibility comes from screenState.isVisible. The remembered onDismiss, the content
        // lambda, the bottom sheet value and the header lambda are passed in positions six, nine,
        // ten and twelve.
        com.google.android.gms.internal.measurement.j1_2.a(null, screenState.isVisible, false, false, false, onDismiss, null, true, sheetContent,
            bottomSheet, null, sheetHeader, composer, 113246208, 48, 1117)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(cd.RecipeSheetRestart(screenState, viewModel, changed, 2))
    }
}

// Single-column layout with the top bar laid over the scrolling content.
fun RecipeContent(
    state: RecipeUiState,
    viewModel: RecipeViewModel,
    localizer: Localizer,
    navController: NavHandle,
    showTitleBar: Boolean,
    scrollState: ScrollPosition,
    imageUrl: String,
    recipeId: String,
    isWide: Boolean,
    onStepAction: () -> Unit,
    onNextRecipe: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(-1089938470)
    // The "different" slot value used below for the eleventh parameter, onNextRecipe.
    val changedBit = 4
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(localizer)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(navController)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(showTitleBar)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(scrollState)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(imageUrl)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(recipeId)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(isWide)) 67108864 else 33554432)
    }
    val dirtyAll = if ((0x30000000 and changed) == 0) dirty or (if (composer.changedInstance(onStepAction)) 536870912 else 268435456) else dirty
    val dirty1: Int
    // onNextRecipe is the eleventh parameter and does not fit in `changed`, so its slot is bits
    // 1-3 of changed1. The same 2-or-4 rule applies there.
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (!composer.changedInstance(onNextRecipe)) 2 else changedBit)
    } else {
        dirty1 = changed1
    }
    // A skip needs all ten slots of dirtyAll and the single slot of dirty1 to read "same" (2).
    if ((0x12492493 and dirtyAll) == 306783378 && (dirty1 and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val root = Modifier
        // A top-start Box holds the top bar and the scrolling column as siblings. RecipeTopBar
        // raises itself with zIndex 1, so it draws over the column even though the column is
        // emitted after it.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxNodeModifier = composer.materialize(root)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(boxNodeModifier, setModifier)
        val navigationBits = dirtyAll and 0x1c00
        val localizerBits = dirtyAll and 0x380
        val stateBits = dirtyAll and 0xe
        // RecipeTopBar's five parameters match this function's first five in order, so bits 1-15
        // pass on unshifted; `0xfffe` also clears bit 0.
        RecipeTopBar(state, viewModel, localizer, navController, showTitleBar, composer, dirtyAll and 0xfffe)
        val scrollModifier = Scrolling.verticalScroll(root, scrollState)
        val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnNodeModifier = composer.materialize(scrollModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(columnNodeModifier, setModifier)
        // The image fills the width with zoomable false. Defaults 2 forces the non-zoom path: an
        // async image with at least 250 dp height, cropped. imageUrl's slot moves from 19-21 to
        // 7-9. The 6 marks the modifier slot as static.
        RecipeImage(root.fillMaxWidth(1.0F), false, imageUrl, composer, ((dirtyAll shr 12) and 0x380) or 6, 2)
        // Defaults 2 makes AttributesCard treat withOffset as defaulted, so hasOffset becomes
        // false and the card uses offsetY -20.
        AttributesCard(state, false, composer, stateBits, 2)
        RecipeDescription(state, composer, stateBits)
        val dirtyShifted = dirtyAll shr 3
        // State stays at bits 1-3 and localizer moves from 7-9 to 4-6, matching the sections'
        // (state, localizer) order.
        val sectionBits = (dirtyShifted and 0x70) or stateBits
        IngredientsSection(state, localizer, composer, sectionBits)
        composer.startReplaceGroup(-739673215)
        if (state.hasEquipment) {
            Spacers.verticalSpace((AppTheme.current.dimens as Dimensions).sectionSpacing(), composer, 0)
            EquipmentSection(state, localizer, composer, sectionBits)
        }
        composer.endReplaceGroup()
        Spacers.verticalSpace((AppTheme.current.dimens as Dimensions).sectionSpacing(), composer, 0)
        // viewModel moves from 4-6 to 1-3, state from 1-3 to 4-6, and localizer stays at 7-9. This
        // gives the (viewModel, state, localizer) order that MethodSection and RecipeFooter share.
        val footerBits = (dirtyShifted and 0xe) or ((dirtyAll shl 3) and 0x70) or localizerBits
        val methodShifted = dirtyAll shr 9
        // navController stays at 10-12. Shifting by 9 moves recipeId (22-24), isWide (25-27) and
        // onStepAction (28-30) to 13-15, 16-18 and 19-21.
        MethodSection(viewModel, state, localizer, navController, recipeId, isWide, onStepAction, composer,
            footerBits or navigationBits or (0xe000 and methodShifted) or (0x70000 and methodShifted) or (methodShifted and 0x380000))
        // onNextRecipe's slot in changed1 moves from bits 1-3 to 10-12, RecipeFooter's fourth
        // parameter.
        RecipeFooter(viewModel, state, localizer, onNextRecipe, composer, footerBits or ((dirty1 shl 9) and 0x1c00))
        // The first endNode closes the scrolling column and the second closes the Box.
        composer.endNode()
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(textfield.RecipeLayoutRestart(state, viewModel, localizer, navController, showTitleBar, scrollState, imageUrl, recipeId, isWide, onStepAction,
            onNextRecipe, changed, changed1))
    }
}

/**
 * One full-width, vertically centred row per attribute: an icon at attributeIconSize, then the
 * value text in body style, inset from the icon by smallSpacing. Rows have no keys and are matched
 * by position.
 */
fun AttributeList(state: RecipeUiState, composer: Composer, changed: Int) {
    composer.startRestartGroup(746680503)
    if (((if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed) and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        for (attribute in state.attributes as List<RecipeAttribute>) {
            val root = Modifier
            val rowModifier = root.fillMaxWidth(1.0F)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeModifier = composer.materialize(rowModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
            val iconColor = AppTheme.colors(composer).primaryText()
            // The drawable comes from AttributeIcons.iconRes applied to the attribute's iconKey,
            // tinted with primaryText.
            IconViews.icon(null, (AppTheme.current.dimens as Dimensions).attributeIconSize(),
                Painters.painter(AttributeIcons.iconRes(attribute.iconKey), composer, 0), null, androidx.compose.ui.graphics.Color(iconColor.toULong()), composer, 0, 9)
            val textModifier = root.padding(start = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).smallSpacing()))
            val style = (AppTheme.current.typography as TextStyles).body()
            val textColor = AppTheme.colors(composer).primaryText()
            Texts.appText(textModifier, attribute.value, null, style, textColor, 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 0, 0, 4068)
            composer.endNode()
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(mf.RecipePartRestart(state, changed, 0))
    }
}

/**
 * Card of attributes, vertically offset, with a spoken summary replacing its inner semantics.
 * withOffset is parameter 1 (bits 4-6). Defaults bit 2 marks it as defaulted, which forces it to
 * false.
 */
fun AttributesCard(state: RecipeUiState, withOffset: Boolean, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-1761845826)
    var dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(state)) 4 else 2) else changed
    val offsetDefault = defaults and 2
    // A defaulted withOffset gets 0x30, both low bits, so it reads as static and never blocks a
    // skip.
    if (offsetDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(withOffset)) 32 else 16)
    }
    var hasOffset = withOffset
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (offsetDefault != 0) {
            hasOffset = false
        }
        // With hasOffset true (RecipeContentWide), offsetY is 4. With it false or defaulted
        // (RecipeContent passes defaults 2), offsetY is -20.
        val offsetY: Float = if (hasOffset) 4.0F else -20.0F
        // offsetY goes into a_2.k on the bare Modifier. The result is then padded by
        // contentPadding at start and end and by mediumSpacing at the bottom.
        val cardModifier = a_2.k(Modifier, 0.0F, offsetY, 1).padding(start = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).contentPadding()), end = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).contentPadding()), bottom = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).mediumSpacing()))
        val attributes = state.attributes as Iterable<RecipeAttribute>
        // Spoken summary of the attributes for accessibility services.
        val descriptions = ArrayList<String>(CollectionSizes.sizeOrDefault(attributes, 10))
        for (attribute in attributes) {
            val label = attribute.label
            var spokenValue = attribute.spokenValue
            // spokenValue falls back to the displayed value only when it is null. An empty
            // spokenValue is used as it is.
            if (spokenValue == null) {
                spokenValue = attribute.value
            }
            // Each entry is label, comma, value, full stop. For example, label "Time" with value
            // "30 min" and no spokenValue gives "Time, 30 min."
            descriptions.add(label + ", " + spokenValue + ".")
        }
        // clearAndSetSemantics discards the semantics of everything inside the card and keeps only
        // what the block built by hd.RecipeStepActions(21, title, descriptions) sets. The block is
        // rebuilt on every pass that runs.
        Cards.card(cardModifier.clearAndSetSemantics(hd.RecipeStepActions(21, state.title, descriptions)), null, false,
            androidx.compose.runtime.internal.composableLambda(composer, 720815451, true, mf.RecipeCardBody(state, 2)), composer, 3072, 6)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart receives hasOffset as resolved, so after a defaulted run it already carries
        // false, together with the original defaults bits.
        scope.updateScope(Bf.AttributesCardRestart(state, hasOffset, changed, defaults, 2))
    }
}

/**
 * Centred column with a RateRecipe_Header title above a rating bar showing state.rating. `changed`
 * comes first in the parameter list but its slots still run viewModel (1-3), state (4-6),
 * localizer (7-9).
 */
fun RateRecipeSection(changed: Int, localizer: Localizer, viewModel: RecipeViewModel, state: RecipeUiState, composer: Composer) {
    composer.startRestartGroup(700011911)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(state)) 32 else 16)
    }
    // 0x93 covers bit 0 and the three "same" bits. 146 is 2|16|128.
    if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(localizer)) 256 else 128) else dirty) and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val root = Modifier
        val columnModifier = root.fillMaxWidth(1.0F)
        val centerHorizontally = Alignment.CenterHorizontally
        val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeModifier = composer.materialize(columnModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
        // Header in title style and primaryText colour, with itemSpacing below it before the
        // rating bar.
        Texts.appText(root.padding(bottom = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).itemSpacing())),
            TextResolver.resolve(StringKeys.of("RateRecipe_Header")), null, (AppTheme.current.typography as TextStyles).title(),
            AppTheme.colors(composer).primaryText(), 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 0, 0, 4068)
        composer.startReplaceGroup(-586591435)
        val viewModelChanged = composer.changedInstance(viewModel)
        var onRateValue = composer.rememberedValue()
        // The rating callback depends only on the viewModel instance. A new state instance
        // refreshes the shown rating without rebuilding the callback.
        if (viewModelChanged || onRateValue === Composer.Empty) {
            onRateValue = mf.RateRecipeAction(viewModel, 0)
            composer.updateRememberedValue(onRateValue)
        }
        val onRate = onRateValue as Function1<*, *>
        composer.endReplaceGroup()
        RatingBars.ratingBar(null, 0, state.rating, onRate, composer, 0)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(mf.RateRecipeSectionRestart(viewModel, state, localizer, changed))
    }
}

/**
 * Entry composable. It resolves a RecipeViewModel from Koin with (imageUrl, recipeId, source),
 * collects uiState and messages, shows pending messages in a snackbar, starts one disposable
 * effect and three launched effects, then fills Scaffolds.screenScaffold with top-bar and body
 * lambdas and a back callback. Slots: navController, imageUrl, recipeId, source at bits 1-3
 * through 10-12.
 */
fun RecipeScreen(navController: NavHandle, imageUrl: String, recipeId: String, source: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1706500605)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navController)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(imageUrl)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(recipeId)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(source)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-1340863297)
        // The parameter provider is rebuilt when source, imageUrl or recipeId reads "different".
        // For example, a new recipeId puts 4 << 6 = 256 into bits 7-9 and triggers a rebuild.
        // navController is not part of this check.
        val parametersInvalid = (if ((dirty and 0x1c00) == 2048) 1 else 0) or
            ((if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0))
        var parametersValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (parametersInvalid != 0 || parametersValue === empty) {
            // Koin parameters are positional, so this order (imageUrl, recipeId, source) must
            // match the order the ViewModel definition reads them in.
            parametersValue = { org.koin.core.parameter.parametersOf(imageUrl, recipeId, source) }
            composer.updateRememberedValue(parametersValue)
        }
        val parameters = parametersValue as Function0<org.koin.core.parameter.ParametersHolder>
        // Without a ViewModelStoreOwner in the composition, this throws IllegalStateException
        // rather than composing without a view model.
        val owner = ComposeSupport.currentOwner(composer, false, -1614864554, composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras: CreationExtras = ViewModelExtras.defaultExtras(owner)
        val koinScope = KoinScopes.currentScope(composer)
        val resolved = ViewModelResolver.resolveViewModel(RecipeViewModel::class, owner.viewModelStore, null, extras, null, koinScope, parameters)
        composer.endReplaceGroup()
        val viewModel = resolved as RecipeViewModel
        // Both flows are collected as Compose state, so every new emission recomposes this
        // function. The casts assume uiState emits RecipeUiState and messages emits RecipeMessage
        // values.
        val state = adapters.ComposeBridge.collectAsState(viewModel.uiState, null, composer, 0, 1).value as RecipeUiState
        val message = adapters.ComposeBridge.collectAsState(viewModel.messages as StateFlow<*>, null, composer, 0, 1).value as MessageState
        val scrollState = Scrolling.rememberScroll(composer)
        // Localizer is fetched from Koin's root scope on every pass that is not skipped.
        val localizer = (KoinAccess.koin().scopeRegistry as ScopeRegistry).rootScope.get<Localizer>(Localizer::class, null, null)
        val snackbar = SnackbarAccess.current(composer)
        val activityReference = ActivityHolder.reference
        val activity: HostActivity?
        if (activityReference != null) {
            activity = activityReference.get() as HostActivity?
        } else {
            activity = null
        }
        val landscape = Windows.isLandscape(composer)
        // A pending message is shown once and then reported through messageShown(). A kind whose
        // switch-map entry is 1 gets WARNING; every other kind, including null (mapped to -1),
        // gets INFO.
        if (message.pending) {
            val kind = message.kind
            if ((if (kind == null) -1 else mf.RecipeMessageKindCases.`$SwitchMap$sn$n_2`[kind.ordinal]) == 1) {
                snackbar.show(MessageLevel.WARNING, message.text)
            } else {
                snackbar.show(MessageLevel.INFO, message.text)
            }
            viewModel.messageShown()
        }
        composer.startReplaceGroup(-1340836946)
        var collapsedValue = composer.rememberedValue()
        // Checks only for Composer.Empty, so the collapsed flag is created once as false and
        // survives all later recompositions at this position.
        if (collapsedValue === empty) {
            collapsedValue = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(collapsedValue)
        }
        val collapsedState = collapsedValue as MutableState<Any?>
        composer.endReplaceGroup()
        val threshold: Float
        // The scroll threshold handed to the collapse effect is 120 in landscape and 800 in
        // portrait.
        if (landscape) {
            threshold = 120.0F
        } else {
            threshold = 800.0F
        }
        val unit = UnitValue.instance
        composer.startReplaceGroup(-1340832611)
        val activityChanged = composer.changedInstance(activity)
        var activityEffectValue = composer.rememberedValue()
        // The effect lambda from jb.KeepScreenOnEffect captures the activity and is rebuilt when
        // the activity instance changes.
        if (activityChanged || activityEffectValue === empty) {
            activityEffectValue = jb.KeepScreenOnEffect(9, activity)
            composer.updateRememberedValue(activityEffectValue)
        }
        val activityEffect = activityEffectValue as Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult>
        composer.endReplaceGroup()
        // Keyed on the constant unit value, Compose runs this effect once on entering composition
        // and disposes it on leaving. A rebuilt lambda does not restart it.
        adapters.ComposeBridge.DisposableEffect(unit, activityEffect, composer, 0)
        composer.startReplaceGroup(-1340824978)
        val scrollInvalid = composer.changed(scrollState) or composer.changedInstance(viewModel)
        var scrollEffectValue = composer.rememberedValue()
        if (scrollInvalid || scrollEffectValue === empty) {
            scrollEffectValue = mf.RecipeScrollEffect(scrollState, viewModel, null)
            composer.updateRememberedValue(scrollEffectValue)
        }
        val scrollEffect = scrollEffectValue as Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>
        composer.endReplaceGroup()
        // Also keyed on unit, so mf.RecipeScrollEffect is launched once and cancelled only when
        // this screen leaves composition.
        adapters.ComposeBridge.LaunchedEffect(unit, scrollEffect, composer, 0)
        composer.startReplaceGroup(-1340814657)
        val collapseInvalid = composer.changed(scrollState) or composer.changed(threshold) or composer.changedInstance(viewModel)
        var collapseEffectValue = composer.rememberedValue()
        if (collapseInvalid || collapseEffectValue === empty) {
            collapseEffectValue = mf.RecipeCollapseEffect(scrollState, threshold, viewModel, collapsedState, null)
            composer.updateRememberedValue(collapseEffectValue)
        }
        val collapseEffect = collapseEffectValue as Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>
        composer.endReplaceGroup()
        // Keyed on scrollState, so the collapse effect restarts with a new scroll state and
        // otherwise keeps its coroutine running.
        adapters.ComposeBridge.LaunchedEffect(scrollState, collapseEffect, composer, 0)
        val favourite = state.favourite
        composer.startReplaceGroup(-1340805408)
        val viewModelChanged = composer.changedInstance(viewModel)
        var favouriteEffectValue = composer.rememberedValue()
        if (viewModelChanged || favouriteEffectValue === empty) {
            favouriteEffectValue = mf.FavoriteMessageEffect(viewModel, null)
            composer.updateRememberedValue(favouriteEffectValue)
        }
        val favouriteEffect = favouriteEffectValue as Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>
        composer.endReplaceGroup()
        // Keyed on state.favourite, so each change of that value cancels the running coroutine and
        // launches mf.FavoriteMessageEffect again.
        adapters.ComposeBridge.LaunchedEffect(favourite, favouriteEffect, composer, 0)
        val topBar = androidx.compose.runtime.internal.composableLambda(composer, -1269637576, true, Cf.RecipeTopBar(state, localizer, viewModel, 14))
        // The body lambda captures the landscape flag and the remembered collapsedState among its
        // arguments. Being tracked, it updates what it captures without replacing its group.
        val content = androidx.compose.runtime.internal.composableLambda(composer, -1020359175, true, mf.RecipeScreenBody(navController, viewModel, state, snackbar, scrollState, localizer, imageUrl, landscape, recipeId, collapsedState))
        composer.startReplaceGroup(-1340745016)
        val backInvalid = composer.changedInstance(viewModel)
        var onBackValue = composer.rememberedValue()
        if (backInvalid || onBackValue === empty) {
            onBackValue = mf.RecipeBackAction(viewModel, 0)
            composer.updateRememberedValue(onBackValue)
        }
        val onBack = onBackValue as Function0<*>
        composer.endReplaceGroup()
        // The remembered back callback depends only on the viewModel instance. The flag 54 marks
        // the topBar and content slots as static.
        Scaffolds.screenScaffold(topBar, content, false, null, onBack, composer, 54, 12)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(dc.RecipeScreenRestart(navController, imageUrl, recipeId, source, changed, 1))
    }
}

/**
 * Top app bar whose body lambda, Tf.RecipeBelowTopBar, receives the whole screen's inputs. The
 * wide layout gets a centred title and a navigation icon; the other layout gets neither. Eleven
 * parameters: ten in `changed`, and onNextRecipe in changed1 bits 1-3.
 */
fun RecipeScaffold(
    navController: NavHandle,
    viewModel: RecipeViewModel,
    state: RecipeUiState,
    snackbar: SnackbarController,
    showTitle: Boolean,
    scrollState: ScrollPosition,
    localizer: Localizer,
    imageUrl: String,
    wideLayout: Boolean,
    onStepAction: () -> Unit,
    onNextRecipe: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(1000567700)
    val changedBit = 4
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navController)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(state)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(snackbar)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(showTitle)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(scrollState)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(localizer)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(imageUrl)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(wideLayout)) 67108864 else 33554432)
    }
    val dirtyAll = if ((0x30000000 and changed) == 0) dirty or (if (composer.changedInstance(onStepAction)) 536870912 else 268435456) else dirty
    // Same eleventh-parameter rule as in RecipeContent: the slot in changed1 bits 1-3 reads 4 when
    // onNextRecipe's instance changed and 2 otherwise.
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composer.changedInstance(onNextRecipe)) 2 else changedBit) else changed1
    if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Title alignment is CENTRED only in the wide layout. Otherwise null is passed.
        val titleAlignment = if (wideLayout) TitleAlignment.CENTRED else null
        // The title appears only when wideLayout and showTitle are both true. In every other case
        // the bar gets a zero-length string.
        val title = if (wideLayout && showTitle) state.title else ""
        // The outer group wraps the conditional, so the inner back-callback group exists only in
        // the wide layout without shifting the slots after it.
        composer.startReplaceGroup(1962719087)
        val empty = Composer.Empty
        val navigationIcon = if (wideLayout) {
            composer.startReplaceGroup(1962720958)
            val backInvalid = composer.changedInstance(navController) or composer.changedInstance(viewModel)
            var onBackValue = composer.rememberedValue()
            if (backInvalid || onBackValue === empty) {
                // The same mf.f_2 builder is used at four call sites with variants 0 to 3. This
                // one is variant 0.
                onBackValue = mf.f_2(navController, viewModel, 0)
                composer.updateRememberedValue(onBackValue)
            }
            ComposeSupport.navigationIcon(composer, false, onBackValue as Function0<*>, null, 6)
        } else {
            null
        }
        composer.endReplaceGroup()
        val barColors = AppBarColors.default
        composer.startReplaceGroup(1962723998)
        val closeInvalid = composer.changedInstance(navController) or composer.changedInstance(viewModel)
        var onCloseValue = composer.rememberedValue()
        if (closeInvalid || onCloseValue === empty) {
            // The close callback is built in both layouts and is rebuilt when navController or
            // viewModel changes identity. This call uses variant 1.
            onCloseValue = mf.f_2(navController, viewModel, 1)
            composer.updateRememberedValue(onCloseValue)
        }
        val onClose = onCloseValue as Function0<*>
        composer.endReplaceGroup()
        // The snackbar host and the content below the bar are passed as keyed composable lambdas.
        // The content lambda captures every screen input except snackbar.
        AppBars.topAppBar(null, false, false, titleAlignment, title, navigationIcon, null, null, onClose,
            androidx.compose.runtime.internal.composableLambda(composer, -342792349, true, gd.RecipeSnackbarHost(snackbar, 13)), null, barColors, null,
            androidx.compose.runtime.internal.composableLambda(composer, -538782542, true, Tf.RecipeBelowTopBar(state, wideLayout, scrollState, localizer, viewModel, navController, imageUrl,
                onStepAction, onNextRecipe, showTitle)), null, null, composer, 805306416, 3072, 54469)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(textfield.RecipeLayoutRestart(navController, viewModel, state, snackbar, showTitle, scrollState, localizer, imageUrl, wideLayout, onStepAction,
            onNextRecipe, changed, changed1))
    }
}

/**
 * Recipe image, in one of two forms. When zoomable, a BoxWithConstraints hosts Uu.RecipeImageBox.
 * Otherwise an async image is drawn: cropped, centred horizontally, at least 250 dp tall. Defaults
 * bit 2 forces zoomable to false.
 */
fun RecipeImage(modifier: UiModifier, zoomable: Boolean, imageUrl: String, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-129591946)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    val zoomableDefault = defaults and 2
    // A defaulted zoomable slot is marked static with 0x30, so it never blocks a skip.
    if (zoomableDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(zoomable)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(imageUrl)) 256 else 128)
    }
    var isZoomable = zoomable
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (zoomableDefault != 0) {
            isZoomable = false
        }
        // The two forms use different replace-group keys, so toggling zoomable swaps the whole
        // subtree instead of reusing the other form's slots.
        if (isZoomable) {
            composer.startReplaceGroup(-2094989193)
            ConstrainedBoxes.boxWithConstraints(modifier, null, false, androidx.compose.runtime.internal.composableLambda(composer, -408218841, true, Uu.RecipeImageBox(imageUrl, 1)), composer,
                (dirty and 0xe) or 0xc00)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-2093978872)
            RemoteImages.asyncImage(imageUrl, null,
                modifier.then(c_2.c).heightIn(min = androidx.compose.ui.unit.Dp(250.0F)), null, 0L,
                ContentScales.crop, HorizontalBias(0.5F), composer, ((dirty shr 6) and 0xe) or 0x30030, 24)
            composer.endReplaceGroup()
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Va.RecipeImageRestart(modifier, isZoomable, imageUrl, changed, defaults, 2))
    }
}

/**
 * Circular back button placed near the top-start corner, with a description built from the
 * localizer and a click handled through mf.f_2 variant 2. Slots: navController 1-3, localizer 4-6,
 * viewModel 7-9.
 */
fun BackButton(navController: NavHandle, localizer: Localizer, viewModel: RecipeViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(496964099)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navController)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(localizer)) 32 else 16)
    }
    if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(viewModel)) 256 else 128) else dirty) and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The button is a fixed 40 dp square clipped to a circle.
        val buttonSize: Float = 40.0F
        val root = Modifier
        composer.startReplaceGroup(-1465078230)
        val localizerChanged = composer.changedInstance(localizer)
        var describeValue = composer.rememberedValue()
        val empty = Composer.Empty
        // The semantics block is rebuilt only when the localizer instance changes.
        if (localizerChanged || describeValue === empty) {
            describeValue = lr.RecipeBackButtonSemantics(localizer, 10)
            composer.updateRememberedValue(describeValue)
        }
        val describe = describeValue as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>
        composer.endReplaceGroup()
        val describedModifier = root.semantics(false, describe)
        val mediumSpacing = (AppTheme.current.dimens as Dimensions).mediumSpacing()
        val halfOffset: Float = 0.5F
        // Modifier order matters. Semantics comes first. Padding of mediumSpacing minus 0.5 at the
        // start and topSpacing minus 0.5 at the top shifts the button. Then the 40 dp size, then
        // the circle clip. The background comes after the clip, so it fills only the circle. For
        // example, a mediumSpacing of 16 gives 15.5 dp of start padding.
        val buttonModifier = Clips.clip(describedModifier.padding(start = androidx.compose.ui.unit.Dp(mediumSpacing - halfOffset), top = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).topSpacing() - halfOffset)).size(androidx.compose.ui.unit.Dp(buttonSize)), RoundShapes.circle).background(androidx.compose.ui.graphics.Color((AppTheme.colors(composer).background()).toULong()), RectangleShape)
        val icons = AppIcons.instance
        val tintColor = AppTheme.colors(composer).iconTint()
        val tint = androidx.compose.ui.graphics.Color(tintColor.toULong())
        composer.startReplaceGroup(-1465058133)
        val backInvalid = composer.changedInstance(navController) or composer.changedInstance(viewModel)
        var onBackValue = composer.rememberedValue()
        if (backInvalid || onBackValue === empty) {
            // Rebuilt when navController or viewModel changes identity.
            onBackValue = mf.f_2(navController, viewModel, 2)
            composer.updateRememberedValue(onBackValue)
        }
        val onBack = onBackValue as Function0<*>
        composer.endReplaceGroup()
        // The icon comes from a fixed drawable resource, tinted with iconTint. The flag 24576
        // marks the fifth argument, the literal true, as static.
        IconButtons.iconButton(buttonModifier, 2131165762, false, tint, true, onBack, composer, 24576, 4)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(dc.BackButtonRestart(changed, 26, navController, localizer, viewModel))
    }
}

/**
 * Section heading: passes the title, inset horizontally by titlePadding, to
 * SectionTitles.sectionTitle. It skips when the title compares equal to the last one.
 */
fun SectionTitle(title: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1569507386)
    val dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The title slot moves from bits 1-3 to 10-12, sectionTitle's fourth parameter. The 1014
        // flag leaves the other arguments at their defaults.
        SectionTitles.sectionTitle(Modifier.padding(horizontal = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).titlePadding())),
            null, null, title, null, false, false, false, null, null, composer, (dirty shl 9) and 0x1c00, 1014)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ff.SectionTitleRestart(title, changed, 13))
    }
}

/**
 * Clickable row with a checkbox and a label, both inside a Box that merges their semantics.
 * Defaults bits: 1 for modifier, 4 for style (becomes CONTROL), 0x10 for enabled (becomes false).
 * style must be non-null after defaults are applied.
 */
fun LabeledCheckbox(
    modifier: UiModifier?,
    text: String,
    style: LabelStyle?,
    checked: Boolean,
    enabled: Boolean,
    highlighted: Boolean,
    description: String?,
    onClick: (Boolean) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(91914257)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: UiModifier?
    if (modifierDefault != 0) {
        // A defaulted modifier is marked static (6). The bare Modifier is substituted only when
        // the body runs.
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(text)) 32 else 16)
    }
    val styleDefault = defaults and 4
    var currentStyle: LabelStyle?
    if (styleDefault != 0) {
        // A defaulted style is marked static. CONTROL is assigned further down, before style is
        // first read.
        dirty = dirty or 0x180
        currentStyle = style
    } else if ((changed and 0x180) == 0) {
        currentStyle = style
        dirty = dirty or (if (composer.changed(style)) 256 else 128)
    } else {
        currentStyle = style
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(checked)) 2048 else 1024)
    }
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        // A defaulted enabled is marked static. Later isEnabled becomes false, so a caller that
        // omits enabled gets a disabled checkbox.
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 16384 else 8192)
    }
    // 0x1b0000 marks highlighted (bits 16-18) and description (bits 19-21) as static, so neither
    // ever blocks a skip.
    val withDefaults = dirty or 0x1b0000
    val dirtyAll = if ((0xc00000 and changed) == 0) withDefaults or (if (composer.changedInstance(onClick)) 8388608 else 4194304) else withDefaults
    var isEnabled = enabled
    var isHighlighted = highlighted
    val restartDescription: String?
    if ((0x492493 and dirtyAll) == 4793490 && composer.skipping) {
        composer.skipToGroupEnd()
        restartDescription = description
    } else {
        val root = Modifier
        if (modifierDefault != 0) {
            currentModifier = root
        }
        if (styleDefault != 0) {
            currentStyle = LabelStyle.CONTROL
        }
        if (enabledDefault != 0) {
            isEnabled = false
        }
        composer.startReplaceGroup(1989685817)
        val onClickBits = 0x1c00000 and dirtyAll
        // The toggle semantics block is rebuilt when checked's slot reads 4 (2048) or onClick's
        // reads 4 (8388608).
        val toggleInvalid = (if ((dirtyAll and 0x1c00) == 2048) 1 else 0) or (if (onClickBits == 8388608) 1 else 0)
        var onToggleValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (toggleInvalid != 0 || onToggleValue === empty) {
            onToggleValue = va.CheckboxRowSemantics(checked, onClick)
            composer.updateRememberedValue(onToggleValue)
        }
        val onToggle = onToggleValue as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>
        composer.endReplaceGroup()
        // The semantics block is applied with mergeDescendants true on the caller's modifier, or
        // on the bare Modifier when none was given.
        val clickableModifier = (currentModifier ?: Modifier).semantics(true, onToggle)
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxNodeModifier = composer.materialize(clickableModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(boxNodeModifier, setModifier)
        // A start-aligned row inside the box holds the checkbox and then the label.
        val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowNodeModifier = composer.materialize(root)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
        }
        var clearValue = InlineHelpers.setModifierAndRemember(composer, rowNodeModifier, setModifier, 344091800)
        if (clearValue === empty) {
            clearValue = xr.ClearedSemantics(29)
            composer.updateRememberedValue(clearValue)
        }
        val clearSemantics = clearValue as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>
        composer.endReplaceGroup()
        // The checkbox's own semantics are cleared, so accessibility services see only the merged
        // row.
        val checkboxBase = root.clearAndSetSemantics(clearSemantics)
        val inset = LabelDefaults.inset
        // Padding is given positionally as start, top, end, bottom: inset on three sides and
        // contentPadding at the end, which separates the box from the label.
        val checkboxModifier = checkboxBase.padding(androidx.compose.ui.unit.Dp(inset), androidx.compose.ui.unit.Dp(inset), androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).contentPadding()), androidx.compose.ui.unit.Dp(inset))
        composer.startReplaceGroup(344106529)
        // The change callback depends only on onClick. The checked value is not captured here.
        val changeInvalid = if (onClickBits == 8388608) 1 else 0
        var onChangeValue = composer.rememberedValue()
        if (changeInvalid != 0 || onChangeValue === empty) {
            onChangeValue = me.CheckboxChange(16, onClick)
            composer.updateRememberedValue(onChangeValue)
        }
        val onCheckedChange = onChangeValue as Function1<*, *>
        composer.endReplaceGroup()
        // After the shift by 6, checked (10-12) lands on 4-6 and enabled (13-15) on 7-9, the
        // checkbox's second and third parameters.
        Checkboxes.checkbox(checkboxModifier, checked, isEnabled, false, onCheckedChange, composer, (dirtyAll shr 6) and 0x1ff0, 0)
        val labelModifier = root.padding(androidx.compose.ui.unit.Dp(inset)).heightIn(min = androidx.compose.ui.unit.Dp((AppTheme.current.dimens as Dimensions).iconSize()))
        // A null style with defaults bit 4 clear throws NullPointerException here.
        val resolvedStyle = currentStyle!!
        composer.startReplaceGroup(-1155992423)
        val styleCases = zu.LabelStyleCases.`$SwitchMap$zu$c_2`
        val color: Long
        // Case 1 uses secondaryText, case 2 secondaryText, case 3 primaryText. Any other mapping
        // throws NoWhenBranchMatchedException after closing the group it opened.
        when (styleCases[resolvedStyle.ordinal]) {
            1 -> {
                composer.startReplaceGroup(947052109)
                color = AppTheme.colors(composer).secondaryText().value.toLong()
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(947053645)
                color = AppTheme.colors(composer).secondaryText().value.toLong()
                composer.endReplaceGroup()
            }
            3 -> {
                composer.startReplaceGroup(947055180)
                color = AppTheme.colors(composer).primaryText().value.toLong()
                composer.endReplaceGroup()
            }
            else -> { composer.startReplaceGroup(947050850); composer.endReplaceGroup(); throw NoWhenBranchMatchedException() }
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(2086773462)
        // The same case numbers pick the style: case 1 label, cases 2 and 3 labelSmall. Together
        // with the colours above, case 2 is small secondary text and case 3 small primary text.
        val textStyle = when (styleCases[resolvedStyle.ordinal]) {
            1 -> (AppTheme.current.typography as TextStyles).label()
            2 -> (AppTheme.current.typography as TextStyles).labelSmall()
            3 -> (AppTheme.current.typography as TextStyles).labelSmall()
            else -> throw NoBranchException(0)
        }
        composer.endReplaceGroup()
        // The merged spec carries a LineHeightSpec with Trims.both on top of the chosen style.
        // text's slot stays at bits 4-6.
        Texts.appText(labelModifier, text, null,
            textStyle.merge(TextStyleSpec(0L, 0L, null, null, 0L, null, 0, 0L, PlatformStyle(), LineHeightSpec(0, Trims.both), 15204351)),
            color, 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, dirtyAll and 0x70, 0, 4068)
        composer.endNode()
        composer.endNode()
        // After the body runs, the restart lambda is given null for description and false for
        // highlighted rather than the caller's values.
        restartDescription = null
        isHighlighted = false
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(zu.LabeledCheckboxRestart(currentModifier, text, currentStyle, checked, isEnabled, isHighlighted, restartDescription, onClick, changed, defaults))
    }
}

/**
 * Layer over the recipe content, with zIndex 1 so it draws above later siblings. With
 * showTitleBar, it shows an inline title bar on the background colour, laid out through the
 * status-bar insets. Without it, it shows only the floating BackButton.
 */
fun RecipeTopBar(state: RecipeUiState, viewModel: RecipeViewModel, localizer: Localizer, navController: NavHandle, showTitleBar: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(204692905)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(localizer)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(navController)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(showTitleBar)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val root = Modifier
        val boxModifier = root.zIndex(1.0F)
        val topStart = Alignment.TopStart
        val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxNodeModifier = composer.materialize(boxModifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(boxNodeModifier, setModifier)
        // The two branches use different group keys, so switching between the title bar and the
        // bare back button swaps the subtree.
        if (showTitleBar) {
            composer.startReplaceGroup(10960955)
            val insetsCache = InsetsHolder.holders
            val insets = Insets.current(composer)
            val consumedInsets = InsetsModifiers.consumed
            // The inner box's modifier comes from ModifierOps.composed with the current insets'
            // statusBars.
            val insetsModifier = ModifierOps.composed(root, Z.f_2(1, insets.statusBars))
            val innerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerNodeModifier = composer.materialize(insetsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                composer.updateRememberedValue(innerKeyHash); composer.apply(innerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerNodeModifier, setModifier)
            val background = AppTheme.colors(composer).background()
            val alignment = TitleAlignment.INLINE
            composer.startReplaceGroup(42389993)
            val backInvalid = composer.changedInstance(navController) or composer.changedInstance(viewModel)
            var onBackValue = composer.rememberedValue()
            if (backInvalid || onBackValue === Composer.Empty) {
                // Uses variant 3 of the mf.f_2 builder. It is rebuilt when navController or
                // viewModel changes identity.
                onBackValue = mf.f_2(navController, viewModel, 3)
                composer.updateRememberedValue(onBackValue)
            }
            composer.endReplaceGroup()
            val navigationIcon = ComposeSupport.navigationIcon(composer, false, onBackValue as Function0<*>, null, 6)
            // The title bar shows state.title with the remembered navigation icon, on the theme's
            // background colour.
            TitleBars.titleBar(alignment, state.title, navigationIcon, null, background, null, composer, 6, 40)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(11382679)
            // Reorders slots for BackButton(navController, localizer, viewModel): navController
            // from 10-12 to 1-3, localizer from 7-9 to 4-6, and viewModel from 4-6 to 7-9.
            BackButton(navController, localizer, viewModel, composer, ((dirty shr 9) and 0xe) or ((dirty shr 3) and 0x70) or ((dirty shl 3) and 0x380))
            composer.endReplaceGroup()
        }
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Cf.RecipeTopBarRestart(state, viewModel, localizer, navController, showTitleBar, changed))
    }
}

/**
 * "Up next" block: a section title, then UpNext.upNextCard built from nextRecipe's title,
 * subtitle, imageUrl and copied attributes, with a remembered click that captures onNextRecipe and
 * nextRecipe.
 */
fun UpNextSection(localizer: Localizer, nextRecipe: NextRecipe, isPreview: Boolean, onNextRecipe: (Any?, Any?) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1381296329)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(localizer)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(nextRecipe)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(isPreview)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onNextRecipe)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        SectionTitle(TextResolver.resolve(StringKeys.of("UpNext_Header")), composer, 0)
        val title = nextRecipe.title
        val attributes = nextRecipe.attributes as Iterable<RecipeAttribute>
        val capacity = CollectionSizes.sizeOrDefault(attributes, 10)
        val items = ArrayList<UpNextAttribute>(capacity)
        for (attribute in attributes) {
            val iconKey = attribute.iconKey
            val value = attribute.value
            val spokenValue = attribute.spokenValue
            val label = attribute.label
            // Note the order: UpNextAttribute takes iconKey, label, value, spokenValue, which
            // differs from the order the fields are read in above.
            items.add(UpNextAttribute(iconKey, label, value, spokenValue))
        }
        composer.startReplaceGroup(416151043)
        // The click is rebuilt when onNextRecipe's slot reads 4 (2048) or the nextRecipe instance
        // changes.
        val clickInvalid = ((dirty and 0x1c00) == 2048) or composer.changedInstance(nextRecipe)
        var onClickValue = composer.rememberedValue()
        if (clickInvalid || onClickValue === Composer.Empty) {
            onClickValue = lf.NextRecipeClick(1, onNextRecipe, nextRecipe)
            composer.updateRememberedValue(onClickValue)
        }
        val onClick = onClickValue as Function0<*>
        composer.endReplaceGroup()
        // isPreview moves from bits 7-9 to 13-15, upNextCard's fifth parameter. The other
        // arguments are compared by the card itself.
        UpNext.upNextCard(title, nextRecipe.subtitle, nextRecipe.imageUrl, items, isPreview, onClick, composer, (dirty shl 6) and 0xe000, 0)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Aa.UpNextSectionRestart(localizer, nextRecipe, isPreview, onNextRecipe, changed, 20))
    }
}

/**
 * Maps true to Expanded and false to Hidden, and reports a single SheetChange carrying that value
 * and true.
 */
fun setSheetExpanded(onChange: (SheetChange) -> Unit, expanded: Boolean) {
    val value = if (expanded) SheetValue.Expanded else SheetValue.Hidden
    onChange.invoke(SheetChange(value, true))
}

fun checkArgumentCount(callable: CallableRef, args: Array<Any?>) {
    // Compares the callable's arity with the number of supplied arguments. Any mismatch, too few
    // or too many, throws IllegalArgumentException.
    if (Callables.arity(callable) != args.size) {
        val builder = StringBuilder("Callable expects ").append(Callables.arity(callable)).append(" arguments, but ")
        // The message begins "Callable expects N arguments, but ". InlineHelpers.appendAndBuild
        // receives args.size and " were provided." to finish it. For example, arity 2 and
        // args.size 3 passes 3.
        val message = InlineHelpers.appendAndBuild(args.size, " were provided.", builder)
        throw IllegalArgumentException(message)
    }
}

/** RecipeScreen in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun RecipeScreen(navController: androidx.navigation.NavController, labels: app.connectivity2.LabelResolver, session: app.appliance24.CookingSession, composer: androidx.compose.runtime.Composer, changed: Int) {
    // The destination is named by the fixed string "RecipeScreen", and the caller's changed bits
    // are passed on unaltered.
    app.navigation9.showPlainDestination("RecipeScreen", navController, composer, changed)
}

/**
 * RecipeScaffold of a guided cooking session in the compiled form (textfield.TextFieldAction
 * variant 1): [RecipeSessionScaffold] of [state], the title shown when [showTitle], with [imageUrl]
 * as its heading and [content] below. [session], [snackbar], [saveRoutine], [labels] and
 * [wideLayout] are the screen's; this form reads none of them.
 */
@Suppress("UNUSED_PARAMETER")
fun RecipeScaffold(
    navController: NavHandle,
    session: app.appliance24.CookingSession,
    state: app.appliance24.ProvisioningState,
    snackbar: SnackbarController,
    showTitle: Boolean,
    saveRoutine: routine.SaveRoutineContinuation,
    labels: app.connectivity2.LogTag,
    imageUrl: String,
    wideLayout: Boolean,
    onStepAction: () -> Unit,
    content: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeInline(composer, changed) {
    // composer and changed go only to composeInline. RecipeSessionScaffold receives navController,
    // state, showTitle, imageUrl, onStepAction and content, in that order.
    RecipeSessionScaffold(navController, state, showTitle, imageUrl, onStepAction, content)
}

/**
 * RecipeLayout of a guided cooking session in the compiled form (textfield.TextFieldAction variant
 * 2): [RecipeSessionLayout] of [state] with [title] and [detail], and [content] below.
 * [session], [labels], [navController], [enabled], [saveRoutine] and [toggle] are the screen's;
 * this form reads none of them.
 */
@Suppress("UNUSED_PARAMETER")
fun RecipeLayout(
    state: app.appliance24.ProvisioningState,
    session: app.appliance24.CookingSession,
    labels: app.connectivity2.LogTag,
    navController: NavHandle,
    enabled: Boolean,
    saveRoutine: routine.SaveRoutineContinuation,
    title: String,
    detail: String,
    toggle: Boolean,
    onStepAction: () -> Unit,
    content: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeInline(composer, changed) {
    // RecipeSessionLayout receives state, title, detail, onStepAction and content, in that order.
    // composer and changed stay with composeInline.
    RecipeSessionLayout(state, title, detail, onStepAction, content)
}

/**
 * The cooking session as DispatchLambda (branch 12) calls it: back, the recipe's title, its steps (the active one
 * marked; a progress mark while loading) and the program button, which runs [onStartProgram] unless the state
 * disables it or [isLocked].
 */
@androidx.compose.runtime.Composable
fun CookingSessionContent(
    session: app.appliance24.CookingSession,
    state: app.appliance24.ProvisioningState,
    labels: app.connectivity2.LabelResolver,
    navController: androidx.navigation.NavController,
    recipeId: String?,
    isLocked: Boolean,
    onStartProgram: () -> Unit,
) {
    androidx.compose.foundation.layout.Column {
        // Back only pops the back stack. If there is nothing to pop, popBackStack returns false
        // and the screen stays.
        androidx.compose.material3.TextButton(onClick = { navController.popBackStack() }) { androidx.compose.material3.Text("←") }
        androidx.compose.material3.Text(state.recipeTitle)
        // The progress indicator sits between the title and the steps, and only while isLoading is
        // true. The steps are still listed during loading.
        if (state.isLoading) androidx.compose.material3.CircularProgressIndicator()
        // Steps appear in list order. A step is marked when it equals activeStep, so any step
        // equal to the active one is marked too.
        state.steps.forEach { step -> androidx.compose.material3.Text(if (step == state.activeStep) "▶ ${step.title}" else step.title) }
        // The button is enabled only when isLocked is false and isStartProgramDisabled is false.
        // Either flag alone disables it.
        androidx.compose.material3.Button(onClick = onStartProgram, enabled = !isLocked && !state.isStartProgramDisabled) { androidx.compose.material3.Text("▶") }
    }
}
