@file:JvmName("ShapeDebugScreens")

package app.screens2

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import diagnostics.DiagnosticLogger
import ktorbuffer.copyTo
import ktorbuffer.Buffer
import ktorbuffer.ChunkBuffer
import logging.LogAudience
import logging.LogLevel as LogLevel2
import app.ui5.FullPanel
import panelentry.PanelEntry
import shapedebug.ShapeDebugHeader
import shapedebug.ShapeDebugItem
import shapedebug.ShapeDebugItemComparator
import shapedebug.ShapeDebugItemList
import topbar.TopBarType
import java.io.File
import java.nio.charset.Charset

@Composable
fun shapeUiDebugContent(
    navController: NavController,
    host: SnackbarHostState,
    onBackClick: () -> Unit
) {
    // The comparator fixes display order, so the order written here does not matter; new entries
    // can go anywhere in the list.
    val debugItems = listOf(
        ShapeDebugItem("ShapeAllIcons", "ShapeUIAllIconsDebug"),
        ShapeDebugItem("ShapeButton", "ShapeUIButtonDebug"),
        ShapeDebugItem("ShapeSpinner", "ShapeUISpinnerDebug"),
        ShapeDebugItem("ShapeBadge", "ShapeUIBadgeDebug"),
        ShapeDebugItem("ShapeSwitch", "ShapeUISwitchDebug"),
        ShapeDebugItem("ShapeCheckbox + Group", "ShapeUICheckboxDebug"),
        ShapeDebugItem("ShapeSliderControl", "ShapeUISliderControlDebug"),
        ShapeDebugItem("ShapeChips", "ShapeUIChipsDebug"),
        ShapeDebugItem("ShapeSegmentedControl", "ShapeUISegmentedControlDebug"),
        ShapeDebugItem("ShapeDayPicker", "ShapeUIDayPickerDebug"),
        ShapeDebugItem("ShapeCard", "ShapeUICardDebug"),
        ShapeDebugItem("ShapeListItem", "ShapeUIListItemDebug"),
        ShapeDebugItem("ShapeHeadlineSection", "shapeHeadlineSectionDebug"),
        ShapeDebugItem("ShapeDivider", "ShapeUIDividerDebug"),
        ShapeDebugItem("ShapeTextFormat", "ShapeUITextFormatDebug"),
        ShapeDebugItem("ShapeViewContainer", "ShapeUIViewContainerDebug")
    ).sortedWith(ShapeDebugItemComparator())

    FullPanel(
        title = "ShapeUI components",
        onBackClick = PanelEntry(onClick = { onBackClick() }),
        snackbarHost = { SnackbarHost(host) },
        appBarType = TopBarType.INLINE,
        dataContentAlignment = { ShapeDebugHeader() },
        content = { ShapeDebugItemList(debugItems, navController) }
    )
}

/**
 * Inlined so the require check and its lazy message add no call frame.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun requirePositiveSizeAndStep(size: Int, step: Int) {
    // The message is built only on failure, so the string work costs nothing when both values are
    // positive.
    require(size > 0 && step > 0) {
        when {
            // Equal values yield the single-value message, e.g. size 0 and step 0 give "size 0
            // must be greater than zero.", while size 0 and step 3 name both.
            size != step -> "Both size $size and step $step must be greater than zero."
            else -> "size $size must be greater than zero."
        }
    }
}

/**
 * Determines whether the application can read the receiver file.
 *
 * @return `true` if the application can read the file, `false` otherwise or if an exception occurs.
 */
fun File.canReadSafely() = runFileActionSafely(this, false) { it.canRead() }

/**
 * Determines whether the receiver file is a directory.
 *
 * @return `true` if the file is a directory, `false` otherwise or if an exception occurs.
 */
fun File.isDirectorySafely() = runFileActionSafely(this, false) { it.isDirectory }

/**
 * Determines whether the receiver file or directory exists.
 *
 * @return `true` if the file or directory exists, `false` otherwise or if an exception occurs.
 */
fun File.existsSafely() = runFileActionSafely(this, false) { it.exists() }

