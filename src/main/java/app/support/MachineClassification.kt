package app.support

/** The responses of the dish program assistant, by question. */
class MachineClassification(val responses: Map<Any?, Any?>)

/** The marks a response can carry. */
object SelectOptionMarks {
    val Selected: Any = "Selected"
}

/** The responses of [answers]: each answered question marked Selected. */
fun getMachineClassificationResponses(answers: List<Any?>): MachineClassification =
    MachineClassification(
        answers.filterIsInstance<app.selection.SelectParameterOption2>()
            .filter { it.selected != null }
            .associate { it.parameter to SelectOptionMarks.Selected }
    )
