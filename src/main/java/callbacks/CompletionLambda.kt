package callbacks

/** Merged completion callbacks that switch on [kind]; the kinds built (18: a removal's result) capture nothing and do nothing. */
class CompletionLambda(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
