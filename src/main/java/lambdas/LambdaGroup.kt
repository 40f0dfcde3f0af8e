package lambdas

import restoredefaults.RestoreDefaultsViewState

/**
 * The lambdas of the restore-defaults screen, one per [kind] (the compiled lambdas it stands for
 * were merged into one class; the type arguments are what each caller takes it as):
 * 4 - what an error in the appliance flow does: nothing, the screen keeps its state;
 * 5 - the state while a restore runs (app/dispatch4/SwitchThunk kind 21): the button shows its progress;
 * 6 - the state after a failed restore: the button stops its progress;
 * 7 - the state after a successful restore: the same.
 */
class LambdaGroup<P, R>(private val kind: Int) : (P) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: P): R = when (kind) {
        4 -> Unit as R
        5 -> (value as RestoreDefaultsViewState).copy(saveButtonProgress = true) as R
        6, 7 -> (value as RestoreDefaultsViewState).copy(saveButtonProgress = false) as R
        else -> throw IllegalArgumentException("No lambda $kind")
    }
}
