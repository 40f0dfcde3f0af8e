/*
 * Renders a card body by emitting Compose layout nodes by hand through the Composer that invoke
 * receives as p1, with p2 as the changed mask. An outer column holds a row with an optional icon,
 * an optional end-aligned title column and an optional 8dp coloured stripe. Below the row, a
 * padded inner column holds an optional description and an optional small text whose semantics
 * come from a remembered lambda. Each node is opened with startReusableNode, created or reused,
 * then given its measure policy, composition locals, key hash and modifier, and must be closed by
 * endNode in reverse order of opening. Each optional piece sits in its own replace group.
 */
package app.di.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ColorFilter as TextColorSpec
import theme.AppTheme
import androidx.compose.foundation.layout.VerticalAlignElement
import tokens.AppTypography
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui9.StringFormat
import app.ui10.IconView
import app.ui11.AppText
import app.ui11.applyShape
import app.ui11.ImageResources
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Lambda class for rendering the content of a clickable card.
 * Column { Row { Icon, Label, Accent stripe }, Column { Title, Description } }
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ClickableCardContent(
    val icon: Int?,
    val border: Color?,
    val useTintColor: Boolean,
    val textStyle: TextColorSpec,
    val title: String,
    val description: String,
    val descriptionContentDescription: String,
    val descriptionLabel: String,
    val maxLines: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Expects p1 to be the Composer and p2 the changed mask as a Number; other types fail the
     * casts with ClassCastException. Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // The low two bits equal to 2 mean nothing changed; the body is only skipped when the
        // composer also reports it can skip, and otherwise falls through to composer.skipToGroupEnd().
        if ((changed and 3) != 2 || !composer.skipping) {
            // The plain Modifier is the base of every child modifier below, so each chain starts
            // empty.
            val targetModifier = Modifier

            // 1. Outer column
            val arrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            // This column policy uses Arrangement.Top and Alignment.Start; arrangement and
            // horizontalAlignment are reused by the title column and the inner column.
            val measurePolicy = ComposeBridge.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val density = composer.currentCompositionLocalMap
            // materialize expands any composed modifier elements with this composer before the
            // chain is set on the node.
            val modifier1 = composer.materialize(targetModifier)
            val factory = ComposeUiNode.Constructor

            // On first composition (inserting) a new node is created from the factory; on
            // recomposition the node already at this slot is reused, so the sequence of node
            // starts must be the same on every pass.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }

            // Updater.set applies the measure policy and the composition locals only when
            // inserting or when the value differs from the one stored for the node.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetResolvedCompositionLocals)

            // The key hash is cached in a remembered slot and applied again only when inserting or
            // when it differs from the cached value; that slot is read at this same point on every
            // pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier1, ComposeUiNode.SetModifier)

            // 2. Row with icon, label and accent stripe
            val verticalArrangement1 = Arrangement.Start
            val verticalAlignment = Alignment.CenterVertically
            // The row centres its children vertically; the same ComposeUiNode factory serves every
            // node in this method.
            val boxMeasurePolicy = ComposeBridge.rowMeasurePolicy(verticalArrangement1, verticalAlignment, composer, 48)
            val compositeKeyHash2 = composer.compoundKeyHash
            val density2 = composer.currentCompositionLocalMap
            val modifier2 = composer.materialize(targetModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
                composer.updateRememberedValue(compositeKeyHash2)
                composer.apply(compositeKeyHash2, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier2, ComposeUiNode.SetModifier)

            // This replace group wraps the icon and the title, so their optional presence does not
            // shift the slots of the stripe and of the content after it.
            composer.startReplaceGroup(2125818101)
            if (icon != null) {
                val painter = ComposeBridge.painterResource(icon, composer, 0)
                composer.startReplaceGroup(2125824031)
                // Picks the image colour filter: with useTintColor the theme text colour is
                // applied with BlendMode.SrcIn; otherwise the textStyle filter passed in is used
                // unchanged. The theme read sits in its own group because the two branches read
                // different slots.
                val textResId = if (useTintColor) {
                    val tintColor = AppTheme.colors(composer).text
                    TextColorSpec.tint(tintColor, BlendMode.SrcIn)
                } else {
                    textStyle
                }
                composer.endReplaceGroup()
                // The image gets a null content description and is fitted into its bounds at full
                // alpha with the chosen filter.
                ComposeBridge.Image(painter, null, Modifier, Alignment.Center, androidx.compose.ui.layout.ContentScale.Fit, 1f, textResId, composer, 0, 0)
            }

                composer.startReplaceGroup(2125830886)
                // An empty title emits nothing, not even the column node.
                if (title.length > 0) {
                    // The title column fills the row's width, keeps 2dp free below it and aligns
                    // its children to the End.
                    val edgeInsets2 = targetModifier.fillMaxWidth(1.0f)
                    val zeroEdgeInsets = edgeInsets2.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(2f))
                    val measurePolicy3 = ComposeBridge.columnMeasurePolicy(arrangement, Alignment.End, composer, 48)
                    val compositeKeyHash3 = composer.compoundKeyHash
                    val density3 = composer.currentCompositionLocalMap
                    val modifier3 = composer.materialize(zeroEdgeInsets)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy3, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(density3, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash3) {
                        composer.updateRememberedValue(compositeKeyHash3)
                        composer.apply(compositeKeyHash3, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier3, ComposeUiNode.SetModifier)
                    AppText.b(
                        null,
                        title,
                        null,
                        (AppTheme.typography as AppTypography).title(),
                        AppTheme.colors(composer).text.value.toLong(),
                        0,
                        0.0f,
                        0.0,
                        0,
                        0,
                        0.0f,
                        0.0,
                        composer,
                        0,
                        0,
                        4069
                    )
                    // Closes the title column; it must pair with the startReusableNode inside the
                    // same branch.
                    composer.endNode()
                }
                composer.endReplaceGroup()
            // Closes the group opened before the icon check, which also encloses the title group.
            composer.endReplaceGroup()

            // 3. Optional accent stripe
            composer.startReplaceGroup(2125852311)
            // With a null border no stripe is emitted. Otherwise an 8dp-wide box is shaped with
            // applyShape and CircleShape, centred vertically by VerticalAlignElement and filled
            // with the border colour.
            if (border != null) {
                val edgeInsetsCorner = applyShape(targetModifier, CircleShape)
                val boxModifierElement2 = edgeInsetsCorner.width(Dp(8f))
                val boxModifierElement3 = boxModifierElement2.then(
                    VerticalAlignElement(verticalAlignment)
                )
                val cBrush = RectangleShape
                val androidxComposeFoundationSpecifiedBorder = ComposeBridge.background(
                    boxModifierElement3,
                    border.value.toLong(),
                    cBrush
                )
                ComposeBridge.Box(androidxComposeFoundationSpecifiedBorder, composer, 0)
            }
            composer.endReplaceGroup()

            // Closes the row; the column that follows is the outer column's second child.
            composer.endNode()

            // 4. Column with title and description
            val paddedModifier = targetModifier.padding(start = Dp(0.0f), top = Dp(16f), end = Dp(0.0f), bottom = Dp(0.0f))
            val measurePolicy4 = ComposeBridge.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0)
            val compositeKeyHash4 = composer.compoundKeyHash
            val density4 = composer.currentCompositionLocalMap
            val modifier4 = composer.materialize(paddedModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy4, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density4, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash4) {
                composer.updateRememberedValue(compositeKeyHash4)
                composer.apply(compositeKeyHash4, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier4, ComposeUiNode.SetModifier)

            composer.startReplaceGroup(2125871586)
            // The description is emitted only when non-empty, with 4dp below it and a test tag
            // built from its text: "Hello" gives "ClickableCard_Hello".
            if (description.length > 0) {
                val testModifier = targetModifier.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(4f)).testTag("ClickableCard_$description")
                AppText.b(
                    testModifier,
                    description,
                    null,
                    (AppTheme.typography as AppTypography).body(),
                    AppTheme.colors(composer).text.value.toLong(),
                    0,
                    0.0f,
                    0.0,
                    0,
                    0,
                    0.0f,
                    0.0,
                    composer,
                    0,
                    0,
                    4068
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(2125885664)
            // The small text is shown only when descriptionContentDescription is non-empty, and is
            // tagged "ClickableCardDesc_" plus that text.
            if (descriptionContentDescription.length > 0) {
                val testModifier2 = targetModifier.testTag("ClickableCardDesc_$descriptionContentDescription")

                composer.startReplaceGroup(2125891968)
                // The semantics lambda is rebuilt only on first composition (slot holds
                // Composer.Empty) or when descriptionLabel changes. Recompositions with the same
                // label reuse one instance.
                val labelChanged = composer.changed(descriptionLabel)
                var actionCapture = composer.rememberedValue()
                if (labelChanged || actionCapture === Composer.Empty) {
                    actionCapture = CapturedStringLambda(descriptionLabel, 22)
                    composer.updateRememberedValue(actionCapture)
                }
                @Suppress("UNCHECKED_CAST")
                val onClickableCardRedirectLink = actionCapture as Function1<Any?, Any?>
                composer.endReplaceGroup()
                // The semantics block is applied without merging descendants.
                val toolModifier2 = testModifier2.semantics(
                    false,
                    onClickableCardRedirectLink as SemanticsPropertyReceiver.() -> Unit
                )
                // maxLines from the constructor is forwarded only in this call.
                AppText.b(
                    toolModifier2,
                    descriptionContentDescription,
                    null,
                    (AppTheme.typography as AppTypography).bodySmall(),
                    0L,
                    0,
                    0.0f,
                    0.0,
                    0,
                    maxLines,
                    0.0f,
                    1.0,
                    composer,
                    0,
                    48,
                    1524
                )
            }

            // Ends, in this order, the small text's replace group, the inner column and the outer
            // column.
            composer.endReplaceGroup(); composer.endNode(); composer.endNode()
        } else {
            // When skipping, the nodes and slots emitted earlier stay in place.
            composer.skipToGroupEnd()
        }
        val mReturnValue = Unit
        return mReturnValue
    }
}
