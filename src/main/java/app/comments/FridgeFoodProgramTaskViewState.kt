/*
 * Holds the immutable screen state for a cold-storage food program task: the food type choices and
 * selection, day and hour pickers, display texts, and button and press flags.
 */
package app.comments

import app.coldstorage.ProfileType
import app.coldstorage.ProgramEntry
import app.ui10.ColdStorageSection
import wheelpicker.WheelPickerData

data class FridgeFoodProgramTaskViewState(
    override val progress: Boolean,
    override val isNewTask: Boolean,
    val applianceName: String,
    val infoMessage: String,
    val taskTitle: String,
    val inputMode: ProfileType,
    val foodTypes: List<ProgramEntry>,
    val selectedFoodType: ProgramEntry?,
    val days: WheelPickerData?,
    val hours: WheelPickerData?,
    val programDurationText: String,
    val isLikePressed: Boolean,
    val isCommentIconPressed: Boolean,
    val isSaveButtonEnabled: Boolean
) : ColdStorageSection()
