package hd

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import recipe.MethodStep
import recipe.RecipeViewModel

/**
 * Actions of the recipe's method and attributes, by [kind]: 19 ticks a step off (then runs the
 * screen's step action), 20 starts a step's timer, 21 describes the attributes card (its title
 * and the attribute descriptions) to accessibility services.
 */
class RecipeStepActions private constructor(
    private val kind: Int,
    private val viewModel: RecipeViewModel?,
    private val onStepAction: (() -> Unit)?,
    private val step: MethodStep?,
    private val title: String?,
    private val descriptions: List<String>?,
) : Function1<Any?, Unit> {

    constructor(kind: Int, viewModel: RecipeViewModel, onStepAction: () -> Unit) :
        this(kind, viewModel, onStepAction, null, null, null)

    constructor(kind: Int, viewModel: RecipeViewModel, step: MethodStep) :
        this(kind, viewModel, null, step, null, null)

    constructor(kind: Int, title: String, descriptions: List<String>) :
        this(kind, null, null, null, title, descriptions)

    override fun invoke(argument: Any?) {
        when (kind) {
            19 -> {
                viewModel?.toggleStep((argument as Number).toInt())
                onStepAction?.invoke()
            }
            20 -> {
                val s = step ?: return
                viewModel?.startTimer(s.number, (argument as? Number)?.toInt() ?: s.timerSeconds ?: 0)
            }
            else -> (argument as SemanticsPropertyReceiver).contentDescription =
                (listOf(title.orEmpty()) + descriptions.orEmpty()).joinToString(", ")
        }
    }
}
