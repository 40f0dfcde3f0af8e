/*
 * Emits either a Save button or a payment method row through direct Composer calls; which one is
 * fixed by the constructor used. The Save branch remembers a NavigationAction built from the view
 * model and passes showIcon and the inverse of highlighted to the button. The payment branch
 * builds a row holding a weighted column (title, spacer and a details row), plus a trailing icon
 * box when showIcon is set. In that branch, highlighted switches text and icon colors between
 * normal and disabled. Each conditional part sits in its own replace group, so slot positions stay
 * stable whether or not the payment method or icon is present.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui12

import app.button.ButtonStyle
import components.ButtonComposables
import app.ui11.ImageComposables
import app.ui11.ImageResources
import components.PaymentIcons
import components.TextComposables
import app.api.Keys
import measure.ContentScales
import payment.methods.AvailablePaymentMethodUiModel
import payments.PaymentSemanticsLambda
import app.checkout.model.PaymentMethodType
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.ui12.PackedColorTheme as AppTheme
import tokens.AppTypography
import tokens.Dimens
import app.pelrovo.ui2.PelrovoViewModel
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement

/**
 * Function object with two layouts, chosen by the constructor. The first constructor sets
 * specializationId to 0 and draws a Save button bound to the PelrovoViewModel in payload. The
 * second sets it to 1 and draws a payment method row, with content as the title and payload as the
 * optional payment method. Both fields are typed Any? because their meaning depends on
 * specializationId.
 */
class SaveAndPaymentLambda : (Any?, Any?) -> Any? {
  /**
   * Set only by the constructors, to 0 or 1. invoke treats 0 as the Save button and any other
   * value as the payment row.
   */
  @JvmField
  val specializationId: Int

  /**
   * Holds a LabelResolver for id 0 and a nullable String title for id 1. The id 0 branch of invoke
   * never reads it.
   */
  @JvmField
  val content: Any?

  @JvmField
  val showIcon: Boolean

  /**
   * In the Save branch its inverse is passed to the button. In the payment branch it picks
   * primaryText for the title, and secondaryText for the name and trailing icon, over
   * disabledText.
   */
  @JvmField
  val highlighted: Boolean

  /**
   * Holds a PelrovoViewModel for id 0, cast back in invoke, or a nullable
   * AvailablePaymentMethodUiModel for id 1. A null payment model hides the payment icon and leaves
   * the name null.
   */
  @JvmField
  val payload: Any?

  constructor(content: LabelResolver, showIcon: Boolean, highlighted: Boolean, payload: PelrovoViewModel) {
    specializationId = 0
    this.content = content
    this.showIcon = showIcon
    this.highlighted = highlighted
    this.payload = payload
  }

  /**
   * Takes the Booleans first, so a call with null content and payload still resolves to this
   * overload without ambiguity.
   */
  constructor(showIcon: Boolean, highlighted: Boolean, content: String?, payload: AvailablePaymentMethodUiModel?) {
    specializationId = 1
    this.showIcon = showIcon
    this.highlighted = highlighted
    this.content = content
    this.payload = payload
  }

