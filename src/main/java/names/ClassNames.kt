package names

import reflect.Classifier

/** The names of reflected classes. */
object ClassNames {
    /** The name of [classifier] (its descriptor name). */
    fun nameOf(classifier: Classifier): String = classifier.descriptorName
}
