/*
 * Draws one recipe step as a column holding a row of step content, with an animated note block
 * under the row. The row shows a checkable title and a description. After them it shows either a
 * header image, when isSaveEnabled holds true, or, as the step data allows, the ingredients
 * header, an inline timer note, instructions and either a remaining-time display or a start
 * button. Nodes, measure policies and modifiers are set up by hand through the Composer, so every
 * start call must meet its matching end in the same order. The enabled flag decides whether the
 * note appears inline in the row or in the animated block below.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.recipedetails

import adapters.ComposeBridge
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntSize
import animspecs.SpringThresholds
import app.settings.actions.SettingChangeHandler
import effects.EffectLambda2 as EffectLambda
import app.connectivity2.LabelResolver
import app.appliance24.RecipeStepViewState
import slides.SlideLambda
import stepcontent.StepContentLambda
import app.ui11.ProgramStepCalls as ProgramStepComponents
import transitions.ApplianceRequest

/**
 * Composable written as a function object, where the Int is the changed-flags mask; isSaveEnabled
 * must hold a Boolean, since its value is cast on every read.
 */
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
    val isSaveEnabled: MutableState<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (i and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The outer column fills the width and animates its size changes with 40 ms tweens.
            val modifierEc =
                Modifier.fillMaxWidth(1.0f).animateContentSize(tween(40))
            val measureColumn =
                ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // The key hash and composition locals are read before the node starts, so they
            // describe this call site's position.
            val currentCompositeKeyHashCode = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifierE =
                composer.materialize(modifierEc)
            val factory = ComposeUiNode.Constructor
            // Creates the layout node on first composition and reuses the existing one on
            // recomposition; the matching endNode is the last call in this branch.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater applies these setters only on insert or when the value differs from the last
            // one applied.
            Updater<ComposeUiNode>(composer).set(measureColumn, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered, so its setter runs only on insert or when this
            // position's hash changes.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHashCode) {
                composer.updateRememberedValue(currentCompositeKeyHashCode)
                composer.apply(currentCompositeKeyHashCode, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifierE, ComposeUiNode.SetModifier)
            // The inner row takes the column's leftover height through weight 1 with fill, and
            // animates its own size with the default spec.
            val modifierA =
                with(ColumnScopeInstance) { Modifier.weight(1.0f, true) }.animateContentSize()
            val rowMeasurePolicy =
                ComposeBridge.rowMeasurePolicy(
                    Arrangement.Start,
                    Alignment.Top,
                    composer,
                    0,
                )
            val currentCompositeKeyHashCode2 = composer.compoundKeyHash
            val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
            val modifierE2 =
                composer.materialize(modifierA)
            // The second node sits inside the column and is opened the same way; it is closed by
            // the endNode that follows the step branches.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHashCode2) {
                composer.updateRememberedValue(currentCompositeKeyHashCode2)
                composer.apply(currentCompositeKeyHashCode2, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifierE2, ComposeUiNode.SetModifier)
            val recipeStep = content
            val stepImageData = recipeStep.title
            // Reading isSaveEnabled.value during composition subscribes this composition to its
            // changes; a non-Boolean value throws on the cast.
            val stepImageUrl = isSaveEnabled.value as Boolean
            // The check-change handler is remembered and rebuilt only when onTankChanged changes
            // or nothing is stored yet, so a new isSaveEnabled object alone does not rebuild it.
            composer.startReplaceGroup(957752245)
            val obj1 = onTankChanged
            val affected = composer.changed(obj1)
            var objectVal = composer.rememberedValue()
            if (affected || objectVal == Composer.Empty) {
                objectVal = SettingChangeHandler(obj1, isSaveEnabled, 13)
                composer.updateRememberedValue(objectVal)
            }
            val onCheckedChange = objectVal as (Any?) -> Unit
            composer.endReplaceGroup()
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
            // Each branch sits in its own replace group with a distinct key, so switching branches
            // replaces their slots instead of mixing them.
            if (value2) {
                composer.startReplaceGroup(-374241760)
                // When the flag is true, only the header image follows, and the ingredients, note,
                // instructions and buttons are left out.
                ProgramStepComponents.StepHeaderImage(6, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-374155394)
                composer.startReplaceGroup(957761831)
                val stepImageUrl2 = recipeStep.stepImageUrl
                val labels = tankLabels
                // The ingredients header appears only for a non-empty stepImageUrl; its click
                // handler is rebuilt when onSave changes or recipeStep is a different instance.
                if (!stepImageUrl2.isEmpty()) {
                    composer.startReplaceGroup(957764971)
                    val saveAction = onSave
                    val affected2 = composer.changed(saveAction) or composer.changedInstance(recipeStep)
                    var objectVal2 = composer.rememberedValue()
                    if (affected2 || objectVal2 == Composer.Empty) {
                        objectVal2 = EffectLambda(4, saveAction, recipeStep)
                        composer.updateRememberedValue(objectVal2)
                    }
                    val onClick = objectVal2 as () -> Unit
                    composer.endReplaceGroup()
                    ProgramStepComponents.IngredientsHeader(
                        0,
                        onClick,
                        labels,
                        composer,
                    )
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(957767507)
                // The note is shown inline only when enabled is false; for example, a non-empty
                // note with enabled false appears here, while enabled true moves it to the
                // animated block below.
                if (note.length > 0 && !zValue4) {
                    ProgramStepComponents.TimerText(note, false, composer, 48)
                }
                composer.endReplaceGroup()
                val langDetectionResults = recipeStep.settings
                // Empty settings hide the instructions and also the remaining-time and
                // start-button area nested inside this check.
                if (!langDetectionResults.isEmpty()) {
                    val zValue3 = showDivider
                    ProgramStepComponents.StepInstructions(
                        zValue3,
                        langDetectionResults,
                        labels,
                        composer,
                        0,
                    )
                    // The remaining-time display replaces the start button only when the program
                    // start was triggered and isSaving is true; any other combination shows the
                    // button.
                    if (recipeStep.isStartProgramTriggered && isSaving) {
                        composer.startReplaceGroup(-373695943)
                        ProgramStepComponents.RemainingTimeDisplay(
                            0,
                            labels,
                            title,
                            composer,
                        )
                        composer.endReplaceGroup()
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
                        composer.endReplaceGroup()
                    }
                }
                composer.endReplaceGroup()
            }
            // Closes the row, so the animated block below is a sibling of the row inside the
            // column.
            composer.endNode()
            // Visible only with a non-empty note, enabled true and the step not checked; e.g. note
            // "5 min", enabled true and isChecked false give true, while isChecked true hides it.
            val isVisible = note.length > 0 && zValue4 && !recipeStep.isChecked
            val key = fadeIn()
            val key2 = SpringThresholds.value
            val key3 = IntSize(1, 1)
            // Spring at stiffness 400 that treats sizes within 1 pixel in each dimension as
            // settled.
            val key4 = spring(stiffness = 400.0f, visibilityThreshold = key3)
            val recipeStepViewState = Alignment.Bottom
            val recipeStepViewState2 = ApplianceRequest.enterOrigin
            // Vertical alignment mapped to the matching two-dimensional alignment
            val verticalAlignment =
                if (recipeStepViewState == Alignment.Top) Alignment.TopCenter else if (recipeStepViewState == recipeStepViewState) Alignment.BottomCenter else Alignment.Center
            // Enter transition: fade in combined with expanding from bottom centre with clipping,
            // the starting size given by the SlideLambda built on enterOrigin.
            val aVar4 = key.plus(
                expandIn(
                    key4,
                    verticalAlignment,
                    true,
                    SlideLambda(2, recipeStepViewState2) as (IntSize) -> IntSize
                )
            )
            val key5 = fadeOut()
            val key6 = SpringThresholds.value
            val key7 = IntSize(1, 1)
            val key8 = spring(stiffness = 400.0f, visibilityThreshold = key7)
            val recipeStepViewState3 = Alignment.Bottom
            val recipeStepViewState4 = ApplianceRequest.exitOrigin
            // With Alignment.Bottom the condition resolves to BottomCenter, so the exit shrinks
            // toward the bottom centre.
            val verticalAlignment2 =
                if (recipeStepViewState3 == Alignment.Top) Alignment.TopCenter else if (recipeStepViewState3 == recipeStepViewState3) Alignment.BottomCenter else Alignment.Center
            // Exit mirrors enter: fade out plus shrinking with clipping, the target size coming
            // from the SlideLambda built on exitOrigin.
            val dVar4 = key5.plus(
                shrinkOut(
                    key8,
                    verticalAlignment2,
                    true,
                    SlideLambda(4, recipeStepViewState4) as (IntSize) -> IntSize
                )
            )
            // isVisible switches between the two transitions; the content lambda, created through
            // composableLambda, draws recipeStep through StepContentLambda.
            androidx.compose.animation.a_2.d(
                isVisible,
                null,
                aVar4,
                dVar4,
                null,
                composableLambda(composer, -1273308701, true, StepContentLambda(18, recipeStep)),
                composer,
                1600518,
            )
            // Closes the outer column node opened first; without it the composer's node stack
            // would be left unbalanced.
            composer.endNode()
        }
    }
}
