/*
 * Builds one of two UI fragments, chosen by specializationId, by calling the Composer directly. Id
 * 0 emits a column with a formatted title, a body text and an inner column of three icon-and-text
 * rows, reading the dose text from the PelrovoViewModel UI state. Any other id emits an emphasis
 * Next button whose click action is built from that same view model. Each layout node is opened
 * with startReusableNode and closed with endNode in strict nesting, and each replace group is
 * closed before the next sibling starts, so the slot table lines up on each recomposition. All
 * strings are fetched by key through stringResolver or ResourceStrings.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui12

import app.button.ButtonStyle
import components.ButtonComposables
import app.ui11.ComposeUiKt
import app.ui11.ImageComposables
import app.ui11.ImageResources
import components.TextComposables
import app.api.Keys
import lambdas.SemanticsLambda
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import theme.AppTheme
import app.checkout.models.SessionModelSerializer
import tokens.AppTypography
import tokens.Dimens
import app.pelrovo.ui2.PelrovoTankSettingsState
import app.pelrovo.ui2.PelrovoViewModel
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement

/**
 * Function object taking a Composer and a changed-flags value. The three constructor fields are
 * read only inside invoke. stringResolver formats the title and the load text, and stateHolder
 * supplies both the dose data and the Next button's target.
 */
