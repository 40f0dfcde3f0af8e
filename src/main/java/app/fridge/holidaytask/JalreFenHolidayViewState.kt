/*
 * Holds an immutable snapshot of the holiday task screen, which the view model replaces with
 * copies; progress, isNewTask and isDeleteButtonEnabled override members of ColdStorageSection.
 */
package app.fridge.holidaytask

import app.di.lambdas.DateTimePickerData
import app.ui10.ColdStorageSection

internal data class JalreFenHolidayViewState(
    override val progress: Boolean,
    val deleteButtonProgress: Boolean,
    override val isNewTask: Boolean,
    override val isDeleteButtonEnabled: Boolean,
    val topBarTitle: String,
    val applianceName: String,
    val infoMessage: String,
    val taskTitle: String,
    val isSaveButtonEnabled: Boolean,
    val selectedDateTimeData: DateTimePickerData,
) : ColdStorageSection()
