/*
 * Renders one of three screen sections as a composable body: a pair of zone rows with click
 * actions, one or two button bars above an animated panel, or a reset-password form with a header,
 * body text, email field and send button. Each secondary constructor packs its typed arguments
 * into the same ten untyped slots and fixes kind, and invoke casts the slots back according to
 * kind. The slot order in a constructor and the casts in the matching branch must therefore stay
 * in step. Each branch first checks whether it may skip, then emits its content through the
 * Composer, remembering handlers in keyed replaceable groups so they are rebuilt only when their
 * inputs change.
 */
package app.account.ui

import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import adapters.ComposeBridge
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.ViewModel

import advisor.ui.CareAdvisorViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.account.StateSetter
import auth.resetpassword.ResetPasswordState
import app.actions2.ActionViewModel
import app.analytics4.ExpandedViewAnalytics
import app.api.Keys
import app.api.TextKey
import app.appliance5.DishProgramAssistantViewModel
import app.button.ButtonStyle
import app.widgets.Buttons
import app.care.actions.CareViewModelAction
import app.account.ui.ScreenContentBridges.ButtonBar
import cards.CardDefaults as ButtonBarStyle
import cards.CardStyle as ButtonParams
import app.connectivity2.ResourceStrings
import app.connectivity2.ScreenDependencies
import app.connectivity2.TrackingDispatcher
import app.setup.ProgressState as HeaderState
import wellbeing.Visibility
import app.listitem.BadgeContent
import app.listitem.ItemTitle
import app.navigation.NavigationContent
import app.navigation.ScreenContent2
import app.temperature.ContentLambda
import theme.AppTheme
import tokens.SpacingTokens
import tokens.TypographyTokens
import app.account.ui.ScreenContentBridges as ContentRendererKt
import app.account.ui.ScreenContentBridges as EmptyCardComposables
import app.account.ui.ScreenContentBridges as FaqFeedbackComposables
import shortcuts.StateShortcuts as StringFormat
import app.viewmapper.ProgramGroup
import checkout.SessionHelper
import app.account.ui.ScreenContentBridges as d1_2
import focus.FocusHandle
import app.account.ui.ScreenContentBridges as TextComposables

