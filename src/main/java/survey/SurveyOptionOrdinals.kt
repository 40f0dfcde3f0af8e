package survey

/** The branch number of each [SurveyOption] (by ordinal): its position in the list, from 1. */
object SurveyOptionOrdinals {
    @JvmField
    val map: IntArray = IntArray(SurveyOption.entries.size) { it + 1 }
}
