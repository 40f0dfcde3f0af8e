package app.content

import androidx.compose.foundation.layout.HorizontalAlignElement
import app.di.lambdas.EmptyCard
import app.ui.AppSpacing
import app.ui.AppTheme
import app.ui.icons.AppIcons
import app.ui.semantics.SemanticsBlock
import app.ui10.ComposeScreens2
import app.ui11.CleaningComposeKt
import app.ui11.DividerComposable
import app.ui11.EmptyCardComposables
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ContentLambda(
    @JvmField val state: EmptyCard,
    @JvmField val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val state = this.state
        val modifier = Modifier
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // Bits 0 and 1 of changedArg equal to 2 means no input changed, so when the
                // composer can skip, the whole body is skipped.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer column: optional close button above the card content
                    val arrangement = g0.n_2.e
                    val alignment = L0.b_2.s0
                    val measurePolicy = g0.z_2.a(arrangement, alignment, composer, 54)
                    val keyHash = composer.P
                    val locals = composer.currentCompositionLocalMap
                    val materialized = L0.a_2.d(modifier, composer)
                    val constructor = j1.j.b
                    composer.startReusableNode()
                    // When the composer is inserting, the node is created with the constructor;
                    // otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = j1.j.g
                    y0.d_2.Y(setMeasurePolicy, measurePolicy, composer)
                    val setLocals = j1.j.f
                    y0.d_2.Y(setLocals, locals, composer)
                    val setKeyHash = j1.j.j
                    // The key hash is written on insert or when the remembered value differs, so
                    // unchanged nodes avoid a redundant write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Z.a_2.z(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = j1.j.d
                    y0.d_2.Y(setModifier, materialized, composer)
                    val onClose = state.onClose
                    // The close button sits in its own replaceable group so toggling onClose
                    // between null and non-null keeps slot positions stable.
                    composer.startReplaceGroup(-693276067)
                    if (onClose != null) {
                        val icons = AppIcons
                        val tint = AppTheme.colors(composer).iconTint()
                        val end = L0.b_2.t0
                        ComposeScreens2.iconButton(HorizontalAlignElement(end), 2131165787, false, S0.t_2(tint), false, onClose, composer, 0, 20)
                    }
                    composer.endReplaceGroup()
                    // With a close button the header uses larger horizontal padding and separate
                    // top and bottom values; without one, the same vertical padding is used on
                    // both sides.
                    val onCloseForPadding = state.onClose
                    val paddedModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(
                            modifier,
                            if (onCloseForPadding == null) (AppTheme.tokens.dimensions as AppSpacing).headerPaddingHorizontal()
                            else (AppTheme.tokens.dimensions as AppSpacing).headerPaddingHorizontalWithClose(),
                            0.0f,
                            2
                        ),
                        0.0f,
                        if (onCloseForPadding == null) (AppTheme.tokens.dimensions as AppSpacing).headerPaddingVertical()
                        else (AppTheme.tokens.dimensions as AppSpacing).headerPaddingTopWithClose(),
                        0.0f,
                        if (onCloseForPadding == null) (AppTheme.tokens.dimensions as AppSpacing).headerPaddingVertical()
                        else (AppTheme.tokens.dimensions as AppSpacing).headerPaddingBottomWithClose(),
                        5
                    )
                    // The inner column reuses the outer alignment and constructor, so both levels
                    // build the same node kind.
                    val innerMeasurePolicy = g0.z_2.a(g0.n_2.c, alignment, composer, 48)
                    val innerKeyHash = composer.P
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerMaterialized = L0.a_2.d(paddedModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    y0.d_2.Y(setMeasurePolicy, innerMeasurePolicy, composer)
                    y0.d_2.Y(setLocals, innerLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        Z.a_2.z(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    y0.d_2.Y(setModifier, innerMaterialized, composer)
                    // Progress and content use different group keys so switching showProgress
                    // replaces one group instead of mixing their slots.
                    if (state.showProgress) {
                        composer.startReplaceGroup(38316963)
                        DividerComposable.ProgressIndicator(
                            androidx.compose.foundation.layout.c_2.m(modifier, (AppTheme.tokens.dimensions as AppSpacing).progressSize()),
                            0L, composer, 0, 2
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(38473513)
                        EmptyCardComposables.Header(state, composer, 0)
                        EmptyCardComposables.Title(state, composer, 0)
                        EmptyCardComposables.Description(state, composer, 0)
                        EmptyCardComposables.Action(state, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // The two true calls close the inner column node first, then the outer one,
                    // matching the two node starts above.
                    composer.endNode()
                    composer.endNode()
                }
            }

            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The second layout pads the card with cardPadding and cardPaddingVertical
                    // instead of wrapping a close button.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                        modifier,
                        (AppTheme.tokens.dimensions as AppSpacing).cardPadding(),
                        (AppTheme.tokens.dimensions as AppSpacing).cardPaddingVertical()
                    )
                    val alignment = L0.b_2.s0
                    val horizontalStart = g0.n_2.a
                    // Items are spaced by itemSpacing through the arrangement rather than per-item
                    // padding.
                    val measurePolicy = g0.z_2.a(g0.n_2.g((AppTheme.tokens.dimensions as AppSpacing).itemSpacing()), alignment, composer, 48)
                    val keyHash = composer.P
                    val locals = composer.currentCompositionLocalMap
                    val materialized = L0.a_2.d(paddedModifier, composer)
                    val constructor = j1.j.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = j1.j.g
                    y0.d_2.Y(setMeasurePolicy, measurePolicy, composer)
                    val setLocals = j1.j.f
                    y0.d_2.Y(setLocals, locals, composer)
                    val setKeyHash = j1.j.j
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Z.a_2.z(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = j1.j.d
                    y0.d_2.Y(setModifier, materialized, composer)
                    if (state.showProgress) {
                        composer.startReplaceGroup(-700927585)
                        DividerComposable.ProgressIndicator(null, 0L, composer, 0, 3)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-700860315)
                        CleaningComposeKt.Header(state, composer, 0)
                        composer.startReplaceGroup(-1823719081)
                        // The semantics block is remembered once per slot; it is created only when
                        // the slot still holds the empty marker.
                        var block = composer.rememberedValue()
                        if (block == Composer.Empty) {
                            block = SemanticsBlock(25)
                            composer.updateRememberedValue(block)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val semanticsBlock = block as (SemanticsPropertyReceiver) -> Unit
                        composer.endReplaceGroup()
                        // Title and description share one semantics node tagged
                        // "EmptyCardTitleAndDescription"; Action stays outside it, after the inner
                        // column closes.
                        val guideModifier = androidx.compose.ui.platform.a_2.a(
                            q1.n_2.b(modifier, true, semanticsBlock),
                            "EmptyCardTitleAndDescription"
                        )
                        val innerMeasurePolicy = g0.z_2.a(g0.n_2.g((AppTheme.tokens.dimensions as AppSpacing).itemSpacing()), alignment, composer, 48)
                        val innerKeyHash = composer.P
                        val innerLocals = composer.currentCompositionLocalMap
                        val innerMaterialized = L0.a_2.d(guideModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        y0.d_2.Y(setMeasurePolicy, innerMeasurePolicy, composer)
                        y0.d_2.Y(setLocals, innerLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                            Z.a_2.z(innerKeyHash, composer, innerKeyHash, setKeyHash)
                        }
                        y0.d_2.Y(setModifier, innerMaterialized, composer)
                        CleaningComposeKt.Title(state, composer, 0)
                        CleaningComposeKt.Description(state, composer, 0)
                        // This closes the inner title and description column before Action is
                        // emitted into the outer column.
                        composer.endNode()
                        CleaningComposeKt.Action(state, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                }
            }
        }
    }
}
