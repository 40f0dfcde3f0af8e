/*
 * Builds Compose pieces for a section screen and also holds charset helpers that turn chunked byte
 * input into a string and a character range into a byte string. The section view shows a title, a
 * description, two cards and an optional item bar. The other composables are a wheel selector, a
 * linked two-column selector and a save dialog built from repository sections. Composable state
 * lives in remember slots and is handed to handler objects, which write back into it. Decoding
 * reads through ChunkOps cursors, asking for more bytes when a sequence is cut at a chunk edge,
 * then flushes the decoder at end of input. Encoding writes characters first and then loops the
 * encoder's completion until it reports done.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.care.cycle.ComposeContentLambda2 as ComposeContentLambda
import app.galbevel.LinkServicesAction
import app.onboarding.ScreenState
import buttons.BarStyle
import buttons.ButtonBarSection as ButtonBar
import cards.CardStyle as ButtonParams
import cardactions.SectionButtonData
import cards.EmptyCardData
import charsets.CharBufferEmpty
import chunks.ChunkCursor
import chunks.ChunkOps
import app.ui.components2.ButtonData2 as ButtonData
import content.EntriesContent
import dialog.DialogButton
import editor.EditorViewModel
import entries.ActionEntry
import events.LambdaWrapper
import app.screens2.SectionCardCalls as CleaningComposeKt
import app.screens2.SectionLayoutCalls as MapScreens
import caldatia.SelectionMapper
import caldatia.dpToPx
import localization.Localizer
import matchers.CategoryMatcher
import observers.StateObservers
import options.OptionSelectHandler
import packets.ByteString
import packets.ByteStringBuilder
import packets.ByteStringSource
import picker.PickerColumn
import app.screens2.SectionWheelCalls as WheelPickerKt
import presentation.EditableEntry
import presentation.LinkedSelectorModel
import presentation.SectionEntry
import presentation.SelectorModel
import routes.NavigateBackAction
import saving.SaveAction
import sections.SectionData
import selection.CategorySelectHandler
import selection.InitialEntryEffect
import strings.StringKeys
import theme.AppTheme
import widgets.PickerRows
import widgets.TextComposables
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.nio.charset.CoderResult
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min
import app.ui10.DividerKt

import androidx.navigation.NavController
object SectionRenderer {

    @Composable
    fun renderSection(section: SectionData, viewModel: LinkServicesAction) {
        // The details are emitted before the item list, so they come first in whatever layout the
        // caller provides.
        renderDetails(section, viewModel)
        renderContentList(section, viewModel)
    }

    @Composable
    fun renderHeader(viewModel: LinkServicesAction) {
        // collectAsState subscribes this composable to screenState, so each new state value
        // triggers recomposition.
        val state  = viewModel.screenState.collectAsState()
        val screenState: ScreenState = state.value
        // Keyed on viewModel, so a new wrapper is made only when a different view model is passed
        // in.
        val lambdaWrapper = remember(viewModel) { LambdaWrapper(4, viewModel) }
        EventHandlers.Collect(lambdaWrapper)
        // The layout gets the state value and the details taken from that same state read, so they
        // cannot disagree within one composition.
        MapScreens.ScreenLayout(state.value, viewModel, ComposeContentLambda(12, screenState.details, viewModel))
    }

    @Composable
    fun renderSelector(presentable: SelectorModel, onValueSelect: (String) -> Unit) {
        val options = presentable.options
        // This remember has no keys, so the first selection is computed once and a later
        // presentable does not reset it. A negative index falls back to 0, and getOrNull yields
        // null for empty options. For example, an index of -1 with options a and b selects a.
        val selected = remember {
            val index = presentable.selectedIndex()
            mutableStateOf(options.getOrNull(if (index < 0) 0 else index))
        }
        val value = selected.value
        val color = AppTheme.colors.primary()

        WheelPickerKt.wheelPicker(
            onScrollFinished = remember(onValueSelect) {
                { _: Int, s: String -> selected.value = s; onValueSelect(s) }
            },
            modifier = Modifier.fillMaxWidth(1.0f),
            items = options,
            selectedValue = value,
            label = presentable.label,
            colorThemeAtAngelValue = color
        )
    }

    @Composable
    fun renderContentList(section: SectionData, viewModel: LinkServicesAction) {
        // With no items, nothing is emitted: no title, no divider and no bar.
        if (section.items.isEmpty()) return

        TextComposables.SectionTitle(text = section.itemsTitle)
        DividerKt.Divider(AppTheme.spacing.sectionGap())
        ButtonBar.Bar(
            params = ButtonParams(BarStyle.Standard),
            tileContent = ComposeContentLambda(13, section, viewModel)
        )
    }

    @Composable
    fun renderSaveDialog(viewModel: EditorViewModel, navController: NavController) {
        // Reading state.value below subscribes this dialog to view model changes.
        val state = StateObservers.observe(viewModel)
        val selection = state.value.selection
        val device = state.value.device
        // Nothing is shown until both device and config are non-null.
        if (device != null) {
            val config = state.value.config
            if (config != null) {
                val sections = device.repository().sectionsFor(selection.id, device.model(), config)
                val firstSection = sections.firstOrNull()
                // With no sections, the title and message fall back to empty strings.
                val texts = if (firstSection != null) {
                    Pair(firstSection.title, firstSection.message)
                } else {
                    Pair("", "")
                }
                val title = texts.first
                val message = texts.second
                // The selected entry index survives recomposition, starts at 0 and is shared with
                // InitialEntryEffect and the dialog content.
                val selectedIndex = remember { mutableIntStateOf(0) }
                // Entries from every section are flattened in section order, so the dialog lists
                // them as one sequence.
                val entries = ArrayList<SectionEntry>()
                for (section in sections) {
                    entries.addAll(section.entries)
                }
                val firstEntry = entries.firstOrNull()
                // The effect object is rebuilt only when the first entry changes. Because it is
                // also a LaunchedEffect key, the effect relaunches in that case.
                val initialEffect = remember(firstEntry) { InitialEntryEffect(firstEntry, selectedIndex) }
                LaunchedEffect(true, initialEffect)
                val saveText = remember { mutableStateOf(Localizer.text(StringKeys.key("Save_Button"))) }
                // an action entry brings its own label for the save button
                if (firstEntry is ActionEntry) {
                    saveText.value = firstEntry.buttonText()
                }
                val value = saveText.value
                // Only entries that are EditableEntry are handed to SaveAction; other entries are
                // shown but not passed to it.
                val editableEntries = ArrayList<EditableEntry>()
                for (entry in entries) {
                    val editable = entry as? EditableEntry
                    if (editable != null) {
                        editableEntries.add(editable)
                    }
                }
                // Reading intValue subscribes to the selection, and the index is a remember key
                // for onSave, so a new selection builds a new SaveAction.
                val index = selectedIndex.intValue
                val color = AppTheme.colors.primary()
                // remember compares its keys with equals, and ArrayList equality goes element by
                // element. A fresh list holding the same entries therefore keeps the same
                // SaveAction.
                val onSave = remember(editableEntries, viewModel, index, navController) {
                    SaveAction(editableEntries, navController, viewModel, index)
                }
                val buttons = arrayOf(DialogButton(value, color, onSave))
                val onDismiss = remember(navController) { NavigateBackAction(navController, 2) }
                SectionDialogs.Dialog(
                    true,
                    title,
                    message,
                    *buttons,
                    onDismiss = onDismiss,
                    content = EntriesContent(26, entries, selectedIndex)
                )
            }
        }
    }

    @Composable
    fun renderDualSelector(
        modifier: Modifier = Modifier,
        presentable: LinkedSelectorModel,
        onValueSelect: (String) -> Unit
    ) {
        // These states are seeded once from presentable and stay unkeyed; afterwards the select
        // handlers are the ones that write them.
        val category = remember { mutableStateOf(presentable.category) }
        val option = remember { mutableStateOf(presentable.option) }
        val values = remember { mutableStateOf(presentable.valuesFor(category.value)) }
        val categories = presentable.categories
        val categoryOptions = remember {
            // The options list for the current category is found by matching categories against
            // the category state.
            mutableStateOf(SelectionMapper.optionsFor(categories, CategoryMatcher(29, category)))
        }
        val selectedIndex = remember { mutableIntStateOf(presentable.selectedIndex) }
        val categoryName = category.value.name
        val labels = presentable.source.labels()
        // The names follow the iteration order of the categories map and are sized to it up front.
        val categoryNames = ArrayList<String>(categories.size)
        for (entry in categories.entries) {
            categoryNames.add(entry.key.name)
        }
        // The handler receives every shared state it may update when a category is picked. It is
        // rebuilt only if presentable or onValueSelect changes.
        val onCategorySelect = remember(presentable, onValueSelect) {
            CategorySelectHandler(presentable, onValueSelect, category, values, categoryOptions, selectedIndex, option)
        }
        val categoryColumn = PickerColumn(categoryName, labels, categoryNames, onCategorySelect)
        val optionName = option.value.label
        val optionValues = values.value
        // A null options list is shown as an empty column rather than skipped.
        val optionKeys = categoryOptions.value ?: emptyList()
        val onOptionSelect = remember(presentable, onValueSelect) {
            OptionSelectHandler(presentable, onValueSelect, selectedIndex, category, option)
        }
        PickerRows.DoublePicker(
            modifier,
            categoryColumn,
            PickerColumn(optionName, optionValues, optionKeys, onOptionSelect)
        )
    }

    @Composable
    fun renderDetails(section: SectionData, viewModel: LinkServicesAction) {
        // Title, divider, description and divider come first, then the two cards, each followed by
        // a section gap.
        TextComposables.SectionTitle(text = section.title)
        DividerKt.Divider(AppTheme.spacing.sectionGap())
        val textColor = AppTheme.colors.secondaryText()
        Text(
            text = section.description,
            color = textColor,
            style = AppTheme.typography.body()
        )
        DividerKt.Divider(AppTheme.spacing.textGap())
        // Declared var because it is reused below for the secondary card's background.
        var valueOf1 = dpToPx(section.primaryCardBackground)
        // toInt truncates the corner size toward zero, so 12.7 becomes 12.
        val i = AppTheme.spacing.cardCorner().toInt()
        val integer = dpToPx(section.primaryCardIcon)
        // Keyed on viewModel, so the click data persists across recompositions.
        val b = remember(viewModel) { ButtonData(16, viewModel) }
        CleaningComposeKt.AddFeedbackCard(
            data = EmptyCardData(
                title = section.primaryCardTitle,
                subtitle = section.primaryCardSubtitle,
                icon = integer,
                action = section.primaryCardAction,
                showAction = true,
                background = valueOf1,
                cornerRadius = i,
                image = section.primaryCardImage,
                onClick = b,
                trailing = null
            )
        )
        DividerKt.Divider(AppTheme.spacing.sectionGap())
        // The primary card has already captured its background, so reassigning here affects only
        // the secondary card.
        valueOf1 = dpToPx(section.secondaryCardBackground)
        val i2 = AppTheme.spacing.cardCorner().toInt()
        val integer2 = valueOf1
        // Keyed on both viewModel and section, so the click data changes when either one changes.
        val b2 = remember(viewModel, section) { SectionButtonData(9, viewModel, section) }
        CleaningComposeKt.AddFeedbackCard(
            data = EmptyCardData(
                title = section.secondaryCardTitle,
                subtitle = section.secondaryCardSubtitle,
                icon = null,
                action = section.secondaryCardAction,
                showAction = true,
                background = integer2,
                cornerRadius = i2,
                image = section.secondaryCardImage,
                onClick = b2,
                trailing = null
            )
        )
        DividerKt.Divider(AppTheme.spacing.sectionGap())
    }

    // Decodes at most maxChars characters from the input, chunk by chunk.
    fun decodeToString(decoder: CharsetDecoder, input: ByteStringSource, maxChars: Int) : String {
        // The StringBuilder is sized from the remaining byte count, capped at maxChars. A
        // non-ByteString source gets at least 16. For example, maxChars 100 with 40 bytes
        // remaining gives 40, while an empty non-ByteString source gives 16.
        val capacity = min(
            maxChars.toLong(),
            if (input is ByteString) input.remaining() else max(input.remaining(), 16L)
        ).toInt()
        val sb = StringBuilder(capacity)
        // Each decode call writes into this fixed 8192-character buffer, which is then appended to
        // sb and reused.
        val cbuffer = CharBuffer.allocate(8192)

        // Despite its name, this counts the characters appended to sb so far, and it is the figure
        // checked against maxChars.
        var bytesInThisBuffer = 0
        // A null first chunk means there is no input at all, so only the end-of-input flush below
        // runs.
        val firstChunk = ChunkOps.prepareRead(input, 1)
        if (firstChunk != null) {
            var chunkCursor: ChunkCursor = firstChunk
            // bytes the current chunk must hold before decoding goes on; 0 stops reading
            var requiredSize = 1
            // nextSize grows by one for each underflow that leaves bytes unread, that is, a
            // sequence cut at the end of the chunk.
            var nextSize = 1
            var releaseChunk = true
            try {
                while (true) {
                    val start = chunkCursor.readPosition
                    var bytesAvailableCount = chunkCursor.writePosition - start
                    // Decoding runs only when the chunk holds at least requiredSize bytes;
                    // otherwise a larger chunk is requested below.
                    if (bytesAvailableCount >= requiredSize) {
                        val remainingDecodeableBytesCount = maxChars - bytesInThisBuffer
                        // Once the cap is reached, requiredSize becomes 0, and the loop exits
                        // after switching chunks.
                        if (remainingDecodeableBytesCount == 0) {
                            requiredSize = 0
                        } else {
                            val bytes = ByteBufferUtil.slice(chunkCursor.memory, start, bytesAvailableCount)
                            cbuffer.clear()
                            // The limit keeps the total at or under maxChars. For example,
                            // maxChars 10000 with 9000 already decoded allows 1000 more.
                            if (remainingDecodeableBytesCount < 8192) {
                                cbuffer.limit(remainingDecodeableBytesCount)
                            }
                            // endOfInput is false, so a partial sequence at the chunk end is left
                            // unread in bytes instead of being reported as malformed.
                            val result: CoderResult = decoder.decode(bytes, cbuffer, false)
                            cbuffer.flip()
                            bytesInThisBuffer += cbuffer.remaining()
                            sb.append(cbuffer)
                            if (result.isMalformed || result.isUnmappable) {
                                CharBufferEmpty.throwError(result)
                            }
                            // Underflow with bytes left over raises the next requirement by one.
                            // For a 3-byte character with only 2 bytes present, the requirement
                            // goes 1, then 2, then 3. Any other outcome resets it to 1.
                            if (result.isUnderflow && bytes.hasRemaining()) {
                                nextSize++
                            } else {
                                nextSize = 1
                            }
                            // The slice's limit must still equal the available count; otherwise
                            // discardTo would consume the wrong amount.
                            if (bytes.limit() != bytesAvailableCount) {
                                throw IllegalStateException("Buffer's limit change is not allowed")
                            }
                            // Only the bytes the decoder consumed are discarded, so unread tail
                            // bytes stay for the next round.
                            chunkCursor.discardTo(bytes.position())
                            requiredSize = nextSize
                        }
                        // Recomputed after discarding, so the chunk switch below sees what is
                        // actually left.
                        bytesAvailableCount = chunkCursor.writePosition - chunkCursor.readPosition
                    }
                    // a failure while switching chunks must not release the current one
                    releaseChunk = false
                    // An empty chunk moves to the next one. A chunk with enough bytes and at least
                    // 8 spare bytes of capacity is kept. Otherwise the current chunk is completed
                    // and one holding at least requiredSize bytes is requested.
                    val nextChunk = if (bytesAvailableCount == 0) {
                        ChunkOps.prepareNextRead(input, chunkCursor)
                    } else if (bytesAvailableCount >= requiredSize && chunkCursor.capacity - chunkCursor.limit >= 8) {
                        chunkCursor
                    } else {
                        ChunkOps.completeRead(input, chunkCursor)
                        ChunkOps.prepareRead(input, requiredSize)
                    }
                    // A null chunk means the input is exhausted.
                    if (nextChunk == null) {
                        break
                    }
                    chunkCursor = nextChunk
                    releaseChunk = true
                    // Only after the new cursor is owned does the loop stop for a reached cap, so
                    // finally releases that cursor.
                    if (requiredSize <= 0) {
                        break
                    }
                }
            } finally {
                // Skipped when the failure happened mid-switch, since the cursor then may no
                // longer be the one to release.
                if (releaseChunk) {
                    ChunkOps.completeRead(input, chunkCursor)
                }
            }
        }
        // This flush passes empty input with endOfInput true so the decoder emits any held state.
        // It repeats while the output buffer overflows and stops at the cap. A trailing partial
        // sequence surfaces here as malformed.
        do {
            cbuffer.clear()
            val charsLeft = maxChars - bytesInThisBuffer
            if (charsLeft == 0) {
                break
            }
            if (charsLeft < 8192) {
                cbuffer.limit(charsLeft)
            }
            val dr = decoder.decode(CharBufferEmpty.emptyBytes, cbuffer, true)
            cbuffer.flip()
            bytesInThisBuffer += cbuffer.remaining()
            sb.append(cbuffer)
            if (dr.isUnmappable || dr.isMalformed) {
                CharBufferEmpty.throwError(dr)
            }
        } while (dr.isOverflow)
        return sb.toString()
    }

    /**
     * On any failure the builder is closed before rethrowing, so only a complete build is ever
     * returned.
     */
    fun encodeToBytes(encoder: CharsetEncoder, text: String, fromIndex: Int, toIndex: Int): ByteString {
        val builder = ByteStringBuilder()
        try {
            encodeInto(encoder, builder, text, fromIndex, toIndex)
            return builder.build()
        } catch (e: Throwable) {
            builder.close()
            throw e
        }
    }

    fun encodeInto(
        encoder: CharsetEncoder,
        destination: ByteStringBuilder,
        s: CharSequence,
        fromIndex: Int,
        toIndex: Int
    ) {
        // An empty or reversed range returns without preparing any chunk.
        if (fromIndex >= toIndex) return

        var position = fromIndex
        var chunk = ChunkOps.prepareWrite(destination, 1, null)
        try {
            while (true) {
                // The returned count is added to position, a character index, so it counts
                // characters consumed rather than bytes.
                val bytesEncodedCount = CharBufferEmpty.encode(
                    encoder,
                    s,
                    position,
                    toIndex,
                    chunk
                )

                if (bytesEncodedCount < 0) {
                    throw IllegalStateException("Check failed.".toString())
                }

                position += bytesEncodedCount
                // When finished, no more room is needed. When nothing was encoded, the chunk is
                // too small for even one character, so 8 bytes of room are requested. Otherwise 1
                // byte is enough to continue.
                val missingBytesCount = when {
                    position >= toIndex -> 0
                    bytesEncodedCount == 0 -> 8
                    else -> 1
                }

                if (missingBytesCount > 0) {
                    chunk = ChunkOps.prepareWrite(destination, missingBytesCount, chunk)
                } else {
                    break
                }
            }
        } finally {
            // afterWrite runs even when encoding throws, so the builder's write state is settled
            // either way.
            destination.afterWrite()
        }

        // The second phase needs at least 1 byte of room to flush whatever state the encoder still
        // holds.
        var tailChunk = ChunkOps.prepareWrite(destination, 1, null)
        var missingBytesCount1 = 1
        try {
            while (true) {
                // encodeComplete is retried on fresh room until it reports done. The counter grows
                // each round and is the number of bytes requested, so the room keeps growing.
                missingBytesCount1 = if (CharBufferEmpty.encodeComplete(encoder, tailChunk)) {
                    0
                } else {
                    missingBytesCount1 + 1
                }

                if (missingBytesCount1 > 0) {
                    tailChunk = ChunkOps.prepareWrite(destination, missingBytesCount1, tailChunk)
                } else {
                    break
                }
            }
        } finally {
            destination.afterWrite()
        }
    }

    /**
     * Compares the two ints by value.
     */
    fun areEqual(first: Int, second: Int) = first == second
}
