/*
 * Shows a Material alert dialog whose title, message and buttons use the app's own text and button
 * components, and lays out its confirm and cancel buttons either side by side or stacked.
 * AppAlertDialog always uses the side-by-side row, placed below a spacer sized by
 * dialogButtonsTopSpacing. The file also holds standalone helpers. Two ByteBuffer extensions copy
 * or view a byte range without moving the source's position. A Gson parser builds a Datadog
 * Telemetry object, and two functions complete a Play services TaskCompletionSource from a Status.
 */
@file:JvmName("AlertDialog")
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import components.AppButton
import app.ui11.AppText
import androidx.compose.ui.draw.clip as withShape
import theme.AppTheme
import theme.AppTheme as Dimens
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.nio.ByteBuffer
import com.datadog.android.telemetry.model.TelemetryErrorEvent.Telemetry

/**
 * The dialog appears only while showAlert is true and never hides itself. The caller must set
 * showAlert to false in onDismissRequest or in the button callbacks, or a back press or outside
 * tap leaves it on screen. Both button labels are shown in upper case.
 */
@Composable
fun AppAlertDialog(
    showAlert: Boolean,
    title: String,
    message: String,
    importantNegativeButton: Boolean = false,
    negativeButtonLabel: String? = null,
    onClickNegativeAction: () -> Unit = {},
    positiveButtonLabel: String,
    onClickPositiveAction: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    destructivePositiveButton: Boolean = false
) {
    val buttonsTopSpacing = dialogButtonsTopSpacing()
    if (showAlert) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            buttons = {
                Column {
                    Spacer(Modifier.height(buttonsTopSpacing))
                    // isCompact is passed as false, but the row draws the same either way.
                    DialogActionsRow(
                        onClickNegativeAction = onClickNegativeAction,
                        negativeButtonLabel = negativeButtonLabel,
                        isCompact = false,
                        importantNegativeButton = importantNegativeButton,
                        onClickPositiveAction = onClickPositiveAction,
                        positiveButtonLabel = positiveButtonLabel,
                        destructivePositiveButton = destructivePositiveButton
                    )
                }
            },
            modifier = Modifier
                .testTag("AlertDialog")
                .fillMaxWidth(1f)
                .withShape(RoundedCornerShape(Dimens.corners.dialog)),
            title = { AppText(text = title) },
            text = { AppText(text = message) },
            backgroundColor = AppTheme.colors.dialogBackground
        )
    }
}

// isCompact is not used by the layout.
@Composable
fun DialogActionsRow(
    onClickNegativeAction: () -> Unit,
    negativeButtonLabel: String?,
    isCompact: Boolean,
    importantNegativeButton: Boolean,
    onClickPositiveAction: () -> Unit,
    positiveButtonLabel: String,
    destructivePositiveButton: Boolean
) {
    // Each button has weight 1 with fill = false, so it is sized to its content but limited to an
    // equal share of the width.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
    ) {
        // Without a negative label only the confirm button is drawn, but the gap before it is
        // still emitted.
        if (negativeButtonLabel != null) {
            AppButton(
                modifier = Modifier.weight(1f, fill = false),
                text = negativeButtonLabel.uppercase(),
                style = ButtonStyle.GHOST,
                size = ButtonSize.SMALL,
                destructive = false,
                important = importantNegativeButton,
                onClick = onClickNegativeAction
            )
        }
        SpacerGap(8)
        // The test tag, leading space included, matches the one in DialogActionsColumn, so UI
        // tests find the confirm button in either layout.
        AppButton(
            modifier = Modifier
                .weight(1f, fill = false)
                .testTag(" Alert dialog Confirm text button"),
            text = positiveButtonLabel.uppercase(),
            style = ButtonStyle.GHOST,
            size = ButtonSize.SMALL,
            destructive = destructivePositiveButton,
            onClick = onClickPositiveAction
        )
    }
}