class DoseInfoLambda(
  @JvmField val stringResolver: LabelResolver,
  @JvmField val stateHolder: PelrovoViewModel,
  @JvmField val specializationId: Int,
) : (Any?, Any?) -> Any? {
  /**
   * Every branch returns Unit. rawComposer must be a Composer and rawChanged a Number, otherwise
   * the casts throw before anything is emitted.
   */
  override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
    when (specializationId) {
      0 -> {
        val composer = rawComposer as Composer
        // The whole body is skipped when the low two bits of rawChanged equal 2 and the composer
        // reports it may skip, so a recomposition with unchanged inputs emits nothing new. For
        // example, rawChanged 6 gives 6 and 3 = 2 and may skip, while 1 gives 1 and always
        // composes.
        if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val modifier = Modifier
          // The semantics block is created the first time this slot is empty and reused
          // afterwards, since nothing it depends on can change. The group key keeps the remembered
          // slot at the same position on each pass.
          composer.startReplaceGroup(2118985153)
          var semanticsBlock = composer.rememberedValue()
          if (semanticsBlock === Composer.Empty) {
            semanticsBlock = SemanticsLambda(22)
            composer.updateRememberedValue(semanticsBlock)
          }
          val semanticsProperties = semanticsBlock as (Any?) -> Unit
          composer.endReplaceGroup()
          // Semantics are set with mergeDescendants false, so the texts below keep their own
          // accessibility nodes.
          val columnModifier = modifier.semantics(false, semanticsProperties)
          val top = Arrangement.Top
          val start = Alignment.Start
          // Outer column: info texts followed by the dose rows
          val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(top, start, composer, 0)
          // The key hash, composition locals and materialized modifier are captured before the
          // node is opened and are applied to it right after.
          val columnKeyHash = composer.compoundKeyHash
          val columnLocals = composer.currentCompositionLocalMap
          val columnMaterialized = composer.materialize(columnModifier)
          val constructor = ComposeUiNode.Constructor
          // A new layout node is created only while the composer is inserting. On recomposition
          // the existing node at this position is reused, and only the setters below update it.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          // Updater.set writes the measure policy and locals onto the node only when inserting or
          // when the value differs from the stored one.
          Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.SetResolvedCompositionLocals
          Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is remembered and pushed to the node only on insert or when it changed,
          // which keeps saved state tied to this position.
          if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
          }
          val setModifier = ComposeUiNode.SetModifier
          Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
          // Spacing comes from the theme dimens. The cast to Dimens throws if the theme holds
          // another type.
          val titleModifier = modifier.padding(bottom = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).itemSpacing()))
          val titleKey = Keys.keyOf("Pelrovo_DefaultDose_Info_Title")
          val viewModel = stateHolder
          // The UI state must be an PelrovoTankSettingsState here, because any other type makes
          // this cast throw. A null tank settings model or null dosage data yields an empty
          // string, so the title is still formatted with exactly one argument.
          val tankSettings = (viewModel.getUiState().value as PelrovoTankSettingsState).tankSettingsUiModel
          val pelrovoSettingsUiModel = tankSettings?.pelrovoDosageData
          val maxWeightDescribed = pelrovoSettingsUiModel?.maxWeightDescribed ?: ""
          val resolver = stringResolver
          TextComposables.AppText(
            titleModifier,
            resolver.getFormattedString(
              titleKey,
              *arrayOf(
                maxWeightDescribed,
              ),
            ),
            null,
            (AppTheme.defaults.typography as AppTypography).titleStyle(),
            AppTheme.colors(composer).primaryText(),
            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068,
          )
          // The body is a plain lookup by key with no format arguments, unlike the title, which
          // goes through stringResolver.
          TextComposables.AppText(
            modifier.padding(bottom = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).itemSpacing())),
            ResourceStrings.getString2(Keys.keyOf("Pelrovo_DefaultDose_Info_Body")),
            null,
            (AppTheme.defaults.typography as AppTypography).bodyStyle(),
            AppTheme.colors(composer).secondaryText(),
            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068,
          )
          // Inner column holding the load, soil and water rows
          val rowsModifier = modifier.padding(horizontal = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).contentPadding()))
          // The inner column uses the same Top and Start arrangement as the outer one but is
          // padded horizontally by contentPadding, so the rows sit indented relative to the title
          // and body.
          val rowsPolicy = adapters.ComposeBridge.columnMeasurePolicy(top, start, composer, 0)
          val rowsKeyHash = composer.compoundKeyHash
          val rowsLocals = composer.currentCompositionLocalMap
          val rowsMaterialized = composer.materialize(rowsModifier)
          // This node is opened while the outer column is still open, so it and the three rows
          // below become children of the outer column after the two texts.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(rowsPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(rowsLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != rowsKeyHash) {
            composer.updateRememberedValue(rowsKeyHash); composer.apply(rowsKeyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(rowsMaterialized, setModifier)
          val loadRowModifier = modifier.padding(bottom = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).itemSpacing()))
          val rowArrangement = Arrangement.Start
          val rowAlignment = Alignment.Top
          // Each row lays out its icon and text from the start edge, top aligned. The same
          // arrangement and alignment are reused for the soil and water rows.
          val loadRowPolicy = adapters.ComposeBridge.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
          val loadKeyHash = composer.compoundKeyHash
          val loadLocals = composer.currentCompositionLocalMap
          val loadMaterialized = composer.materialize(loadRowModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(loadRowPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(loadLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != loadKeyHash) {
            composer.updateRememberedValue(loadKeyHash); composer.apply(loadKeyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(loadMaterialized, setModifier)
          // Icons are resolved by drawable name during composition. The tint goes through
          // SessionModelSerializer.ofDuration before reaching PainterImageBox.
          val loadPainter = ImageResources.painter(ComposeUiKt.resolveDrawableId("ic_care_load"), composer, 0)
          val loadTint = SessionModelSerializer.ofDuration(AppTheme.colors(composer).iconTint())
          ImageComposables.PainterImageBox(loadPainter, null,
            modifier.size(androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).iconSize())), null, null,
            0.0f, loadTint, composer, 48, 56)
          // The text is indented from the icon by iconTextSpacing and gets the same bottom spacing
          // as the row itself.
          val loadTextModifier = modifier.padding(start = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).iconTextSpacing()), bottom = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).itemSpacing()))
          val loadKey = Keys.keyOf("Pelrovo_DefaultDose_Load")
          // The UI state is read and cast again here, so the same PelrovoTankSettingsState
          // requirement applies. The load text is formatted from the same maxWeightDescribed value
          // as the title and falls back to an empty string when either model is null.
          val loadSettings = (viewModel.getUiState().value as PelrovoTankSettingsState).tankSettingsUiModel
          val loadText = loadSettings?.pelrovoDosageData?.maxWeightDescribed ?: ""
          TextComposables.AppText(
            loadTextModifier,
            resolver.getFormattedString(loadKey, loadText),
            null,
            (AppTheme.defaults.typography as AppTypography).bodyStyle(),
            AppTheme.colors(composer).secondaryText(),
            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068,
          )
          // Closing the load row here makes the soil row its sibling inside the inner column.
          // Moving this call later would nest the next rows inside the load row.
          composer.endNode()
          val soilRowModifier = modifier.padding(bottom = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).itemSpacing()))
          val soilRowPolicy = adapters.ComposeBridge.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
          val soilKeyHash = composer.compoundKeyHash
          val soilLocals = composer.currentCompositionLocalMap
          val soilMaterialized = composer.materialize(soilRowModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(soilRowPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(soilLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != soilKeyHash) {
            composer.updateRememberedValue(soilKeyHash); composer.apply(soilKeyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(soilMaterialized, setModifier)
          // The soil and water rows differ from the load row only in their icon name and in taking
          // their text unformatted from ResourceStrings.
          val soilPainter = ImageResources.painter(ComposeUiKt.resolveDrawableId("ic_care_dirtiness_low"), composer, 0)
          val soilTint = SessionModelSerializer.ofDuration(AppTheme.colors(composer).iconTint())
          ImageComposables.PainterImageBox(soilPainter, null,
            modifier.size(androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).iconSize())), null,
            null, 0.0f, soilTint, composer, 48, 56)
          TextComposables.AppText(
            modifier.padding(start = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).iconTextSpacing()), bottom = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).itemSpacing())),
            ResourceStrings.getString2(Keys.keyOf("Pelrovo_DefaultDose_Soil")),
            null,
            (AppTheme.defaults.typography as AppTypography).bodyStyle(),
            AppTheme.colors(composer).secondaryText(),
            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068,
          )
          // Closes the soil row before the water row opens.
          composer.endNode()
          val waterRowModifier = modifier.padding(bottom = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).itemSpacing()))
          val waterRowPolicy = adapters.ComposeBridge.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
          val waterKeyHash = composer.compoundKeyHash
          val waterLocals = composer.currentCompositionLocalMap
          val waterMaterialized = composer.materialize(waterRowModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(waterRowPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(waterLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != waterKeyHash) {
            composer.updateRememberedValue(waterKeyHash); composer.apply(waterKeyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(waterMaterialized, setModifier)
          val waterPainter = ImageResources.painter(ComposeUiKt.resolveDrawableId("ic_pelrovo_water_hardness"), composer, 0)
          val waterTint = SessionModelSerializer.ofDuration(AppTheme.colors(composer).iconTint())
          ImageComposables.PainterImageBox(waterPainter, null,
            modifier.size(androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).iconSize())), null,
            null, 0.0f, waterTint, composer, 48, 56)
          TextComposables.AppText(
            modifier.padding(start = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).iconTextSpacing()), bottom = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimens as Dimens).itemSpacing())),
            ResourceStrings.getString2(Keys.keyOf("Pelrovo_DefaultDose_Water")),
            null,
            (AppTheme.defaults.typography as AppTypography).bodyStyle(),
            AppTheme.colors(composer).secondaryText(),
            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068,
          )
          // Closes the water row, the inner column and the outer column
          composer.endNode(); composer.endNode(); composer.endNode()
        }
        return Unit
      }
      // Ids 1 and any other value both draw the Next button. They differ only in the replace-group
      // key and the integer passed to NavigationAction (8 here, 10 in the last branch).
      1 -> {
        val composer = rawComposer as Composer
        if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val nextKey = Keys.keyOf("Next_Button")
          val label = ResourceStrings.getString2(nextKey)
          val style = ButtonStyle.EMPHASIS
          composer.startReplaceGroup(1125419815)
          val viewModel = stateHolder
          // The click action is rebuilt only when stateHolder differs from the remembered one or
          // the slot is still empty. The Button therefore gets the same lambda instance across
          // recompositions with the same view model.
          val viewModelChanged = composer.changed(viewModel)
          var onClick = composer.rememberedValue()
          if (viewModelChanged || onClick === Composer.Empty) {
            onClick = NavigationAction(viewModel, 8)
            composer.updateRememberedValue(onClick)
          }
          val onClickAction = onClick as () -> Unit
          composer.endReplaceGroup()
          ButtonComposables.Button(null, label, null, false, style, null, false, false, onClickAction, composer,
            24576, 237)
        }
        return Unit
      }
      else -> {
        // Reached for every specializationId other than 0 and 1.
        val composer = rawComposer as Composer
        if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val nextKey = Keys.keyOf("Next_Button")
          val label = ResourceStrings.getString2(nextKey)
          val style = ButtonStyle.EMPHASIS
          composer.startReplaceGroup(556591918)
          val viewModel = stateHolder
          val viewModelChanged = composer.changed(viewModel)
          var onClick = composer.rememberedValue()
          if (viewModelChanged || onClick === Composer.Empty) {
            onClick = NavigationAction(viewModel, 10)
            composer.updateRememberedValue(onClick)
          }
          val onClickAction = onClick as () -> Unit
          composer.endReplaceGroup()
          ButtonComposables.Button(null, label, null, false, style, null, false, false, onClickAction, composer,
            24576, 237)
        }
        return Unit
      }
    }
  }
}
