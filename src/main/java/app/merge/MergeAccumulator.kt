package app.merge

/** One part that a [MergeAccumulator] takes in (app.checkout.di.CheckoutDefinitions folds over them). */
interface MergePart

/** What a fold over [MergePart]s carries: [merge] gives the accumulator with [part] taken in. */
interface MergeAccumulator {
    fun merge(part: MergePart): MergeAccumulator
}
