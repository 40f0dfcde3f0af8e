package app.comments

import app.coldstorage.ProfileType
import app.coldstorage.ProgramEntry
import wheelpicker.WheelPickerData

/**
 * The fridge food program task editor's state, in the order its view model builds it: whether
 * the user owns a new task, loading, the appliance's name, the footnote, the task's title, the
 * chosen kind of duration and the program's entries with the one chosen, the day and hour
 * pickers, the duration's text, and whether saving is enabled, the task is liked and the comment
 * field is open.
 */
data class TaskEditState(
    val isOwner: Boolean,
    val isLoading: Boolean,
    val applianceName: String,
    val footnote: String,
    val taskTitle: String,
    val selectedFoodType: ProfileType,
    val foodPrograms: List<ProgramEntry>,
    val programEntry: ProgramEntry?,
    val days: WheelPickerData?,
    val hours: WheelPickerData?,
    val programDurationText: String,
    val isSaveButtonEnabled: Boolean,
    val isLikePressed: Boolean,
    val isCommentIconPressed: Boolean,
    /** The chosen duration as text (TaskEditViewModel.summary), after a day change. */
    val summary: String = "",
)
