package app.screens2

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection

// The text selection types that ConsentScreens.kt's selection helpers (selectionWithBoundaries,
// updatedAnchor, boundaryAnchor, anchorWithOffset) work on. compose-foundation keeps its own
// copies internal or private to its file, so the project's copies stand here, with the same
// members and behaviour.

/** How a selection's start handle lies against its end handle. */
enum class CrossStatus {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED,
}

/** A selection from [start] to [end]; [handlesCrossed] when the start handle lies after the end. */
data class Selection(
    val start: AnchorInfo,
    val end: AnchorInfo,
    val handlesCrossed: Boolean = false,
) {
    /** One end of a selection: its [offset] in the selectable [selectableId], read in [direction]. */
    data class AnchorInfo(
        val direction: ResolvedTextDirection,
        val offset: Int,
        val selectableId: Long,
    )

    fun toTextRange(): TextRange = TextRange(start.offset, end.offset)
}

/**
 * One selectable text's part in a selection gesture: the raw handle offsets (the previous one -1
 * before any drag) over its [textLayoutResult].
 */
class SelectableInfo(
    val selectableId: Long,
    val slot: Int,
    val rawStartHandleOffset: Int,
    val rawEndHandleOffset: Int,
    val rawPreviousHandleOffset: Int,
    val textLayoutResult: TextLayoutResult,
) {
    val inputText: String get() = textLayoutResult.layoutInput.text.text

    val textLength: Int get() = inputText.length

    val rawCrossStatus: CrossStatus
        get() = when {
            rawStartHandleOffset < rawEndHandleOffset -> CrossStatus.NOT_CROSSED
            rawStartHandleOffset > rawEndHandleOffset -> CrossStatus.CROSSED
            else -> CrossStatus.COLLAPSED
        }

    /** The anchor at [offset], with the bidi direction of the text there. */
    fun anchorForOffset(offset: Int): Selection.AnchorInfo =
        Selection.AnchorInfo(textLayoutResult.getBidiRunDirection(offset), offset, selectableId)
}

/** A selection gesture over a single selectable ([info]), moving the start handle when [isStartHandle]. */
class SingleSelectionLayout(
    val isStartHandle: Boolean,
    val info: SelectableInfo,
    val previousSelection: Selection? = null,
) {
    val crossStatus: CrossStatus get() = info.rawCrossStatus
}

/** The text range (a word, a paragraph ...) around an offset of a selectable. */
fun interface BoundaryFunction {
    fun getBoundary(offset: Int, info: SelectableInfo): TextRange
}

/**
 * The anchor of the moving handle snapped to the word at [currentOffset], kept on [currentLine]
 * where the word runs over several lines; where one edge of the word is the other handle's
 * [otherOffset], the other edge is taken, so the selection never collapses.
 */
fun snappedAnchor(
    info: SelectableInfo,
    currentOffset: Int,
    otherOffset: Int,
    layout: SingleSelectionLayout,
    currentLine: Lazy<Int>,
): Selection.AnchorInfo {
    val textLayout = info.textLayoutResult
    val line = currentLine.value
    val wordBoundary = textLayout.getWordBoundary(currentOffset)
    val lastLine = textLayout.lineCount - 1
    val start = if (textLayout.getLineForOffset(wordBoundary.start) == line) {
        wordBoundary.start
    } else {
        textLayout.getLineStart(line.coerceAtMost(lastLine))
    }
    val end = if (textLayout.getLineForOffset(wordBoundary.end) == line) {
        wordBoundary.end
    } else {
        textLayout.getLineEnd(line.coerceAtMost(lastLine))
    }
    if (start == otherOffset) return info.anchorForOffset(end)
    if (end == otherOffset) return info.anchorForOffset(start)
    val crossed = layout.crossStatus == CrossStatus.CROSSED
    return info.anchorForOffset(if (layout.isStartHandle xor crossed) start else end)
}