  override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
    // Composer.Empty marks a remembered slot that was never written and is compared by identity
    // below.
    val empty = Composer.Empty
    when (specializationId) {
      0 -> {
        val composer = rawComposer as Composer
        // Skips the body when the low two bits of rawChanged equal 2 and the composer may skip.
        // For example, 2 skips and 1 composes.
        if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val saveKey = Keys.keyOf("Save_Button")
          val label = ResourceStrings.getString2(saveKey)
          val style = ButtonStyle.EMPHASIS
          val notHighlighted = !highlighted
          composer.startReplaceGroup(-1183407526)
          // payload is cast without a null check. That holds for id 0, because the first
          // constructor accepts only a non-null PelrovoViewModel.
          val viewModel = payload as PelrovoViewModel
          val viewModelChanged = composer.changed(viewModel)
          var onClick = composer.rememberedValue()
          // The click action is recreated only when the view model changed or the slot is empty,
          // so the button keeps a stable lambda across recompositions.
          if (viewModelChanged || onClick === empty) {
            onClick = NavigationAction(viewModel, 1)
            composer.updateRememberedValue(onClick)
          }
          val onClickAction = onClick as () -> Unit
          composer.endReplaceGroup()
          // showIcon is forwarded as is, and the button receives !highlighted, so a highlighted
          // Save is drawn with that flag off.
          ButtonComposables.Button(null, label, null, false, style, null, showIcon, notHighlighted, onClickAction,
            composer, 24576, 45)
        }
        return Unit
      }
      else -> {
        // Only id 1 reaches here, since the constructors set no other value.
        val composer = rawComposer as Composer
        if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val modifier = Modifier
          // contentPadding is applied both before and after fillMaxWidth. With a value of 16, the
          // row is inset 16 from its parent and its children a further 16, 32 in all on each side.
          val rowModifier = modifier.padding(androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).contentPadding())).fillMaxWidth(1.0f).wrapContentHeight().padding(androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).contentPadding()))
          val rowArrangement = Arrangement.Start
          val rowAlignment = Alignment.Top
          // Outer row: texts column and the optional trailing icon
          val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
          val rowKeyHash = composer.compoundKeyHash
          val rowLocals = composer.currentCompositionLocalMap
          val rowMaterialized = composer.materialize(rowModifier)
          val constructor = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.SetResolvedCompositionLocals
          Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
          }
          val setModifier = ComposeUiNode.SetModifier
          Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
          val rowScope = RowScopeInstance
          // weight(1f, fill = true) gives the texts column the width left over after the trailing
          // icon box is measured, so the box keeps its own size.
          val textsModifier = with(rowScope) { modifier.weight(1.0f, true) }.wrapContentHeight()
          val textsPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          val textsKeyHash = composer.compoundKeyHash
          val textsLocals = composer.currentCompositionLocalMap
          val textsMaterialized = composer.materialize(textsModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(textsPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(textsLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != textsKeyHash) {
            composer.updateRememberedValue(textsKeyHash); composer.apply(textsKeyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(textsMaterialized, setModifier)
          val titleModifier = modifier.wrapContentSize()
          val titleStyle = (AppTheme.defaults.typography as AppTypography).labelStyle()
          val titleColor: Long
          if (highlighted) {
            // Each color branch has its own replace-group key, so toggling highlighted swaps the
            // group instead of reusing the other branch's slots.
            composer.startReplaceGroup(972448474)
            titleColor = AppTheme.colors(composer).primaryText()
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(972528764)
            titleColor = AppTheme.colors(composer).disabledText()
            composer.endReplaceGroup()
          }
          // content is cast to String? here. The only constructor that sets id 1 stores a String?,
          // so the cast holds.
          adapters.ComposeBridge.Text(content as String?, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, titleStyle, composer, 48, 0, 65528)
          // Vertical gap of textSpacing between the title and the details row.
          adapters.ComposeBridge.Spacer(modifier.height(androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).textSpacing())), composer, 0)
          val detailsModifier = modifier.wrapContentSize()
          val detailsPolicy = adapters.ComposeBridge.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
          val detailsKeyHash = composer.compoundKeyHash
          val detailsLocals = composer.currentCompositionLocalMap
          val detailsMaterialized = composer.materialize(detailsModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(detailsPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(detailsLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
            composer.updateRememberedValue(detailsKeyHash); composer.apply(detailsKeyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(detailsMaterialized, setModifier)
          // The optional icon is wrapped in its own group, so whether paymentMethod is present
          // changes only this group's contents and not the slots after it.
          composer.startReplaceGroup(846163527)
          val paymentMethod = payload as AvailablePaymentMethodUiModel?
          if (paymentMethod != null) {
            val card = PaymentMethodType.Card
            val type = paymentMethod.type
            // Card and PayPal icons swap their vertical and top insets
            val iconModifier = modifier.padding(vertical = androidx.compose.ui.unit.Dp(if (type == card) {
                (AppTheme.defaults.dimens as Dimens).paymentIconInsetPrimary()
              } else {
                (AppTheme.defaults.dimens as Dimens).paymentIconInsetSecondary()
              })).width(androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).paymentIconSize())).height(androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).paymentIconSize())).padding(top = androidx.compose.ui.unit.Dp(if (type == card) {
                (AppTheme.defaults.dimens as Dimens).paymentIconInsetSecondary()
              } else {
                (AppTheme.defaults.dimens as Dimens).paymentIconInsetPrimary()
              }))
            // The drawable is picked from the payment type by PaymentIcons.
            val painter = ImageResources.painter(PaymentIcons.drawableFor(type), composer, 0)
            composer.startReplaceGroup(846187479)
            val paymentIconTint: ColorFilter?
            if (type == card) {
              val color = AppTheme.colors(composer).secondaryText()
              // Theme colors are packed Long values, and toULong turns one into the raw value that
              // Color wraps.
              paymentIconTint = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)
            } else {
              if (type != PaymentMethodType.PayPal) {
                throw NoWhenBranchMatchedException()
              }
              paymentIconTint = null
            }
            composer.endReplaceGroup()
            ImageComposables.PainterImageBox(painter, null, iconModifier, null, ContentScales.iconScale, 0.0f,
              paymentIconTint, composer, 24624, 40)
            // The gap after the icon is emitted only when a payment method is present, so a
            // missing method leaves the name at the row start.
            adapters.ComposeBridge.Spacer(modifier.width(androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).paymentIconSpacing())), composer, 0)
          }
          composer.endReplaceGroup()
          val nameModifier = modifier.wrapContentSize()
          composer.startReplaceGroup(846207385)
          // The semantics block is rebuilt only when paymentMethod changes. clearAndSetSemantics
          // replaces the name text's own semantics with it, so accessibility uses what that block
          // sets rather than the visible text.
          val paymentMethodChanged = composer.changed(paymentMethod)
          var semanticsBlock = composer.rememberedValue()
          if (paymentMethodChanged || semanticsBlock === empty) {
            semanticsBlock = PaymentSemanticsLambda(paymentMethod, 1)
            composer.updateRememberedValue(semanticsBlock)
          }
          val semanticsProperties = semanticsBlock as (Any?) -> Unit
          composer.endReplaceGroup()
          val semanticNameModifier = nameModifier.clearAndSetSemantics(semanticsProperties)
          // With no payment method the name is null, and AppText receives null.
          val name = paymentMethod?.name
          val nameStyle = (AppTheme.defaults.typography as AppTypography).captionStyle()
          val nameColor: Long
          if (highlighted) {
            composer.startReplaceGroup(462850996)
            nameColor = AppTheme.colors(composer).secondaryText()
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(462938261)
            nameColor = AppTheme.colors(composer).disabledText()
            composer.endReplaceGroup()
          }
          TextComposables.AppText(semanticNameModifier, name, null, nameStyle, nameColor, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0,
            composer, 0, 0, 4068)
          // These two endNode calls close the details row and then the texts column. That makes
          // the trailing icon box below a sibling of the column inside the outer row.
          composer.endNode()
          composer.endNode()
          // The trailing icon sits in its own group, so toggling showIcon adds or removes only
          // this box.
          composer.startReplaceGroup(1626018411)
          if (showIcon) {
            val boxModifier = with(rowScope) { modifier.alignByBaseline() }
            // Box policy with TopStart alignment and propagateMinConstraints off.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(constructor)
            } else {
              composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
              composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            val iconModifier = modifier.size(androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).iconSize()))
            // Drawn from a fixed resource id rather than a name lookup, and tinted with
            // secondaryText or disabledText depending on highlighted.
            val trailingPainter = ImageResources.painter(2131165959, composer, 0)
            val paymentIconTint: ColorFilter
            if (highlighted) {
              composer.startReplaceGroup(975022497)
              val color = AppTheme.colors(composer).secondaryText()
              paymentIconTint = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)
              composer.endReplaceGroup()
            } else {
              composer.startReplaceGroup(975127618)
              val color = AppTheme.colors(composer).disabledText()
              paymentIconTint = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)
              composer.endReplaceGroup()
            }
            ImageComposables.PainterImageBox(trailingPainter, null, iconModifier, null, null, 0.0f, paymentIconTint,
              composer, 48, 56)
            // Closes the icon box, which is opened only when showIcon is set, so this call must
            // stay inside the same if.
            composer.endNode()
          }
          composer.endReplaceGroup()
          // Closes the outer row opened at the start of this branch, balancing the first
          // startReusableNode.
          composer.endNode()
        }
        return Unit
      }
    }
  }
}
