package app.selection

/** A question of the dish program assistant in the shape ActionLambda builds it: its [parameter], [options] and the answer [selected]. */
data class SelectParameterOption2(val parameter: Any?, val options: List<Any?>, val selected: Any?)

/** A given answer. */
typealias AnswerOption = SelectParameterOption2
