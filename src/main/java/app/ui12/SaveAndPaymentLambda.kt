package app.ui12

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.button.ButtonStyle
import components.ButtonComposables
import app.ui11.ImageComposables
import app.ui11.ImageResources
import components.PaymentIcons
import components.TextComposables
import graphics.BlendModeColorFilter
import graphics.ColorFilterHelper
import keyhash.KeyHashUpdates
import app.api.Keys
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.RowLayout
import layout.RowScopeInstance
import layout.Spacers
import material.MaterialText
import measure.ContentScales
import node.ComposeUiNodes
import payment.methods.AvailablePaymentMethodUiModel
import payments.PaymentSemanticsLambda
import app.checkout.model.PaymentMethodType
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Updater
import semantics.SemanticsModifiers
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import theme.AppTheme
import tokens.AppTypography
import tokens.Dimens
import uicore.Alignments
import uicore.ComposedModifiers
import uicore.ModifierCompanion
import app.pelrovo.ui2.PelrovoViewModel

/**
 * Function object with two layouts, chosen by the constructor. The first constructor sets
 * specializationId to 0 and draws a Save button bound to the PelrovoViewModel in payload. The
 * second sets it to 1 and draws a payment method row, with content as the title and payload as the
 * optional payment method. Both fields are typed Any? because their meaning depends on
 * specializationId.
 */
class SaveAndPaymentLambda : (Any?, Any?) -> Any? {
  @JvmField
  val specializationId: Int

  @JvmField
  val content: Any?

  @JvmField
  val showIcon: Boolean

  @JvmField
  val highlighted: Boolean

  @JvmField
  val payload: Any?

  constructor(content: LabelResolver, showIcon: Boolean, highlighted: Boolean, payload: PelrovoViewModel) {
    specializationId = 0
    this.content = content
    this.showIcon = showIcon
    this.highlighted = highlighted
    this.payload = payload
  }

  constructor(showIcon: Boolean, highlighted: Boolean, content: String?, payload: AvailablePaymentMethodUiModel?) {
    specializationId = 1
    this.showIcon = showIcon
    this.highlighted = highlighted
    this.content = content
    this.payload = payload
  }

