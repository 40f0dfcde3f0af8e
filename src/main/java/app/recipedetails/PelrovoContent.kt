package app.recipedetails

import animspecs.AnimationSpecs
import animspecs.SpringThresholds
import app.settings.actions.SettingChangeHandler
import effects.EffectLambda
import geometry.packInts
import app.connectivity2.LabelResolver
import lambdas.ComposableLambdas
import ui.layout.BoxLayouts
import ui.layout.LayoutConstraints
import layouts.Spacings
import layouts.WeightScope
import modifiers.Alignments
import modifiers.ModifierCompanion
import modifiers.ModifierMaterializer
import nodes.ComposeNodeInfo
import app.appliance24.RecipeStepViewState
import slides.SlideLambda
import stepcontent.StepContentLambda
import app.ui11.ProgramStepComponents
import transitions.ApplianceRequest
import app.animation2.HashUtils
import transitions.HistoryContinuation
import uistate.ComposerEmpty
import uistate.StateFactory
import uistate.UiComposer
import uistate.ValueHolder
import units.PackedOffset

class PelrovoContent(
    val content: RecipeStepViewState,
    val enabled: Boolean,
    val onTankChanged: (Any?) -> Unit,
    val tankLabels: LabelResolver,
    val onSave: (Any?) -> Unit,
    val showDivider: Boolean,
    val isSaving: Boolean,
    val title: String,
    val isExpanded: Boolean,
    val onLabelsClick: () -> Unit,
    val isSaveEnabled: ValueHolder,
) : (UiComposer, Int) -> Unit {
    /**
     * The low two bits of i carry change flags; a value of 2 means no input changed, so the whole
     * body can be skipped.
     */
    override fun invoke(composer: UiComposer, i: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (i and 3 == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifierEc =
                androidx.compose.animation.b_2.a(
                    androidx.compose.foundation.layout.c_2.e(ModifierCompanion.INSTANCE, 1.0f),
                    AnimationSpecs.tween(40, 0, null, 6),
                    2,
                )
            val measureColumn =
                BoxLayouts.rememberColumn(Spacings.top, Alignments.start, composer, 0)
            val currentCompositeKeyHashCode = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentLocals()
            val modifierE =
                ModifierMaterializer.materialize(modifierEc, composer)
            val factory = ComposeNodeInfo.factory
            // Each layout node follows the same order: start the node, create it when inserting or
            // reuse it otherwise, then apply measure policy, locals, key hash and modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            StateFactory.update(ComposeNodeInfo.setMeasurePolicy, measureColumn, composer)
            StateFactory.update(ComposeNodeInfo.setLocals, currentCompositionLocalMap, composer)
            val setCompositeKeyHash = ComposeNodeInfo.setKeyHash
            // The key hash is written only on first insertion or when the remembered hash differs,
            // so an unchanged node is not touched again.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHashCode) {
                HashUtils.applyKeyHash(
                    currentCompositeKeyHashCode,
                    composer,
                    currentCompositeKeyHashCode,
                    setCompositeKeyHash,
                )
            }
            StateFactory.update(ComposeNodeInfo.setModifier, modifierE, composer)
            val modifierA =
                androidx.compose.animation.b_2.a(
                    WeightScope.INSTANCE.weight(ModifierCompanion.INSTANCE, 1.0f, true),
                    null,
                    3,
                )
            val rowMeasurePolicy =
                LayoutConstraints.rememberConstraints(
                    Spacings.start,
                    Alignments.top,
                    composer,
                    0,
                )
            val currentCompositeKeyHashCode2 = composer.compoundKeyHash
            val currentCompositionLocalMap2 = composer.currentLocals()
            val modifierE2 =
                ModifierMaterializer.materialize(modifierA, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            StateFactory.update(ComposeNodeInfo.setMeasurePolicy, rowMeasurePolicy, composer)
            StateFactory.update(ComposeNodeInfo.setLocals, currentCompositionLocalMap2, composer)
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHashCode2) {
                HashUtils.applyKeyHash(
                    currentCompositeKeyHashCode2,
                    composer,
                    currentCompositeKeyHashCode2,
                    setCompositeKeyHash,
                )
            }
            StateFactory.update(ComposeNodeInfo.setModifier, modifierE2, composer)
            val recipeStep = content
            val stepImageData = recipeStep.title
            // The save-enabled holder is read three times in this pass; each read is cast to
            // Boolean, so a non-Boolean value throws.
            val stepImageUrl = isSaveEnabled.value as Boolean
            // The group keys are fixed integers that let the composer match remembered slots
            // between passes; changing one discards the state stored under it.
            composer.startReplaceGroup(957752245)
            val obj1 = onTankChanged
            val affected = composer.changed(obj1)
            var objectVal = composer.rememberedValue()
            // The handler is rebuilt only when onTankChanged changes or nothing has been
            // remembered yet, so the row keeps the same callback instance across passes.
            if (affected || objectVal == ComposerEmpty.value) {
                objectVal = SettingChangeHandler(obj1, isSaveEnabled, 13)
                composer.updateRememberedValue(objectVal)
            }
            val onCheckedChange = objectVal as (Any?) -> Unit
            composer.end(false)
            ProgramStepComponents.CheckableRow(stepImageData, stepImageUrl, onCheckedChange, composer, 0)
            ProgramStepComponents.StepDescription(
                recipeStep.description,
                isSaveEnabled.value as Boolean,
                composer,
                0,
            )
            val value2 = isSaveEnabled.value as Boolean
            val note = recipeStep.note
            val zValue4 = enabled
            // When save is enabled only the header image is shown, and the ingredients, timer and
            // instructions are all left out.
            if (value2) {
                composer.startReplaceGroup(-374241760)
                ProgramStepComponents.StepHeaderImage(6, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-374155394)
                composer.startReplaceGroup(957761831)
                val stepImageUrl2 = recipeStep.stepImageUrl
                val labels = tankLabels
                // The ingredients header appears only when the step has a non-empty image url.
                if (!stepImageUrl2.isEmpty()) {
                    composer.startReplaceGroup(957764971)
                    val saveAction = onSave
                    // The click lambda is remembered against both onSave and the step instance, so
                    // changing either one rebuilds it.
                    val affected2 = composer.changed(saveAction) or composer.changedInstance(recipeStep)
                    var objectVal2 = composer.rememberedValue()
                    if (affected2 || objectVal2 == ComposerEmpty.value) {
                        objectVal2 = EffectLambda(4, saveAction, recipeStep)
                        composer.updateRememberedValue(objectVal2)
                    }
                    val onClick = objectVal2 as () -> Unit
                    composer.end(false)
                    ProgramStepComponents.IngredientsHeader(
                        0,
                        onClick,
                        labels,
                        composer,
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(957767507)
                // Inline timer text is shown only while disabled; when enabled the same note is
                // shown by the animated block below.
                if (note.length > 0 && !zValue4) {
                    ProgramStepComponents.TimerText(note, false, composer, 48)
                }
                composer.end(false)
                val langDetectionResults = recipeStep.settings
                if (!langDetectionResults.isEmpty()) {
                    val zValue3 = showDivider
                    ProgramStepComponents.StepInstructions(
                        zValue3,
                        langDetectionResults,
                        labels,
                        composer,
                        0,
                    )
                    // Remaining time replaces the start button only when the program has been
                    // triggered and a save is in progress.
                    if (recipeStep.isStartProgramTriggered && isSaving) {
                        composer.startReplaceGroup(-373695943)
                        ProgramStepComponents.RemainingTimeDisplay(
                            0,
                            labels,
                            title,
                            composer,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-373591566)
                        val zHasChanged13 = recipeStep.isStartProgramDisabled
                        val onLabelsClick2 = isExpanded
                        ProgramStepComponents.StartProgramButton(
                            recipeStep.progress,
                            zHasChanged13,
                            onLabelsClick2,
                            labels,
                            onLabelsClick,
                            zValue3,
                            composer,
                            6,
                        )
                        composer.end(false)
                    }
                }
                composer.end(false)
            }
            composer.end(true)
            // Visible only for a non-empty note while enabled and the step is unchecked, which is
            // the opposite case from the inline timer text.
            val isVisible = note.length > 0 && zValue4 && !recipeStep.isChecked
            val key = HistoryContinuation.fadeIn(null, 0.0f, 3)
            val key2 = SpringThresholds.value
            val key3 = packInts(1, 1)
            // Both transitions use a spring of stiffness 400 with a 1 by 1 pixel visibility
            // threshold packed into a single value.
            val key4 = AnimationSpecs.spring(400.0f, PackedOffset(key3), 1)
            val recipeStepViewState = Alignments.bottom
            val recipeStepViewState2 = ApplianceRequest.enterOrigin
            // Vertical alignment mapped to the matching two-dimensional alignment
            val verticalAlignment =
                if (recipeStepViewState == Alignments.top) Alignments.topCenter else if (recipeStepViewState == recipeStepViewState) Alignments.bottomCenter else Alignments.center
            // The enter transition fades in and expands together from the enter origin, anchored
            // by the chosen alignment.
            val aVar4 = key.combine(
                HistoryContinuation.expand(
                    SlideLambda(2, recipeStepViewState2),
                    verticalAlignment,
                    key4,
                    true
                )
            )
            val key5 = HistoryContinuation.fadeOut(null, 0.0f, 3)
            val key6 = SpringThresholds.value
            val key7 = packInts(1, 1)
            val key8 = AnimationSpecs.spring(400.0f, PackedOffset(key7), 1)
            val recipeStepViewState3 = Alignments.bottom
            val recipeStepViewState4 = ApplianceRequest.exitOrigin
            // The second comparison checks the value against itself, so unless it is top this
            // always resolves to bottom-centre.
            val verticalAlignment2 =
                if (recipeStepViewState3 == Alignments.top) Alignments.topCenter else if (recipeStepViewState3 == recipeStepViewState3) Alignments.bottomCenter else Alignments.center
            // The exit transition mirrors the enter one, fading out and shrinking toward the exit
            // origin.
            val dVar4 = key5.combine(
                HistoryContinuation.shrink(
                    SlideLambda(4, recipeStepViewState4),
                    verticalAlignment2,
                    key8,
                    true
                )
            )
            androidx.compose.animation.a_2.d(
                isVisible,
                null,
                aVar4,
                dVar4,
                null,
                ComposableLambdas.composableLambda(-1273308701, StepContentLambda(18, recipeStep), composer),
                composer,
                1600518,
            )
            // Closes the outer column node opened at the start of the body.
            composer.end(true)
        }
    }
}
