package stepcontent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.appliance24.RecipeStepViewState
import app.ui11.ProgramStepCalls

/**
 * The merged animated content class of the recipe step screens: [kind] 18 shows the image of the
 * [step] (its timer picture) at full width.
 */
class StepContentLambda(private val kind: Int, private val step: Any?) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (kind) {
            18 -> ProgramStepCalls.TimerText((step as RecipeStepViewState).stepImage, false, composer, 0)
            else -> ProgramStepCalls.TimerText((step as RecipeStepViewState).stepImage, false, composer, 0)
        }
    }
}
