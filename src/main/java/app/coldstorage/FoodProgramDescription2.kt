package app.coldstorage

/**
 * The food program settings a task holds, in the shape the task editor reads them
 * (beside [FoodProgramDescription]): the duration set in seconds, the program's entry
 * chosen and how the duration was chosen.
 */
data class FoodProgramDescription2(
    val durationSeconds: Int,
    val programEntry: ProgramEntry?,
    val profileType: ProfileType?,
)
