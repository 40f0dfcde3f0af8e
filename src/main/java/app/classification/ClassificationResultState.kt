package app.classification

/** What the classifier made of an answer: the answer and whether the dishes type was picked. */
data class ClassificationResultState(val answer: Any?, val dishesTypeSelected: Boolean)