/**
 * Retrieves the length of the receiver file safely, handling any exceptions during the operation.
 *
 * @return The length of the file in bytes. Returns 0 if an exception occurs.
 */
fun File.lengthSafely() = runFileActionSafely(this, 0L) { it.length() }

/**
 * Determines whether the specified file or directory is executable.
 *
 * @return `true` if the file can be executed, `false` otherwise or if an exception occurs.
 */
fun File.isExecutableSafely() = runFileActionSafely(this, false) { it.canExecute() }

/**
 * Reads the contents of the receiver file safely, handling various exceptions that may occur during the operation.
 *
 * @param charset The charset used to decode the file content.
 * @return The text content of the file as a string, or `null` if the file cannot be read or an exception occurs.
 */
fun File.readTextSafely(charset: Charset = Charsets.UTF_8): String? = if (existsSafely() && canReadSafely()) {
    // Existence and readability are checked first, but the file can still change before reading,
    // so the read itself is guarded too.
    runFileActionSafely(this, null) { it.readText(charset) }
} else {
    null
}

/**
 * Executes file operation functions safely, ensuring error handling and fallback values.
 *
 * @param file The file to perform the action on.
 * @param fallbackValue The default value to return in case of an exception.
 * @param action The file operation to execute.
 * @return The result of the file operation or the fallback value in case of an error.
 */
fun <T> runFileActionSafely(file: File, fallbackValue: T, action: (File) -> T): T = try {
    // Any Exception returns the fallback, so a zero or false result cannot tell a real answer from
    // a failure; only the log shows which.
    action(file)
} catch (e: SecurityException) {
    // SecurityException is caught before the general Exception branch so it gets its own log
    // message.
    DiagnosticLogger.shared.log(LogLevel2.ERROR, listOf(LogAudience.MAINTAINER, LogAudience.TELEMETRY), "Security exception was thrown for file ${file.path}", e)
    fallbackValue
} catch (e: Exception) {
    DiagnosticLogger.shared.log(LogLevel2.ERROR, listOf(LogAudience.MAINTAINER, LogAudience.TELEMETRY), "Unexpected exception was thrown for file ${file.path}", e)
    fallbackValue
}

/**
 * Appends a portion or the entire byte content of the source buffer to the target buffer.
 * The method ensures that sufficient free space is available in the target buffer before
 * appending. If the data would overrun the current limit of the target buffer, the limit
 * is moved to the capacity of the buffer.
 *
 * @param source The source buffer from which data will be read and appended to the target buffer.
 * @param maxSize The maximum size of data (in bytes) to read from the source buffer.
 * @return The number of bytes that were appended from the source buffer to the target buffer.
 * @throws IllegalArgumentException If the target buffer does not have sufficient free space to
 *         accommodate the requested data.
 */
fun Buffer.appendBuffer(source: ChunkBuffer, maxSize: Int): Int {
    // Unread bytes in the source, capped by maxSize; e.g. read 10, write 50, maxSize 100 gives
    // count 40.
    val count = minOf(source.writePosition - source.readPosition, maxSize)
    // Only when the space before the limit is not larger than count is the area past the limit
    // considered.
    if (writeRemaining <= count) {
        // Space before the limit plus the gap from limit to capacity; e.g. capacity 64, limit 56,
        // writeRemaining 4 gives 12.
        val freeSpaceAtEnd = capacity - limit + writeRemaining
        if (freeSpaceAtEnd < count) { // not enough free space at the end of the buffer
            throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
        }
        // When the write end would pass the limit, the limit is raised to capacity so
        // commitWritten accepts the bytes.
        if (writePosition + count - limit > 0) { // the data overruns the limit: release the end gap
            limit = capacity
        }
    }
    // The copy happens before the source is discarded, since discarding moves readPosition used as
    // the copy offset.
    source.memory.copyTo(memory, source.readPosition, count, writePosition)
    source.discardExact(count)
    // Moves writePosition past the copied bytes; count may be 0 when the source is empty, making
    // this a no-op append.
    commitWritten(count)
    return count
}