  override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
    // rememberedValue returns this sentinel when a slot has never been written, and it is compared
    // by identity.
    val empty = ComposerCompanion.Empty
    when (specializationId) {
      0 -> {
        val composer = rawComposer as ComposerImpl
        if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val saveKey = Keys.keyOf("Save_Button")
          val label = ResourceStrings.getString2(saveKey)
          val style = ButtonStyle.EMPHASIS
          // The button receives the inverse of highlighted next to showIcon.
          val notHighlighted = !highlighted
          composer.startReplaceGroup(-1183407526)
          val viewModel = payload as PelrovoViewModel
          val viewModelChanged = composer.changed(viewModel)
          var onClick = composer.rememberedValue()
          if (viewModelChanged || onClick === empty) {
            // The click action is rebuilt when the view model changes or on the first composition.
            onClick = NavigationAction(viewModel, 1)
            composer.updateRememberedValue(onClick)
          }
          val onClickAction = onClick as () -> Unit
          composer.end(false)
          ButtonComposables.Button(null, label, null, false, style, null, showIcon, notHighlighted, onClickAction,
            composer, 24576, 45)
        }
        return Unit
      }
      else -> {
        val composer = rawComposer as ComposerImpl
        if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val modifier = ModifierCompanion.INSTANCE
          val rowModifier = a_2.m(c_2.s(c_2.e(a_2.m(modifier,
            (AppTheme.defaults.dimens as Dimens).contentPadding()), 1.0f), null, 3),
            (AppTheme.defaults.dimens as Dimens).contentPadding())
          val rowArrangement = Arrangements.Start
          val rowAlignment = Alignments.Top
          // Outer row: texts column and the optional trailing icon
          val rowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 0)
          val rowKeyHash = composer.compoundKeyHash
          val rowLocals = composer.currentCompositionLocalMap
          val rowMaterialized = ComposedModifiers.materialize(rowModifier, composer)
          val constructor = ComposeUiNodes.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNodes.SetMeasurePolicy
          Updater.set(setMeasurePolicy, rowPolicy, composer)
          val setLocals = ComposeUiNodes.SetResolvedCompositionLocals
          Updater.set(setLocals, rowLocals, composer)
          val setKeyHash = ComposeUiNodes.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            KeyHashUpdates.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
          }
          val setModifier = ComposeUiNodes.SetModifier
          Updater.set(setModifier, rowMaterialized, composer)
          val rowScope = RowScopeInstance.INSTANCE
          // A weight of 1 with fill set to true gives the texts column all the width left over in
          // the row, so the optional trailing icon keeps its own size.
          val textsModifier = c_2.s(rowScope.weight(modifier, 1.0f, true), null, 3)
          val textsPolicy = ColumnLayout.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
          val textsKeyHash = composer.compoundKeyHash
          val textsLocals = composer.currentCompositionLocalMap
          val textsMaterialized = ComposedModifiers.materialize(textsModifier, composer)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set(setMeasurePolicy, textsPolicy, composer)
          Updater.set(setLocals, textsLocals, composer)
          if (composer.inserting || composer.rememberedValue() != textsKeyHash) {
            KeyHashUpdates.update(textsKeyHash, composer, textsKeyHash, setKeyHash)
          }
          Updater.set(setModifier, textsMaterialized, composer)
          val titleModifier = c_2.t(modifier, null, 3)
          val titleStyle = (AppTheme.defaults.typography as AppTypography).labelStyle()
          val titleColor: Long
          // Each colour choice sits in its own replace group with a distinct key. Toggling
          // highlighted therefore swaps the group instead of reusing the other branch's slots. The
          // same pattern is used for the name colour and the trailing icon tint.
          if (highlighted) {
            composer.startReplaceGroup(972448474)
            titleColor = AppTheme.colors(composer).primaryText()
            composer.end(false)
          } else {
            composer.startReplaceGroup(972528764)
            titleColor = AppTheme.colors(composer).disabledText()
            composer.end(false)
          }
          // Only the second constructor leads here, so content holds a String or null.
          MaterialText.Text(content as String?, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, titleStyle, composer, 48, 0, 65528)
          Spacers.spacer(c_2.f(modifier, (AppTheme.defaults.dimens as Dimens).textSpacing()), composer)
          val detailsModifier = c_2.t(modifier, null, 3)
          val detailsPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 0)
          val detailsKeyHash = composer.compoundKeyHash
          val detailsLocals = composer.currentCompositionLocalMap
          val detailsMaterialized = ComposedModifiers.materialize(detailsModifier, composer)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set(setMeasurePolicy, detailsPolicy, composer)
          Updater.set(setLocals, detailsLocals, composer)
          if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
            KeyHashUpdates.update(detailsKeyHash, composer, detailsKeyHash, setKeyHash)
          }
          Updater.set(setModifier, detailsMaterialized, composer)
          // This group wraps the optional payment icon. A payment method that appears or
          // disappears alters only this group, not the name text after it.
          composer.startReplaceGroup(846163527)
          val filterHelper = ColorFilterHelper.INSTANCE
          val paymentMethod = payload as AvailablePaymentMethodUiModel?
          if (paymentMethod != null) {
            val card = PaymentMethodType.Card
            val type = paymentMethod.type
            // Card and PayPal icons swap their vertical and top insets
            val iconModifier = a_2.q(c_2.f(c_2.q(a_2.o(modifier,
              0.0f,
              if (type == card) {
                (AppTheme.defaults.dimens as Dimens).paymentIconInsetPrimary()
              } else {
                (AppTheme.defaults.dimens as Dimens).paymentIconInsetSecondary()
              },
              1),
              (AppTheme.defaults.dimens as Dimens).paymentIconSize()), (AppTheme.defaults.dimens as Dimens).paymentIconSize()),
              0.0f,
              if (type == card) {
                (AppTheme.defaults.dimens as Dimens).paymentIconInsetSecondary()
              } else {
                (AppTheme.defaults.dimens as Dimens).paymentIconInsetPrimary()
              },
              0.0f, 0.0f, 13)
            val painter = ImageResources.painter(PaymentIcons.drawableFor(type), composer, 0)
            // A group around the tint choice keeps the slot layout the same for Card and PayPal.
            composer.startReplaceGroup(846187479)
            val paymentIconTint: BlendModeColorFilter?
            if (type == card) {
              val color = AppTheme.colors(composer).secondaryText()
              paymentIconTint = BlendModeColorFilter(color, 5, filterHelper.create(color, 5))
            } else {
              if (type != PaymentMethodType.PayPal) {
                throw NoWhenBranchMatchedException()
              }
              paymentIconTint = null
            }
            composer.end(false)
            ImageComposables.PainterImageBox(painter, null, iconModifier, null, ContentScales.iconScale, 0.0f,
              paymentIconTint, composer, 24624, 40)
            Spacers.spacer(c_2.q(modifier, (AppTheme.defaults.dimens as Dimens).paymentIconSpacing()), composer)
          }
          composer.end(false)
          val nameModifier = c_2.t(modifier, null, 3)
          composer.startReplaceGroup(846207385)
          // The semantics block is rebuilt whenever the payment method changes, including a change
          // to or from null. Without this, stale accessibility text would remain.
          val paymentMethodChanged = composer.changed(paymentMethod)
          var semanticsBlock = composer.rememberedValue()
          if (paymentMethodChanged || semanticsBlock === empty) {
            semanticsBlock = PaymentSemanticsLambda(paymentMethod, 1)
            composer.updateRememberedValue(semanticsBlock)
          }
          val semanticsProperties = semanticsBlock as (Any?) -> Unit
          composer.end(false)
          // clearAndSetSemantics replaces the name text's own semantics with the block built
          // above, so accessibility reads that block rather than the raw name.
          val semanticNameModifier = SemanticsModifiers.clearAndSetSemantics(nameModifier, semanticsProperties)
          // With no payment method the name is null, and the details row then shows neither an
          // icon nor a name.
          val name = paymentMethod?.name
          val nameStyle = (AppTheme.defaults.typography as AppTypography).captionStyle()
          val nameColor: Long
          if (highlighted) {
            composer.startReplaceGroup(462850996)
            nameColor = AppTheme.colors(composer).secondaryText()
            composer.end(false)
          } else {
            composer.startReplaceGroup(462938261)
            nameColor = AppTheme.colors(composer).disabledText()
            composer.end(false)
          }
          TextComposables.AppText(semanticNameModifier, name, null, nameStyle, nameColor, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0,
            composer, 0, 0, 4068)
          // These calls close the details row first, then the texts column. The outer row stays
          // open so the trailing icon can be added beside the texts.
          composer.end(true)
          composer.end(true)
          composer.startReplaceGroup(1626018411)
          // The trailing icon is drawn only when showIcon is set. The surrounding group keeps slot
          // positions stable when it toggles.
          if (showIcon) {
            val boxModifier = rowScope.alignByBaseline(modifier)
            val boxPolicy = BoxLayout.measurePolicy(Alignments.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = ComposedModifiers.materialize(boxModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(constructor)
            } else {
              composer.useNode()
            }
            Updater.set(setMeasurePolicy, boxPolicy, composer)
            Updater.set(setLocals, boxLocals, composer)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
              KeyHashUpdates.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            Updater.set(setModifier, boxMaterialized, composer)
            val iconModifier = c_2.m(modifier, (AppTheme.defaults.dimens as Dimens).iconSize())
            val trailingPainter = ImageResources.painter(2131165959, composer, 0)
            val paymentIconTint: BlendModeColorFilter
            // The icon colour follows highlighted in the same way as the title: secondaryText when
            // highlighted, disabledText otherwise.
            if (highlighted) {
              composer.startReplaceGroup(975022497)
              val color = AppTheme.colors(composer).secondaryText()
              paymentIconTint = BlendModeColorFilter(color, 5, filterHelper.create(color, 5))
              composer.end(false)
            } else {
              composer.startReplaceGroup(975127618)
              val color = AppTheme.colors(composer).disabledText()
              paymentIconTint = BlendModeColorFilter(color, 5, filterHelper.create(color, 5))
              composer.end(false)
            }
            ImageComposables.PainterImageBox(trailingPainter, null, iconModifier, null, null, 0.0f, paymentIconTint,
              composer, 48, 56)
            composer.end(true)
          }
          // These calls end the showIcon group, then the outer row node, matching the two starts
          // above in reverse order.
          composer.end(false)
          composer.end(true)
        }
        return Unit
      }
    }
  }
}
