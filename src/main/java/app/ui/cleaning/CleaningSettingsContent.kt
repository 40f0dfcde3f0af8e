/*
 * Builds one section of the cleaning settings screen as a Compose column, chosen by index: 0 is
 * automatic dry mop with drying time, 1 is automatic dustbin emptying with frequency, 2 is mop
 * edges, 3 is obstacle avoidance, and any other value is mop washing. Each branch reads flags and
 * values from the cleaningSettings of the given ApplianceWrapper, treating a null settings object
 * or a null flag as off. Each toggle's callback is a remembered SettingToggleHandler built from
 * actionViewModel and deviceId. Each card's body is a separate content object that receives the
 * current value and the same view model and device id.
 */
package app.ui.cleaning

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.materialize
import adapters.ComposeBridge
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography
import cards.CardDefaults as CardShape
import app.ui.cleaning.EdgeHelpContent as SettingSectionContent
import cards.CardStyle
import app.ui.cards.SettingsCards
import app.ui.choices.ChoiceListContent
import app.ui.components.Images
import app.ui11.AppText as Texts
import app.ui.dustbin.DustbinFrequencyContent
import app.icons.AppIcons
import app.ui.outline.ComposeOutlines
import app.ui.selection.OptionListContent
import app.progress.MaterialTheme as FridgeAppliance
import app.ui.toggles.ToggleModels
import app.ui.widgets.ApplianceStates
import app.ui.widgets.IconViews
import app.ui.widgets.SettingRows
import cleaning.ApplianceWrapper
import cleaning.CleaningSettings
import cleaning.FanMode
import cleaning.ModeType
import cleaning.ObstacleAvoidanceMode

/**
 * Instances are invoked by the composer as a two-argument function, so the five constructor values
 * are the only state a section reads; index is fixed at construction and picks the branch on every
 * call.
 */
@OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
class CleaningSettingsContent(
    @JvmField val resolver: LabelResolver,
    @JvmField val settings: ApplianceWrapper,
    @JvmField val actionViewModel: ActionViewModel,
    @JvmField val deviceId: String,
    @JvmField val index: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Every branch casts composerArg to Composer and changedArg to Number without a check, so a caller
     * passing other types gets a ClassCastException; every path returns the same unit value.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // modifier is the empty Modifier companion; every child modifier below is derived from it,
        // so no section carries layout from a caller.
        val modifier = Modifier
        // Composer.Empty is the sentinel rememberedValue returns for a slot that has never been
        // written; the toggle branches compare against it by identity to decide whether a handler
        // must be built.
        val emptyValue: Any = Composer.Empty
        val applianceWrapper = this.settings
        val unit = Unit
        // One CardShape reference is shared by every CardStyle in this method, so all cards in a
        // section use the same shape settings.
        val cardShape = CardShape
        // Indexes 0 to 3 each have their own branch; every other Int, including negatives and
        // values above 3, falls through to the mop washing section.
        when (index) {
            0 -> {
                val composer = composerArg as Composer
                // Only the low two bits of the change flags are tested; the section is skipped
                // only when they equal 2 and composer.skipping also holds, otherwise the whole column
                // is emitted.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node setup
                    val columnPolicy: MeasurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The compound key hash, local map and materialized modifier are read before
                    // startReusableNode so they describe this call site rather than the node being
                    // opened.
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(modifier)
                    val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    // startReusableNode here must be paired with the endNode at the end of the
                    // branch; anything emitted in between becomes a child of this column.
                    composer.startReusableNode()
                    // The node is created only on the composer.inserting path; the other path reuses the
                    // existing node, so the setters below must run on both paths.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and resolved locals are applied through Updater on every
                    // recomposition, and Updater writes only when the value differs from what the
                    // node already holds.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when composer.inserting holds or when the stored value
                    // differs from keyHash, so an unchanged hash costs no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The modifier is applied after the key hash so the node already has its key
                    // hash when the modifier is set.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Mode_Auto is the shared title for the automatic toggle row in sections 0, 1
                    // and the mop washing section; only the description key differs between them.
                    val modeKey: TextKey = Keys.of("Mode_Auto")
                    val resolver = this.resolver
                    val title = ResourceStrings.text(modeKey)
                    val color = FridgeAppliance.OnSurface
                    val description = ResourceStrings.text(Keys.of("DryMop_Desc_Auto"))
                    val cleaningSettings: CleaningSettings? = applianceWrapper.cleaningSettings
                    // checked becomes true only when cleaningSettings exists and dryMopAuto is
                    // exactly true; a null settings object or a null flag both give false.
                    val checked: Boolean
                    if (cleaningSettings != null) {
                        checked = cleaningSettings.dryMopAuto == true
                    } else {
                        checked = false
                    }
                    // The replace group key is a constant unique to this toggle, so the remembered
                    // handler occupies its own slot and cannot be confused with the handlers in
                    // other branches.
                    composer.startReplaceGroup(-335921417)
                    val viewModel = this.actionViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    val deviceId = this.deviceId
                    // The handler is rebuilt when either the view model instance or deviceId
                    // differs from the last composition; both checks run every time because or
                    // does not short-circuit, which keeps the composer's change records in step.
                    val changed = viewModelChanged or composer.changed(deviceId)
                    var onToggle = composer.rememberedValue()
                    if (changed || onToggle === emptyValue) {
                        // The third argument picks which setting the handler updates; the sections
                        // in this method use 0 to 4, one per toggle, so each toggle keeps a
                        // distinct value.
                        onToggle = SettingToggleHandler(viewModel, deviceId, 0)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceGroup()
                    // The toggle model is rebuilt from checked each composition while the callback
                    // stays the remembered handler; this row passes null as its modifier and 481
                    // as its final argument, unlike the hot wash and detergent rows, which pass a
                    // modifier and 480.
                    SettingRows.MopBench2(null, title, description, color,
                            ToggleModels.rememberToggle(composer, false, checked, true, onToggle as Function1<Boolean, Unit>), null, null,
                            null, false, composer, 3072, 481)
                    // Start and end padding both come from horizontalPadding, so the title is
                    // inset by the same amount on both sides; section top and bottom paddings fill
                    // the other two slots.
                    val startPadding = (AppTheme.tokens.spacing as AppSpacing).horizontalPadding()
                    val endPadding = (AppTheme.tokens.spacing as AppSpacing).horizontalPadding()
                    Texts.Text(androidx.compose.foundation.layout.a_2.p(modifier, startPadding,
                            (AppTheme.tokens.spacing as AppSpacing).sectionTopPadding(), endPadding,
                            (AppTheme.tokens.spacing as AppSpacing).sectionBottomPadding()),
                            ResourceStrings.text(Keys.of("DryingTime_Title")), null,
                            (AppTheme.tokens.typography as AppTypography).titleStyle(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 0, 0,
                            4068)
                    // A null settings object and a null dryingTime both reach the option list as
                    // null.
                    val dryingTime: Int? = if (cleaningSettings != null) cleaningSettings.dryingTime else null
                    // The card body is a remembered composable lambda wrapping OptionListContent;
                    // its constant key keeps this card's slot separate from the other cards, and
                    // 19 is passed through unchanged as the list's last argument.
                    SettingsCards.Card(null, CardStyle(cardShape, null, 6), false,
                            ComposeBridge.rememberComposableLambda(743033969, true, OptionListContent(resolver, dryingTime, viewModel, deviceId, 19), composer, 54),
                            composer, 3072, 5)
                    // Closes the column opened by startReusableNode; skipping this call would
                    // leave later siblings nested inside this section.
                    composer.endNode()
                }
                return unit
            }
            1 -> {
                val composer = composerArg as Composer
                // Same skip rule as section 0: only the low two bits of the change flags decide,
                // together with composer.skipping.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node setup
                    val columnPolicy: MeasurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(modifier)
                    val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val modeKey: TextKey = Keys.of("Mode_Auto")
                    val resolver = this.resolver
                    val title = ResourceStrings.text(modeKey)
                    val color = FridgeAppliance.OnSurface
                    // Only the description key and the flag read below differ from section 0's
                    // toggle row; title, color and row layout are the same.
                    val description = ResourceStrings.text(Keys.of("EmptyDustbin_Auto_Desc"))
                    // wrapper is the same object as applianceWrapper; it is kept separately
                    // because DustbinFrequencyContent receives the whole wrapper as well as the
                    // frequency read from it.
                    val wrapper = this.settings
                    val cleaningSettings: CleaningSettings? = wrapper.cleaningSettings
                    val checked: Boolean
                    if (cleaningSettings != null) {
                        // autoEmptyDustbin must be exactly true for the row to show as on.
                        checked = cleaningSettings.autoEmptyDustbin == true
                    } else {
                        checked = false
                    }
                    // This group key differs from section 0's, so its remembered handler, built
                    // with id 1, has its own slot.
                    composer.startReplaceGroup(-1558466661)
                    val viewModel = this.actionViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    val deviceId = this.deviceId
                    val changed = viewModelChanged or composer.changed(deviceId)
                    var onToggle = composer.rememberedValue()
                    if (changed || onToggle === emptyValue) {
                        onToggle = SettingToggleHandler(viewModel, deviceId, 1)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceGroup()
                    SettingRows.MopBench2(null, title, description, color,
                            ToggleModels.rememberToggle(composer, false, checked, true, onToggle as Function1<Boolean, Unit>), null, null,
                            null, false, composer, 3072, 481)
                    val startPadding = (AppTheme.tokens.spacing as AppSpacing).horizontalPadding()
                    val endPadding = (AppTheme.tokens.spacing as AppSpacing).horizontalPadding()
                    Texts.Text(androidx.compose.foundation.layout.a_2.p(modifier, startPadding,
                            (AppTheme.tokens.spacing as AppSpacing).sectionTopPadding(), endPadding,
                            (AppTheme.tokens.spacing as AppSpacing).sectionBottomPadding()),
                            ResourceStrings.text(Keys.of("Frequency_Title")), null,
                            (AppTheme.tokens.typography as AppTypography).titleStyle(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 0, 0,
                            4068)
                    // The frequency card gets null when either the settings object or
                    // emptyDustbinFrequency is null.
                    val frequency: Int? = if (cleaningSettings != null) cleaningSettings.emptyDustbinFrequency else null
                    SettingsCards.Card(null, CardStyle(cardShape, null, 6), false,
                            ComposeBridge.rememberComposableLambda(1673656487, true, DustbinFrequencyContent(resolver, wrapper, frequency, viewModel, deviceId),
                                    composer, 54), composer, 3072, 5)
                    composer.endNode()
                }
                return unit
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // baseModifier is the same empty Modifier as modifier; sections 2 and up use
                    // it as the root for the column and for every child modifier.
                    val baseModifier = Modifier
                    // Column node setup
                    val columnPolicy: MeasurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(baseModifier)
                    val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The header's modifier is derived from baseModifier with itemSpacing as the
                    // fourth value and 7 as the last argument; unlike sections 0 and 1, it does
                    // not use the horizontal or section paddings.
                    val headerModifier: Modifier = androidx.compose.foundation.layout.a_2.q(baseModifier, 0.0F, 0.0F, 0.0F,
                            (AppTheme.tokens.spacing as AppSpacing).itemSpacing(), 7)
                    val headerKey: TextKey = Keys.of("MopEdges_Header")
                    val resolver = this.resolver
                    Texts.Text(headerModifier, ResourceStrings.text(headerKey), null,
                            (AppTheme.tokens.typography as AppTypography).titleStyle(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 0, 0,
                            4068)
                    val cleaningSettings: CleaningSettings? = applianceWrapper.cleaningSettings
                    // A missing settings object or a null mopEdges value both give false, which is
                    // passed to both cards below.
                    val mopEdges: Boolean = cleaningSettings?.mopEdges ?: false
                    val viewModel = this.actionViewModel
                    val deviceId = this.deviceId
                    // SettingSectionContent is given id 0 here and 1 in the obstacle section, so
                    // the same content class serves both toggle cards.
                    SettingsCards.Card(null, CardStyle(cardShape, null, 6), false,
                            ComposeBridge.rememberComposableLambda(-1439502083, true, SettingSectionContent(resolver, mopEdges, viewModel, deviceId, 0),
                                    composer, 54), composer, 3072, 5)
                    // This second title uses a modifier built from baseModifier with itemSpacing
                    // as its second value, so it sits apart from the toggle card above it.
                    Texts.Text(androidx.compose.foundation.layout.a_2.o(baseModifier, 0.0F,
                            (AppTheme.tokens.spacing as AppSpacing).itemSpacing(), 1),
                            ResourceStrings.text(Keys.of("Frequency_Title")), null,
                            (AppTheme.tokens.typography as AppTypography).titleStyle(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 0, 0,
                            4068)
                    // The frequency is read from the same settings snapshot as mopEdges, so both
                    // cards see values from one read.
                    val frequency: Int? = if (cleaningSettings != null) cleaningSettings.mopEdgesFrequency else null
                    // ChoiceListContent receives mopEdges first, the same flag given to the toggle
                    // card, together with the frequency and 6 as its last argument.
                    SettingsCards.Card(null, CardStyle(cardShape, null, 6), false,
                            ComposeBridge.rememberComposableLambda(-740385114, true, ChoiceListContent(mopEdges, resolver, frequency, viewModel, deviceId, 6),
                                    composer, 54), composer, 3072, 5)
                    composer.endNode()
                }
                return unit
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val baseModifier = Modifier
                    // Column node setup
                    val columnPolicy: MeasurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(baseModifier)
                    val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // This branch keeps the node setters in locals because the nested row below
                    // applies the same four setters to its own node.
                    val setMeasurePolicy: (ComposeUiNode, MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap: (ComposeUiNode, CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                    val setKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier: (ComposeUiNode, Modifier) -> Unit = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    val descriptionKey: TextKey = Keys.of("Obstacles_Desc")
                    val resolver = this.resolver
                    // Unlike the other texts, this description passes no modifier and 0L as its
                    // color, uses the caption style and passes 4085 rather than 4068 as its last
                    // argument.
                    Texts.Text(null, ResourceStrings.text(descriptionKey), null,
                            (AppTheme.tokens.typography as AppTypography).captionStyle(), 0L, 0, 0.0F, 0.0, 0, 0, 0.0F,
                            0.0, composer, 0, 0, 4085)
                    Texts.Text(androidx.compose.foundation.layout.a_2.o(baseModifier, 0.0F,
                            (AppTheme.tokens.spacing as AppSpacing).itemSpacing(), 1),
                            ResourceStrings.text(Keys.of("Obstacles_Size")), null,
                            (AppTheme.tokens.typography as AppTypography).titleStyle(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 0, 0,
                            4068)
                    val cleaningSettings: CleaningSettings? = applianceWrapper.cleaningSettings
                    // obstacleDetection is false when the settings object or the flag is null, and
                    // feeds both the toggle card and the margin choice card.
                    val obstacleDetection: Boolean = cleaningSettings?.obstacleDetection ?: false
                    val viewModel = this.actionViewModel
                    val deviceId = this.deviceId
                    SettingsCards.Card(null, CardStyle(cardShape, null, 6), false,
                            ComposeBridge.rememberComposableLambda(1130575630, true, SettingSectionContent(resolver, obstacleDetection, viewModel, deviceId, 1),
                                    composer, 54), composer, 3072, 5)
                    val startPadding = (AppTheme.tokens.spacing as AppSpacing).horizontalPadding()
                    val endPadding = (AppTheme.tokens.spacing as AppSpacing).horizontalPadding()
                    // The margin title is wrapped with horizontal padding on both sides and
                    // itemSpacing above and below, instead of the section paddings used in
                    // sections 0 and 1.
                    Texts.Text(androidx.compose.foundation.layout.a_2.p(baseModifier, startPadding,
                            (AppTheme.tokens.spacing as AppSpacing).itemSpacing(), endPadding,
                            (AppTheme.tokens.spacing as AppSpacing).itemSpacing()),
                            ResourceStrings.text(Keys.of("Obstacles_Margin")), null,
                            (AppTheme.tokens.typography as AppTypography).titleStyle(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 0, 0,
                            4068)
                    // obstacleMargin stays null when settings are missing, and ChoiceListContent
                    // receives it as is, along with obstacleDetection and 7.
                    val obstacleMargin: ObstacleAvoidanceMode? =
                            if (cleaningSettings != null) cleaningSettings.obstacleMargin else null
                    SettingsCards.Card(null, CardStyle(cardShape, null, 6), false,
                            ComposeBridge.rememberComposableLambda(521155013, true,
                                    ChoiceListContent(obstacleDetection, resolver, obstacleMargin, viewModel, deviceId, 7),
                                    composer, 54), composer, 3072, 5)
                    // The note row's modifier is built from baseModifier with itemSpacing as its
                    // second value and 13 as its last argument, the same pattern the hot wash and
                    // detergent rows use later.
                    val rowModifier: Modifier = androidx.compose.foundation.layout.a_2.q(baseModifier, 0.0F,
                            (AppTheme.tokens.spacing as AppSpacing).itemSpacing(), 0.0F, 0.0F, 13)
                    // Row node setup for the margin note
                    val verticalAlignment: Alignment.Vertical = Alignment.Top
                    // The row centres nothing vertically: children align to the top and are laid
                    // out from the start edge.
                    val rowPolicy: MeasurePolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized: Modifier = composer.materialize(rowModifier)
                    // This opens a second node inside the still-open column; the row reuses the
                    // column's nodeFactory, so both are ComposeUiNode instances.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
                    // The row compares against its own compound key hash, read after the column
                    // was opened, so the two nodes can record different hashes.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeOutlines.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    // The icon's modifier is built from baseModifier with horizontalPadding as its
                    // third value, which sets the icon apart from the note text beside it.
                    val iconModifier: Modifier = androidx.compose.foundation.layout.a_2.q(baseModifier, 0.0F, 0.0F,
                            (AppTheme.tokens.spacing as AppSpacing).horizontalPadding(), 0.0F, 11)
                    val tintColor = AppTheme.colors(composer).secondaryText()
                    // SrcIn keeps the painter's shape and replaces its colours with the secondary
                    // text colour, so the icon matches the note text.
                    val tint = ColorFilter.tint(tintColor, BlendMode.SrcIn)
                    // toInt truncates the icon size token toward zero, so a fractional size such
                    // as 20.7 becomes 20.
                    val iconSize = (AppTheme.tokens.spacing as AppSpacing).iconSize().toInt()
                    val appIcons = AppIcons
                    IconViews.TintedIcon(iconModifier, iconSize, Images.painter(2131166229, composer, 0), null, tint,
                            composer, 0, 8)
                    // fillMaxWidth(1.0F) makes the note take the full width the row allows.
                    Texts.Text(baseModifier.fillMaxWidth(1.0F),
                            ResourceStrings.text(Keys.of("Obstacles_Margin_Note")), null,
                            (AppTheme.tokens.typography as AppTypography).captionStyle(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 6, 0,
                            4068)
                    // The first endNode closes the row and the second closes the column; reversing
                    // their order or dropping one would attach later siblings to the wrong parent.
                    composer.endNode()
                    composer.endNode()
                }
                return unit
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val baseModifier = Modifier
                    // Column node setup
                    val columnPolicy: MeasurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(baseModifier)
                    val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val modeKey: TextKey = Keys.of("Mode_Auto")
                    val resolver = this.resolver
                    val title = ResourceStrings.text(modeKey)
                    val color = FridgeAppliance.OnSurface
                    // The mop washing section starts with the same automatic toggle layout as
                    // sections 0 and 1, driven by washMopAuto and handler id 2.
                    val description = ResourceStrings.text(Keys.of("WashMop_Auto_Desc"))
                    val cleaningSettings: CleaningSettings? = applianceWrapper.cleaningSettings
                    val checked: Boolean
                    if (cleaningSettings != null) {
                        checked = cleaningSettings.washMopAuto == true
                    } else {
                        checked = false
                    }
                    // This branch holds three remembered handlers, each under its own replace
                    // group key, so the automatic, hot wash and detergent toggles never share a
                    // slot.
                    composer.startReplaceGroup(1779561922)
                    val viewModel = this.actionViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    val deviceId = this.deviceId
                    val changed = viewModelChanged or composer.changed(deviceId)
                    var onToggle = composer.rememberedValue()
                    if (changed || onToggle === emptyValue) {
                        onToggle = SettingToggleHandler(viewModel, deviceId, 2)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceGroup()
                    SettingRows.MopBench2(null, title, description, color,
                            ToggleModels.rememberToggle(composer, false, checked, true, onToggle as Function1<Boolean, Unit>), null, null,
                            null, false, composer, 3072, 481)
                    val startPadding = (AppTheme.tokens.spacing as AppSpacing).horizontalPadding()
                    val endPadding = (AppTheme.tokens.spacing as AppSpacing).horizontalPadding()
                    Texts.Text(androidx.compose.foundation.layout.a_2.p(baseModifier, startPadding,
                            (AppTheme.tokens.spacing as AppSpacing).sectionTopPadding(), endPadding,
                            (AppTheme.tokens.spacing as AppSpacing).sectionBottomPadding()),
                            ResourceStrings.text(Keys.of("WashMop_During")), null,
                            (AppTheme.tokens.typography as AppTypography).titleStyle(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 0, 0,
                            4068)
                    // Wash interval: every room, or a fixed time interval in timed mode
                    val currentWrapper = ApplianceStates.current(applianceWrapper).value as ApplianceWrapper
                    // The interval is read from ApplianceStates.current(applianceWrapper) rather
                    // than from applianceWrapper itself, while the three toggles in this section
                    // read applianceWrapper.cleaningSettings directly.
                    val currentSettings: CleaningSettings? = currentWrapper.cleaningSettings
                    val mode: Int?
                    if (currentSettings != null) {
                        mode = currentSettings.washMopMode
                    } else {
                        mode = null
                    }
                    // ModeType.Room.code selects the every-room option; a null mode fails both the
                    // Room and Time comparisons and ends at FanMode.Off.
                    val roomCode = ModeType.Room.code
                    var interval: FanMode
                    if (mode == null || mode != roomCode) {
                        val timeCode = ModeType.Time.code
                        if (mode == null || mode != timeCode) {
                            interval = FanMode.Off
                        } else {
                            // This path is reached only when mode came from a non-null
                            // currentSettings, and the property is read again here with a non-null
                            // assertion.
                            val minutes: Int? = currentWrapper.cleaningSettings!!.washMopInterval
                            interval = FanMode.Off
                            val offCode = interval.code
                            // The minute value is matched against the codes of Off, TenMinutes,
                            // FifteenMinutes and TwentyMinutes in that order; for example, minutes
                            // equal to FanMode.FifteenMinutes.code leave interval as
                            // FifteenMinutes, and a value matching none of the four or null stays
                            // Off.
                            if (minutes == null || minutes != offCode) {
                                var candidate = FanMode.TenMinutes
                                val tenCode = candidate.code
                                if (minutes == null || minutes != tenCode) {
                                    candidate = FanMode.FifteenMinutes
                                    val fifteenCode = candidate.code
                                    if (minutes == null || minutes != fifteenCode) {
                                        candidate = FanMode.TwentyMinutes
                                        val twentyCode = candidate.code
                                        if (minutes != null && minutes == twentyCode) {
                                            interval = candidate
                                        }
                                    } else {
                                        interval = candidate
                                    }
                                } else {
                                    interval = candidate
                                }
                            }
                        }
                    } else {
                        interval = FanMode.EveryRoom
                    }
                    // The chosen FanMode reaches OptionListContent as the current option, with 21
                    // as its last argument; section 0 uses the same class with dryingTime and 19.
                    SettingsCards.Card(null, CardStyle(cardShape, null, 6), false,
                            ComposeBridge.rememberComposableLambda(923531485, true, OptionListContent(resolver, interval, viewModel, deviceId, 21), composer, 54),
                            composer, 3072, 5)
                    // The hot wash and detergent rows each get itemSpacing above them through
                    // their own modifier, so the three toggle rows do not touch.
                    val hotWashModifier: Modifier = androidx.compose.foundation.layout.a_2.q(baseModifier, 0.0F,
                            (AppTheme.tokens.spacing as AppSpacing).itemSpacing(), 0.0F, 0.0F, 13)
                    val hotWashTitle = ResourceStrings.text(Keys.of("WashMop_Hot"))
                    val hotWashDescription = ResourceStrings.text(Keys.of("WashMop_Hot_Desc"))
                    val hotWashChecked: Boolean
                    if (cleaningSettings != null) {
                        // hotWash and autoDetergent are read from the constructor's
                        // applianceWrapper snapshot, not from the current state used for the
                        // interval.
                        hotWashChecked = cleaningSettings.hotWash == true
                    } else {
                        hotWashChecked = false
                    }
                    composer.startReplaceGroup(1779713066)
                    // Each handler is rebuilt under the same rule as the automatic toggle: a
                    // changed view model instance, a changed deviceId or an empty slot.
                    val hotWashChanged = composer.changedInstance(viewModel) or composer.changed(deviceId)
                    var onHotWashToggle = composer.rememberedValue()
                    if (hotWashChanged || onHotWashToggle === emptyValue) {
                        // Id 3 routes this toggle's changes to hot wash; the detergent toggle
                        // below uses id 4.
                        onHotWashToggle = SettingToggleHandler(viewModel, deviceId, 3)
                        composer.updateRememberedValue(onHotWashToggle)
                    }
                    composer.endReplaceGroup()
                    SettingRows.MopBench2(hotWashModifier, hotWashTitle, hotWashDescription, color,
                            ToggleModels.rememberToggle(composer, false, hotWashChecked, true, onHotWashToggle as Function1<Boolean, Unit>),
                            null, null, null, false, composer, 3072, 480)
                    val detergentModifier: Modifier = androidx.compose.foundation.layout.a_2.q(baseModifier, 0.0F,
                            (AppTheme.tokens.spacing as AppSpacing).itemSpacing(), 0.0F, 0.0F, 13)
                    val detergentTitle = ResourceStrings.text(Keys.of("Detergent_Header"))
                    val detergentDescription = ResourceStrings.text(Keys.of("Cybele_Detergent_Desc"))
                    val detergentChecked: Boolean
                    if (cleaningSettings != null) {
                        detergentChecked = cleaningSettings.autoDetergent == true
                    } else {
                        detergentChecked = false
                    }
                    composer.startReplaceGroup(1779735497)
                    val detergentChanged = composer.changedInstance(viewModel) or composer.changed(deviceId)
                    var onDetergentToggle = composer.rememberedValue()
                    if (detergentChanged || onDetergentToggle === emptyValue) {
                        onDetergentToggle = SettingToggleHandler(viewModel, deviceId, 4)
                        composer.updateRememberedValue(onDetergentToggle)
                    }
                    composer.endReplaceGroup()
                    SettingRows.MopBench2(detergentModifier, detergentTitle, detergentDescription, color,
                            ToggleModels.rememberToggle(composer, false, detergentChecked, true,
                                    onDetergentToggle as Function1<Boolean, Unit>), null, null, null, false, composer, 3072, 480)
                    // Closes the mop washing column; all five rows and cards of this section are
                    // its children.
                    composer.endNode()
                }
                return unit
            }
        }
    }
}
