/*
 * Renders a clickable thumbnail card in Compose and holds a few Ktor response and Datadog JSON
 * helpers. ThumbnailCard and TagRow each open a restart group, build a dirty mask from the
 * caller's changed bits and composer comparisons, and skip when nothing changed. Each then
 * registers a restart object that holds its arguments, so it can be re-run alone. ThumbnailCard
 * nests a box, a column and a row holding the image and two texts, then calls TagRow when tags is
 * non-null. The other functions decode, buffer or end HTTP responses, or copy a JSON object into
 * an ErrorEvent.Context.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, ExperimentalStdlibApi::class, io.ktor.utils.io.InternalAPI::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui11

import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import cards.ThumbnailCardRestart
import chiprows.TagRowRestart
import chips.TagRowContent
import common.PacketReading
import common.Rows
import common.Spacers
import common.TextDecoding
import common.Texts
import encoding.DefaultCharsets
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.LinkedHashMap
import kotlin.reflect.typeOf
import app.image.ImageSize
import shapes.CornerRadii
import shared.ChannelReading
import shared.Images
import theme.AppTheme
import tokens.Dimensions
import tokens.Typography
import com.datadog.android.rum.model.ErrorEvent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlin.reflect.javaType
import kotlinx.io.Source
import io.ktor.util.reflect.TypeInfo
import io.ktor.client.call.SavedHttpCall
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size

object ErrorHandler {

    // Lays the tags out in a spaced row; compact mode uses the smaller spacing.
    @JvmStatic
    fun TagRow(changed: Int, tags: List<*>?, composer: Composer, compact: Boolean) {
        // Opens the group that endRestartGroup closes further down; both the skip branch and the
        // render branch must reach that close.
        composer.startRestartGroup(-1972490005)
        // Each argument owns a two-bit pair in changed; a zero pair means the caller gave no
        // state, so the composer compares it: 4 if tags changed, 2 if not. With changed 0 and the
        // same tags, dirty becomes 2.
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(tags)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            // compact owns the next pair (0x30): 32 when it differs from the last composition, 16
            // when it is the same.
            dirty = dirty or (if (composer.changed(compact)) 32 else 16)
        }
        // 0x13 keeps bit 0 plus the low bit of each pair. The value 18 is 2 + 16, so both
        // arguments are unchanged and bit 0 is clear. Only then, and when composer.skipping holds, is
        // the row left out.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            // Leaves the row drawn by the previous composition in place.
            composer.skipToGroupEnd()
        } else {
            // Tag spacing comes from the theme: spacingSmall when compact, spacingMedium
            // otherwise. The content lambda captures tags and compact.
            Rows.SpacedRow(
                null, null, 0.0f,
                if (compact) (AppTheme.defaults.dimensions as Dimensions).spacingSmall()
                else (AppTheme.defaults.dimensions as Dimensions).spacingMedium(),
                androidx.compose.runtime.internal.composableLambda(composer, 420437038, true, TagRowContent(tags, compact, 1)), composer, 24576, 7
            )
        }
        // A null scope means nothing was recorded that could restart this group, so no restart
        // object is needed.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart gets the caller's original changed, not dirty, so the comparisons run
            // again on re-execution.
            scope.updateScope(TagRowRestart(tags, compact, changed, 1))
        }
    }

    /** [ThumbnailCard] under the name that app.compose4.DefaultsInvoker (kind 1) restarts it by. */
    @JvmStatic
    fun show(title: String, description: String, thumbnailUrl: String, tags: List<*>?, compact: Boolean, onClick: Function0<Any?>, composer: Composer, changed: Int, defaults: Int) =
        ThumbnailCard(title, description, thumbnailUrl, tags, compact, onClick, composer, changed, defaults)

    // Clickable card with a square thumbnail, a title, a description and optional tags below.
    @JvmStatic
    fun ThumbnailCard(
        title: String,
        description: String,
        thumbnailUrl: String,
        tags: List<*>?,
        compact: Boolean,
        onClick: Function0<Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Paired with endRestartGroup after the if/else; skipped and rendered runs both close it.
        composer.startRestartGroup(2114156394)
        // Pairs: title 0x6, description 0x30, thumbnailUrl 0x180, tags 0xc00, compact 0x6000,
        // onClick 0x30000. In each pair the low bit means unchanged and the high bit means
        // changed.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(description)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(thumbnailUrl)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(tags)) 2048 else 1024)
        }
        // Bit 0x10 of defaults means compact was omitted. Its pair is then set to 0x6000 and not
        // compared, and 123 replaces the value with false.
        val compactDefault = defaults and 0x10
        if (compactDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(compact)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 131072 else 65536)
        }
        // On a skip this keeps the passed value, and that value is what the restart object at 248
        // receives.
        var isCompact = compact
        // Mask 0x12493 is 65536+8192+1024+128+16+3. With every argument unchanged, dirty is
        // 2+16+128+1024+8192+65536 = 74898 and bit 0 is clear, so the card is skipped.
        if ((dirty and 0x12493) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            isCompact = if (compactDefault != 0) false else isCompact
            // The color is kept as its packed Long bits and turned back into a Color through
            // toULong when the background is set.
            val background: Long = AppTheme.colors(composer).cardBackground().value.toLong()
            val shape = RoundedCornerShape(androidx.compose.ui.unit.Dp(CornerRadii.defaults.card()))
            val thumbnailSize = 100f
            // Converts the 100 dp thumbnail to pixels at the current density; at density 2.0 this
            // gives 200. The result serves as both dimensions of ImageSize.
            val thumbnailPx = with(composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density) { androidx.compose.ui.unit.Dp(thumbnailSize).toPx() }.toInt()
            val modifier = Modifier
            val fillWidth = modifier.fillMaxWidth(1.0f)
            val outerPadding = 16f
            val innerSpacing = 8f
            // Padding of 16 dp horizontally and 8 dp vertically is applied first, so the clip, the
            // background and the click area all lie inside it.
            val cardModifier = Clipping.clip(fillWidth.padding(androidx.compose.ui.unit.Dp(outerPadding), androidx.compose.ui.unit.Dp(innerSpacing)), shape)
                .background(androidx.compose.ui.graphics.Color(background.toULong()), RectangleShape)
                .clickable(onClick = onClick as () -> Unit)

            // Box
            val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKey = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            // materialize resolves composed modifier elements against this composer before the
            // node stores them.
            val boxModifier = composer.materialize(cardModifier)
            val constructor = ComposeUiNode.Constructor
            // Every layout node below repeats this sequence. It creates the node with constructor
            // when composer.inserting is set and reuses it otherwise. The key hash is rewritten only on
            // insert or when it differs.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKey) {
                composer.updateRememberedValue(boxKey); composer.apply(boxKey, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            // Outer column
            val columnPadding = modifier.padding(androidx.compose.ui.unit.Dp(outerPadding))
            // Children of the outer column, the image row and the tag row are spaced 16 dp apart.
            val columnArrangement = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(outerPadding))
            val startAlignment: Alignment.Horizontal = Alignment.Start
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(columnArrangement, startAlignment, composer, 0)
            val columnKey = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(columnPadding)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                composer.updateRememberedValue(columnKey); composer.apply(columnKey, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // Row with thumbnail and texts
            val rowSize = modifier.fillMaxSize(1.0f)
            // The row fills the column and places the image and the text column side by side from
            // the start edge.
            val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(rowSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                composer.updateRememberedValue(rowKey); composer.apply(rowKey, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            val rowScope = androidx.compose.foundation.layout.RowScopeInstance
            // (dirty shr 6) and 0xe moves the thumbnailUrl pair (0x180) down to 0x6, the slot of
            // RemoteImage's first argument. Crop fills the square clip.
            Images.RemoteImage(
                thumbnailUrl, null,
                Clipping.clip(modifier, shape).size(androidx.compose.ui.unit.Dp(thumbnailSize)),
                null, 0L, androidx.compose.ui.layout.ContentScale.Crop, ImageSize(thumbnailPx, false, thumbnailPx), composer,
                ((dirty shr 6) and 0xe) or 0x30030, 24
            )
            // Gap between the image and the text column.
            Spacers.HorizontalSpacer(16, composer, 0)

            // Text column
            val textColumnSize = with(rowScope) { modifier.weight(1.0f, true) }.height(androidx.compose.ui.unit.Dp(thumbnailSize))
            val textColumnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.spacedBy(androidx.compose.ui.unit.Dp(innerSpacing)), startAlignment, composer, 0)
            val textColumnKey = composer.compoundKeyHash
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnModifier = composer.materialize(textColumnSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(textColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(textColumnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textColumnKey) {
                composer.updateRememberedValue(textColumnKey); composer.apply(textColumnKey, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(textColumnModifier, setModifier)
            // (dirty shl 3) and 0x70 moves the title pair from 0x6 to 0x30, the slot of AppText's
            // second argument, where title is passed.
            Texts.AppText(
                null, title, 0, (AppTheme.defaults.typography as Typography).titleStyle(),
                AppTheme.colors(composer).textPrimary(), 2, 0, 3, false, null, false, null, composer,
                ((dirty shl 3) and 0x70) or 0xc30000, 0, 3909
            )
            // The description pair already sits at 0x30, so masking with 0x70 passes it unchanged.
            Texts.AppText(
                null, description, 0, (AppTheme.defaults.typography as Typography).bodyStyle(),
                AppTheme.colors(composer).textSecondary(), 2, 0, 3, false, null, false, null, composer,
                (dirty and 0x70) or 0xc30000, 0, 3909
            )
            // Closes the text column, then the row.
            composer.endNode()
            composer.endNode()
            // A separate replace group lets the tag row appear and disappear without shifting the
            // groups around it.
            composer.startReplaceGroup(1548477671)
            if (tags != null) {
                // (dirty shr 9) and 0x70 moves the compact pair from 0x6000 to 0x30. The tags pair
                // (0xc00 becomes 0x6) is masked off, so TagRow compares tags itself.
                TagRow((dirty shr 9) and 0x70, tags, composer, isCompact)
            }
            composer.endReplaceGroup()
            // Closes the outer column, then the box.
            composer.endNode()
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Passes isCompact, false when it was defaulted, along with the caller's original
            // changed and defaults.
            scope.updateScope(ThumbnailCardRestart(title, description, thumbnailUrl, tags, isCompact, onClick, changed, defaults))
        }
    }

    // Reads the body as text, using the response's charset when it declares one.
    @JvmStatic
    suspend fun decodeBodyWith(response: HttpResponse, fallbackCharset: Charset): String {
        // Uses the charset from the response's Content-Type. With no Content-Type, or no charset
        // in it, fallbackCharset decodes the body.
        val contentType = ResponseHeaders.contentType(response)
        val responseCharset: Charset? = if (contentType != null) {
            ContentTypes.charset(contentType)
        } else {
            null
        }
        // Each call gets a fresh decoder, so no decoding state is shared between calls.
        val decoder = (responseCharset ?: fallbackCharset).newDecoder()
        val call = response.call
        // The reified type, its Java Type and its class together describe the body, so
        // bodyNullable returns it as a Source.
        val kType = typeOf<Source>()
        val type: Type = kType.javaType
        val typeInfo = TypeInfo(Source::class, type, kType)
        // Reads the body through the call as a Source.
        val input = call.bodyNullable(typeInfo) as Source
        // Decodes the whole source with this decoder into one String.
        return TextDecoding.decode(decoder, input, Int.MAX_VALUE)
    }

    /**
     * Decodes with DefaultCharsets.DEFAULT when the response names no charset.
     */
    @JvmStatic
    suspend fun decodeBody(response: HttpResponse): String = decodeBodyWith(response, DefaultCharsets.DEFAULT)

    // Completes the job of the response's coroutine context.
    @JvmStatic
    fun joinJob(response: HttpResponse) {
        // The !! throws NullPointerException when the context has no Job element.
        val job = response.coroutineContext[Job]!!
        (job as CompletableJob).complete()
    }

    /**
     * Copies every entry into a LinkedHashMap in the JSON object's iteration order. Values stay as
     * Gson elements, and an empty object gives an empty Context.
     */
    @JvmStatic
    fun parseContext(json: com.google.gson.JsonObject): ErrorEvent.Context {
        // All three exception types are rethrown as the same JsonParseException, so callers handle a single
        // type.
        try {
            val map = LinkedHashMap<String, Any?>()
            for (entry in json.entrySet()) {
                map[entry.key] = entry.value
            }
            return ErrorEvent.Context(map)
        } catch (e: IllegalStateException) {
            throw com.google.gson.JsonParseException("Unable to parse json into type Context", e)
        } catch (e: NumberFormatException) {
            throw com.google.gson.JsonParseException("Unable to parse json into type Context", e)
        } catch (e: NullPointerException) {
            throw com.google.gson.JsonParseException("Unable to parse json into type Context", e)
        }
    }

    // Reads the whole body into memory and returns a call that holds it.
    @JvmStatic
    suspend fun readBytesResponse(call: HttpClientCall): HttpClientCall {
        // readRemaining suspends until the raw channel has delivered all remaining bytes.
        val channel: io.ktor.utils.io.ByteReadChannel = call.response.rawContent
        val packet = ChannelReading.readRemaining(channel)
        val bytes = PacketReading.readBytes(packet)
        // The new call keeps the client, request and response, and holds the buffered bytes as its
        // content.
        return SavedHttpCall(call.client, call.request, call.response, bytes)
    }
}
