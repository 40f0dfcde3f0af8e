package ui.view

import android.view.View
import app.format.DateFormatter
import app.ui.item.ItemView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Shows or hides the item's progress while its image is saved; the save button waits meanwhile. */
fun ItemView.updateProgressLoading(isLoading: Boolean) {
    binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    binding.saveButton.isEnabled = !isLoading
}

/** [calendar]'s date and time as a stamp for file names (no separators that a path forbids). */
fun DateFormatter.Companion.format(calendar: Calendar): String =
    SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(calendar.time)