/**
 * Fields are untyped slots whose meaning depends on kind: kind 0 and 1 each have their own branch
 * in invoke, and any other value, including the 2 set by the reset-password constructor, takes the
 * else branch. A slot holding the wrong type for its kind fails with a ClassCastException at the
 * cast in invoke, not at construction.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ScreenContentLambda constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val viewModel: ViewModel,
    private val label: Any?,
    private val detail: Any?,
    private val active: Boolean,
    private val callback: Any?,
    private val tracker: Any?,
    private val extra: Any?,
    private val action: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Builds kind 0; the dependencies argument is not stored in any slot, and the analytics object
     * goes into extra.
     */
    constructor(
        dependencies: ScreenDependencies,
        enabled: Boolean,
        viewModel: ActionViewModel,
        label: String,
        detail: String,
        active: Boolean,
        callback: Function1<*, *>,
        dispatcher: TrackingDispatcher,
        analytics: ExpandedViewAnalytics,
        onAction: Function1<*, *>
    ) : this(0, enabled, viewModel, label, detail, active, callback, dispatcher, analytics, onAction)

    /**
     * Builds kind 2, putting title in label, headerState in detail, state in callback, email in
     * tracker, error in extra and focus in action; dependencies is not stored.
     */
    constructor(
        enabled: Boolean,
        headerState: HeaderState,
        title: String,
        dependencies: ScreenDependencies,
        state: ResetPasswordState,
        active: Boolean,
        viewModel: ActionViewModel,
        focus: FocusHandle,
        email: MutableState<String>,
        error: MutableState<TextKey>
    ) : this(2, enabled, viewModel, title, headerState, active, state, email, error, focus)

    /**
     * Builds kind 1, putting assistant in label, visibleState in detail, group in tracker,
     * dependencies in extra and session in action.
     */
    constructor(
        enabled: Boolean,
        active: Boolean,
        viewModel: CareAdvisorViewModel,
        assistant: DishProgramAssistantViewModel,
        visibleState: MutableState<Boolean>,
        session: SessionHelper,
        callback: Function1<*, *>,
        group: ProgramGroup,
        dependencies: ScreenDependencies
    ) : this(1, enabled, viewModel, assistant, visibleState, active, callback, group, dependencies, session)

    /**
     * Every branch opens with the same skip test, so when nothing it reads has changed the
     * composer jumps to the end of the group and keeps the previously emitted content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skipping needs both conditions: the low two bits of changed must equal 2 and the
                // composer must report that it may skip; otherwise the branch recomposes in full.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val c0 = BadgeContent(2131165776, null)

                    val t2 = ItemTitle(ResourceStrings.getString2(Keys.keyOf("Maps_CleanZone_Header")))
                    // The remembered action lives in its own keyed group; every
                    // startReplaceableGroup here must be matched by endReplaceableGroup before the
                    // next group opens, or the composer's slot table gets out of step.
                    composer.startReplaceableGroup(726398845)
                    val r1 = viewModel as ActionViewModel
                    val r2 = label as String
                    val r3 = detail as String
                    val r5 = callback as Function1<*, *>
                    val r6 = tracker as TrackingDispatcher
                    val r7 = extra as ExpandedViewAnalytics
                    val r8 = action as Function1<*, *>
                    // The non-short-circuit or makes every changed call run on each pass, so the
                    // composer records all eight inputs in the same order every time; with || a
                    // true early result would skip the later records.
                    val cleanChanged = composer.changedInstance(r1) or composer.changed(r2) or
                        composer.changed(r3) or composer.changed(active) or composer.changed(r5) or
                        composer.changedInstance(r6) or composer.changedInstance(r7) or composer.changed(r8)
                    var clean = composer.rememberedValue()
                    // Composer.Empty means nothing has been stored yet, which is the case on first
                    // composition, so the action is built then or whenever any of the eight inputs
                    // changed.
                    if (cleanChanged || clean === Composer.Empty) {
                        // The trailing 0 here and the 1 in the avoid row are the only difference
                        // between the two actions built from the same inputs.
                        clean = AddZoneAction(r1, r2, r3, active, r5, r6, r7, r8, 0)
                        composer.updateRememberedValue(clean)
                    }
                    val cleanAction = clean as Function0<Unit>
                    composer.endReplaceableGroup()
                    // The clean-zone row and the avoid-zone row below differ only in title, badge,
                    // the boolean in eleventh position (true here, false there), the action and
                    // the trailing flag values.
                    FaqFeedbackComposables.invoke(
                        null,
                        enabled,
                        null,
                        t2,
                        null,
                        null,
                        null,
                        null,
                        c0,
                        null,
                        true,
                        null,
                        cleanAction,
                        composer,
                        0,
                        6,
                        2805
                    )

                    val c1 = BadgeContent(2131165682, null)
                    val t1 = ItemTitle(ResourceStrings.getString2(Keys.keyOf("Maps_AvoidZone_Header")))
                    // A separate group key gives the avoid action its own remembered slot, so it
                    // never reads the clean action stored just above.
                    composer.startReplaceableGroup(726428157)
                    val avoidChanged = composer.changedInstance(r1) or composer.changed(r2) or
                        composer.changed(r3) or composer.changed(active) or composer.changed(r5) or
                        composer.changedInstance(r6) or composer.changedInstance(r7) or composer.changed(r8)
                    var avoid = composer.rememberedValue()
                    if (avoidChanged || avoid === Composer.Empty) {
                        avoid = AddZoneAction(r1, r2, r3, active, r5, r6, r7, r8, 1)
                        composer.updateRememberedValue(avoid)
                    }
                    val avoidAction = avoid as Function0<Unit>
                    composer.endReplaceableGroup()
                    FaqFeedbackComposables.invoke(
                        null,
                        enabled,
                        null,
                        t1,
                        null,
                        null,
                        null,
                        null,
                        c1,
                        null,
                        false,
                        null,
                        avoidAction,
                        composer,
                        0,
                        0,
                        3829
                    )
                }
            }

            // Kind 1 shows up to two button bars, one gated by enabled and one by active, followed
            // by a panel whose visibility follows the MutableState in detail.
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(340750665)
                    // Both bars are built from the same defaults object wrapped in a ButtonParams
                    // with the same trailing 6.
                    val dp = ButtonBarStyle
                    val a0 = viewModel as CareAdvisorViewModel
                    // The first bar appears only when enabled is true; its content is
                    // ScreenContent2 over the advisor view model.
                    if (enabled) {
                        ButtonBar(
                            null,
                            ButtonParams(dp, null, 6),
                            false,
                            composableLambda(composer, 90593776, true, ScreenContent2(a0, 1)),
                            composer,
                            3072,
                            5
                        )
                    }
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(340771889)
                    // The second bar appears only when active is true and pairs the advisor view
                    // model with the assistant held in label.
                    if (active) {
                        val params = ButtonParams(dp, null, 6)
                        val assistant = label as DishProgramAssistantViewModel
                        ButtonBar(
                            null,
                            params,
                            false,
                            composableLambda(composer, -397926233, true, ContentLambda(21, a0, assistant)),
                            composer,
                            3072,
                            5
                        )
                    }
                    composer.endReplaceableGroup()

                    // Reading value during composition subscribes this body to the state, so a
                    // change to the flag recomposes it and lets AnimatedVisibility run its enter
                    // or exit transition.
                    val g0 = (detail as MutableState<Boolean>).value
                    // The panel fades in while expanding and shrinks while fading out.
                    val enter = fadeIn().plus(expandIn())
                    val exit = shrinkOut().plus(fadeOut())
                    val session = action as SessionHelper
                    val group = tracker as ProgramGroup
                    val dependencies = extra as ScreenDependencies
                    val handler = callback as Function1<*, *>
                    // The panel content gets the dependencies, session, handler and group unpacked
                    // from extra, action, callback and tracker.
                    ComposeBridge.AnimatedVisibility(
                        g0,
                        null,
                        enter,
                        exit,
                        null,
                        composableLambda(composer, 27308714, true, NavigationContent(dependencies, session, handler, group, 9)) as Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit>,
                        composer,
                        200064,
                        18
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The header section is emitted only when enabled is true, and the group keeps
                    // the conditional content in its own slot range so toggling enabled does not
                    // disturb the column that follows.
                    composer.startReplaceableGroup(400969411)
                    val md = Modifier
                    if (enabled) {
                        d1_2.a(androidx.compose.foundation.layout.a_2.m(md, 0), detail as HeaderState, composer, 6, 0)
                        // The header text is the title held in label, laid out with bottom padding
                        // taken from the theme spacing tokens.
                        ContentRendererKt.renderHeader(
                            md.padding(bottom = Dp((AppTheme.tokens.spacing as SpacingTokens).bottomPadding())),
                            label as String,
                            "TopBar Header",
                            null,
                            null,
                            detail as HeaderState,
                            composer,
                            384,
                            24
                        )
                    }
                    composer.endReplaceableGroup()

                    // Column node holding the body text, the email field and the send button
                    val media = ComposeBridge.columnMeasurePolicy(
                        Arrangement.spacedBy(Dp((AppTheme.tokens.spacing as SpacingTokens).columnSpacing())),
                        Alignment.Start,
                        composer,
                        0
                    )
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node opens, because the setters below and the modifier call need
                    // them for this node.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val content = composer.materialize(md)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On first insertion a new layout node is created from the factory; on later
                    // passes the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and resolved composition locals are written through
                    // Updater on every pass.
                    Updater<ComposeUiNode>(composer).set(media, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only when inserting or when it differs
                    // from the value remembered last time, which is then updated to match.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }

                    // The materialized modifier and the SetModifier setter are passed together
                    // with the body text key, and the returned value is the text shown in the
                    // column's first child.
                    val p1 = StringFormat.setModifierAndGetText(
                        composer,
                        content,
                        ComposeUiNode.SetModifier,
                        "Login_ResetPassword_Body"
                    )
                    val r4 = (AppTheme.tokens.typography as TypographyTokens).bodyStyle()
                    // The text colour comes from the theme colours read through the composer and
                    // the style from the typography tokens' body style.
                    TextComposables.text(
                        p1,
                        null,
                        AppTheme.colors(composer).textColor().value.toLong(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        r4,
                        composer,
                        0,
                        0,
                        65530
                    )

                    // The email field fills the column's width and carries a test tag.
                    val p2 = md.testTag("ResetPasswordView email input").fillMaxWidth(1.0f)
                    val r5 = callback as ResetPasswordState
                    // s6 is true until the reset state reports success.
                    val s6 = !r5.success
                    val emailState = tracker as MutableState<String>
                    val r6 = emailState.value
                    val errorState = extra as MutableState<TextKey>
                    // The error text shown under the field is resolved from whatever key
                    // errorState holds, so replacing that key changes the message on the next
                    // composition.
                    val x2 = ResourceStrings.getString2(errorState.value)
                    val l6 = ResourceStrings.getString2(Keys.keyOf("AccountManagement_Email_Placeholder"))
                    val r9 = Visibility.Visible
                    composer.startReplaceableGroup(1862401825)
                    var changeHandler = composer.rememberedValue()
                    // This handler has no change keys: it is built only on first composition and
                    // then reused, keeping the email and error states it was first given.
                    if (changeHandler === Composer.Empty) {
                        changeHandler = StateSetter(emailState as MutableState<Any?>, errorState as MutableState<Any?>, 15)
                        composer.updateRememberedValue(changeHandler)
                    }
                    val onValueChange = changeHandler as Function1<*, *>
                    composer.endReplaceableGroup()

                    EmptyCardComposables.inputField(
                        p2,
                        r6,
                        l6,
                        null,
                        false,
                        x2,
                        false,
                        false,
                        false,
                        null,
                        null,
                        s6,
                        6,
                        null,
                        false,
                        null,
                        r9,
                        null,
                        null,
                        onValueChange,
                        composer,
                        6,
                        806879616,
                        452568
                    )

                    val p3 = md.testTag("ResetPasswordView reset password button")
                    val q1 = with(ColumnScopeInstance) { p3.align(Alignment.CenterHorizontally) }
                    val s5 = ResourceStrings.getString2(Keys.keyOf("SendLink_Button"))
                    val b2 = r5.inProgress
                    // s7 is true when active is false or a request is in progress; for example
                    // active true with no request in progress gives false.
                    val s7 = !active || b2
                    val icon2 = ButtonStyle.EMPHASIS
                    composer.startReplaceableGroup(1862420189)
                    val r12 = viewModel as ActionViewModel
                    // The click action is rebuilt only when the view model or focus handle
                    // instance changes; the email state is passed in but not used as a key.
                    val r13 = composer.changedInstance(r12)
                    val r14 = action as FocusHandle
                    val r15 = r13 or composer.changedInstance(r14)
                    var sa = composer.rememberedValue()
                    if (r15 || sa === Composer.Empty) {
                        sa = CareViewModelAction(r12, r14, emailState, 20)
                        composer.updateRememberedValue(sa)
                    }
                    val onClickValue = sa as Function0<Unit>
                    composer.endReplaceableGroup()

                    Buttons.button(
                        q1,
                        s5,
                        null,
                        false,
                        icon2,
                        null,
                        b2,
                        s7,
                        onClickValue,
                        composer,
                        24576,
                        44
                    )
                    // endNode closes the column node opened by startReusableNode, after the text,
                    // email field and button have been emitted as its children.
                    composer.endNode()
                }
            }
        }
    }
}