// isCompact is not used by the layout.
@Composable
fun DialogActionsColumn(
    onClickNegativeAction: () -> Unit,
    negativeButtonLabel: String?,
    isCompact: Boolean,
    importantNegativeButton: Boolean,
    onClickPositiveAction: () -> Unit,
    positiveButtonLabel: String,
    destructivePositiveButton: Boolean
) {
    // Stacks the buttons right-aligned, with confirm on top and cancel below, which is the reverse
    // of the row's order.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.End
    ) {
        AppButton(
            modifier = Modifier
                .weight(1f, fill = false)
                .testTag(" Alert dialog Confirm text button"),
            text = positiveButtonLabel.uppercase(),
            style = ButtonStyle.GHOST,
            size = ButtonSize.SMALL,
            destructive = destructivePositiveButton,
            onClick = onClickPositiveAction
        )
        SpacerGap(8)
        if (negativeButtonLabel != null) {
            AppButton(
                modifier = Modifier.weight(1f, fill = false),
                text = negativeButtonLabel.uppercase(),
                style = ButtonStyle.GHOST,
                size = ButtonSize.SMALL,
                destructive = false,
                important = importantNegativeButton,
                onClick = onClickNegativeAction
            )
        }
    }
}

// Copies destination.remaining() bytes, starting at offset in this buffer, into destination.
fun ByteBuffer.copyTo(destination: ByteBuffer, offset: Int) {
    val size = destination.remaining()
    // Read-only buffers give no access to their backing array, so the direct copy is taken only
    // when both buffers are array-backed and writable. It reads from arrayOffset() + offset,
    // ignoring this buffer's position and leaving it unchanged.
    if (hasArray() && !isReadOnly && destination.hasArray() && !destination.isReadOnly) {
        val position = destination.position()
        System.arraycopy(
            array(), arrayOffset() + offset,
            destination.array(), destination.arrayOffset() + position,
            size
        )
        // arraycopy bypasses the buffer API, so the destination's position is advanced by hand to
        // match what put would do.
        destination.position(position + size)
        return
    }
    // Works on a duplicate so this buffer's position and limit stay as they were. With offset 3
    // and 5 bytes remaining in destination, the limit becomes 8 and the position 3, so bytes 3 to
    // 7 are copied.
    val source = duplicate()
    // The limit is set before the position because position(offset) throws if offset lies past the
    // current limit.
    source.limit(size + offset)
    source.position(offset)
    destination.put(source)
}

@Throws(JsonParseException::class)
fun parseTelemetry(jsonObject: JsonObject): Telemetry {
    try {
        // get returns null for a missing "message", so asString throws a NullPointerException,
        // which is wrapped below. A missing "error" just leaves error null.
        val message = jsonObject.get("message").asString
        val error = jsonObject.get("error")?.let { parseTelemetryError(it.asJsonObject) }
        return Telemetry(message = message, error = error)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Telemetry", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Telemetry", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Telemetry", e)
    }
}

/**
 * On success the task gets result, which may be null. On failure it fails with an exception built
 * from the status. setResult and setException throw if the task is already complete, so this call
 * must be the task's only completion.
 */
fun <T> setResultOrApiException(status: Status, result: T?, taskCompletionSource: TaskCompletionSource<T>) {
    if (status.isSuccess) {
        taskCompletionSource.setResult(result)
        return
    }
    taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status))
}

/**
 * The returned buffer shares content with this one and has capacity length, with its index 0 at
 * this buffer's byte offset. For offset 4 and length 10 it covers bytes 4 to 13. This buffer's
 * position and limit are not changed. offset must not exceed the current limit, and offset +
 * length must not exceed the capacity.
 */
fun ByteBuffer.sliceRange(offset: Int, length: Int): ByteBuffer {
    val range = duplicate()
    range.position(offset)
    range.limit(offset + length)
    return range.slice()
}

/**
 * Works like setResultOrApiException but uses the try variants. These return false and do nothing
 * when the task is already complete, so a late or repeated call is ignored.
 */
fun <T> trySetResultOrApiException(status: Status, result: T?, taskCompletionSource: TaskCompletionSource<T>) {
    if (status.isSuccess) {
        taskCompletionSource.trySetResult(result)
        return
    }
    taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(status))
}
