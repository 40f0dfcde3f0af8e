package effects

/**
 * The merged click lambda class of this name ([EffectLambda] is the disposable
 * effect of that name). Kind 4 (a recipe step's ingredients header) hands the [second] value (the
 * step) to the [first] (the callback).
 */
class EffectLambda2(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> (first as (Any?) -> Unit).invoke(second)
            else -> (first as (Any?) -> Unit).invoke(second)
        }
    }
}
