package app.ui12

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.button.ButtonStyle
import components.ButtonComposables
import app.ui11.ComposeUiKt
import app.ui11.ImageComposables
import app.ui11.ImageResources
import components.TextComposables
import groups.GroupEnds
import keyhash.KeyHashUpdates
import app.api.Keys
import lambdas.SemanticsLambda
import layout.Arrangements
import layout.ColumnLayout
import layout.RowLayout
import node.ComposeUiNodes
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Updater
import semantics.SemanticsModifiers
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import theme.AppTheme
import app.checkout.models.SessionModelSerializer
import tokens.AppTypography
import tokens.Dimens
import uicore.Alignments
import uicore.ComposedModifiers
import uicore.ModifierCompanion
import app.pelrovo.ui2.PelrovoTankSettingsState
import app.pelrovo.ui2.PelrovoViewModel

/**
 * Function object taking a composer and a changed bitmask. The value of specializationId picks the
 * body. Case 0 draws the default-dose info column. Case 1 and every other value draw an emphasised
 * Next button, and those two differ only in the NavigationAction code (8 or 10) and the group key.
 * Every path returns Unit.
 */
class DoseInfoLambda(
  @JvmField val stringResolver: LabelResolver,
  @JvmField val stateHolder: PelrovoViewModel,
  @JvmField val specializationId: Int,
) : (Any?, Any?) -> Any? {
  override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
    when (specializationId) {
      0 -> {
        val composer = rawComposer as ComposerImpl
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer permits skipping. In every other case the whole column is emitted again.
        if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val modifier = ModifierCompanion.INSTANCE
          // The semantics block takes no inputs, so it is built once, on the first composition,
          // when the slot still holds Empty. Later passes reuse it. The replace group keeps that
          // slot at a fixed position.
          composer.startReplaceGroup(2118985153)
          var semanticsBlock = composer.rememberedValue()
          if (semanticsBlock === ComposerCompanion.Empty) {
            semanticsBlock = SemanticsLambda(22)
            composer.updateRememberedValue(semanticsBlock)
          }
          val semanticsProperties = semanticsBlock as (Any?) -> Unit
          composer.end(false)
          val columnModifier = SemanticsModifiers.semantics(modifier, false, semanticsProperties)
          val top = Arrangements.Top
          val start = Alignments.Start
          // Outer column: info texts followed by the dose rows
          val columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
          val columnKeyHash = composer.compoundKeyHash
          val columnLocals = composer.currentCompositionLocalMap
          val columnMaterialized = ComposedModifiers.materialize(columnModifier, composer)
          val constructor = ComposeUiNodes.Constructor
          // Each node below follows the same order. It starts a reusable node, creates it when
          // inserting or reuses the existing one, then applies the measure policy, the composition
          // locals, the key hash and the modifier. Each start must be matched by one end(true), or
          // every later sibling lands in the wrong group.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNodes.SetMeasurePolicy
          Updater.set(setMeasurePolicy, columnPolicy, composer)
          val setLocals = ComposeUiNodes.SetResolvedCompositionLocals
          Updater.set(setLocals, columnLocals, composer)
          val setKeyHash = ComposeUiNodes.SetCompositeKeyHash
          // The key hash is written only on insertion or when the remembered hash differs, so an
          // unchanged node is not updated on every pass.
          if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            KeyHashUpdates.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
          }
          val setModifier = ComposeUiNodes.SetModifier
          Updater.set(setModifier, columnMaterialized, composer)
          val titleModifier = a_2.q(modifier, 0.0f, 0.0f, 0.0f,
            (AppTheme.defaults.dimens as Dimens).itemSpacing(), 7)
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
          TextComposables.AppText(
            a_2.q(modifier, 0.0f, 0.0f, 0.0f, (AppTheme.defaults.dimens as Dimens).itemSpacing(), 7),
            ResourceStrings.getString2(Keys.keyOf("Pelrovo_DefaultDose_Info_Body")),
            null,
            (AppTheme.defaults.typography as AppTypography).bodyStyle(),
            AppTheme.colors(composer).secondaryText(),
            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068,
          )
          // Inner column holding the load, soil and water rows
          val rowsModifier = a_2.o(modifier, (AppTheme.defaults.dimens as Dimens).contentPadding(), 0.0f, 2)
          // The inner column uses the same Top and Start placement as the outer one, but its
          // modifier adds contentPadding.
          val rowsPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
          val rowsKeyHash = composer.compoundKeyHash
          val rowsLocals = composer.currentCompositionLocalMap
          val rowsMaterialized = ComposedModifiers.materialize(rowsModifier, composer)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set(setMeasurePolicy, rowsPolicy, composer)
          Updater.set(setLocals, rowsLocals, composer)
          if (composer.inserting || composer.rememberedValue() != rowsKeyHash) {
            KeyHashUpdates.update(rowsKeyHash, composer, rowsKeyHash, setKeyHash)
          }
          Updater.set(setModifier, rowsMaterialized, composer)
          val loadRowModifier = a_2.q(modifier, 0.0f, 0.0f, 0.0f,
            (AppTheme.defaults.dimens as Dimens).itemSpacing(), 7)
          val rowArrangement = Arrangements.Start
          val rowAlignment = Alignments.Top
          val loadRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 0)
          val loadKeyHash = composer.compoundKeyHash
          val loadLocals = composer.currentCompositionLocalMap
          val loadMaterialized = ComposedModifiers.materialize(loadRowModifier, composer)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set(setMeasurePolicy, loadRowPolicy, composer)
          Updater.set(setLocals, loadLocals, composer)
          if (composer.inserting || composer.rememberedValue() != loadKeyHash) {
            KeyHashUpdates.update(loadKeyHash, composer, loadKeyHash, setKeyHash)
          }
          Updater.set(setModifier, loadMaterialized, composer)
          val loadPainter = ImageResources.painter(ComposeUiKt.resolveDrawableId("ic_care_load"), composer, 0)
          val loadTint = SessionModelSerializer.ofDuration(AppTheme.colors(composer).iconTint())
          ImageComposables.PainterImageBox(loadPainter, null,
            c_2.m(modifier, (AppTheme.defaults.dimens as Dimens).iconSize()), null, null,
            0.0f, loadTint, composer, 48, 56)
          val loadTextModifier = a_2.q(modifier, (AppTheme.defaults.dimens as Dimens).iconTextSpacing(), 0.0f, 0.0f,
            (AppTheme.defaults.dimens as Dimens).itemSpacing(), 6)
          val loadKey = Keys.keyOf("Pelrovo_DefaultDose_Load")
          // This reads the same state path as the title. The title and the load row therefore show
          // the same maxWeightDescribed text, or both fall back to the empty string.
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
          // Closes the load row. The soil and water rows that follow are its siblings inside the
          // inner column, not its children.
          composer.end(true)
          val soilRowModifier = a_2.q(modifier, 0.0f, 0.0f, 0.0f,
            (AppTheme.defaults.dimens as Dimens).itemSpacing(), 7)
          val soilRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 0)
          val soilKeyHash = composer.compoundKeyHash
          val soilLocals = composer.currentCompositionLocalMap
          val soilMaterialized = ComposedModifiers.materialize(soilRowModifier, composer)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set(setMeasurePolicy, soilRowPolicy, composer)
          Updater.set(setLocals, soilLocals, composer)
          if (composer.inserting || composer.rememberedValue() != soilKeyHash) {
            KeyHashUpdates.update(soilKeyHash, composer, soilKeyHash, setKeyHash)
          }
          Updater.set(setModifier, soilMaterialized, composer)
          val soilPainter = ImageResources.painter(ComposeUiKt.resolveDrawableId("ic_care_dirtiness_low"), composer, 0)
          val soilTint = SessionModelSerializer.ofDuration(AppTheme.colors(composer).iconTint())
          ImageComposables.PainterImageBox(soilPainter, null,
            c_2.m(modifier, (AppTheme.defaults.dimens as Dimens).iconSize()), null,
            null, 0.0f, soilTint, composer, 48, 56)
          TextComposables.AppText(
            a_2.q(modifier, (AppTheme.defaults.dimens as Dimens).iconTextSpacing(), 0.0f, 0.0f,
              (AppTheme.defaults.dimens as Dimens).itemSpacing(), 6),
            ResourceStrings.getString2(Keys.keyOf("Pelrovo_DefaultDose_Soil")),
            null,
            (AppTheme.defaults.typography as AppTypography).bodyStyle(),
            AppTheme.colors(composer).secondaryText(),
            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068,
          )
          // Closes the soil row before the water row opens, keeping all three rows at the same
          // depth.
          composer.end(true)
          val waterRowModifier = a_2.q(modifier, 0.0f, 0.0f, 0.0f,
            (AppTheme.defaults.dimens as Dimens).itemSpacing(), 7)
          val waterRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 0)
          val waterKeyHash = composer.compoundKeyHash
          val waterLocals = composer.currentCompositionLocalMap
          val waterMaterialized = ComposedModifiers.materialize(waterRowModifier, composer)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set(setMeasurePolicy, waterRowPolicy, composer)
          Updater.set(setLocals, waterLocals, composer)
          if (composer.inserting || composer.rememberedValue() != waterKeyHash) {
            KeyHashUpdates.update(waterKeyHash, composer, waterKeyHash, setKeyHash)
          }
          Updater.set(setModifier, waterMaterialized, composer)
          val waterPainter = ImageResources.painter(ComposeUiKt.resolveDrawableId("ic_pelrovo_water_hardness"), composer, 0)
          val waterTint = SessionModelSerializer.ofDuration(AppTheme.colors(composer).iconTint())
          ImageComposables.PainterImageBox(waterPainter, null,
            c_2.m(modifier, (AppTheme.defaults.dimens as Dimens).iconSize()), null,
            null, 0.0f, waterTint, composer, 48, 56)
          TextComposables.AppText(
            a_2.q(modifier, (AppTheme.defaults.dimens as Dimens).iconTextSpacing(), 0.0f, 0.0f,
              (AppTheme.defaults.dimens as Dimens).itemSpacing(), 6),
            ResourceStrings.getString2(Keys.keyOf("Pelrovo_DefaultDose_Water")),
            null,
            (AppTheme.defaults.typography as AppTypography).bodyStyle(),
            AppTheme.colors(composer).secondaryText(),
            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068,
          )
          // Closes the water row, the inner column and the outer column
          GroupEnds.endGroups(composer, true, true, true)
        }
        return Unit
      }
      1 -> {
        val composer = rawComposer as ComposerImpl
        if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val nextKey = Keys.keyOf("Next_Button")
          val label = ResourceStrings.getString2(nextKey)
          val style = ButtonStyle.EMPHASIS
          composer.startReplaceGroup(1125419815)
          val viewModel = stateHolder
          val viewModelChanged = composer.changed(viewModel)
          var onClick = composer.rememberedValue()
          // The click action is rebuilt when the view model instance changes or on the first
          // composition, so the button never holds a stale view model.
          if (viewModelChanged || onClick === ComposerCompanion.Empty) {
            onClick = NavigationAction(viewModel, 8)
            composer.updateRememberedValue(onClick)
          }
          val onClickAction = onClick as () -> Unit
          composer.end(false)
          ButtonComposables.Button(null, label, null, false, style, null, false, false, onClickAction, composer,
            24576, 237)
        }
        return Unit
      }
      else -> {
        val composer = rawComposer as ComposerImpl
        if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val nextKey = Keys.keyOf("Next_Button")
          val label = ResourceStrings.getString2(nextKey)
          val style = ButtonStyle.EMPHASIS
          // This branch mirrors case 1 but has its own group key and navigation code 10.
          composer.startReplaceGroup(556591918)
          val viewModel = stateHolder
          val viewModelChanged = composer.changed(viewModel)
          var onClick = composer.rememberedValue()
          if (viewModelChanged || onClick === ComposerCompanion.Empty) {
            onClick = NavigationAction(viewModel, 10)
            composer.updateRememberedValue(onClick)
          }
          val onClickAction = onClick as () -> Unit
          composer.end(false)
          ButtonComposables.Button(null, label, null, false, style, null, false, false, onClickAction, composer,
            24576, 237)
        }
        return Unit
      }
    }
  }
}
