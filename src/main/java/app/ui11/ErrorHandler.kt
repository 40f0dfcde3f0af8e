@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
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
import media.ImageSize
import shapes.CornerRadii
import shared.ChannelReading
import shared.Images
import theme.AppTheme
import tokens.Dimensions
import tokens.Typography

object ErrorHandler {

    // Lays the tags out in a spaced row; compact mode uses the smaller spacing.
    @JvmStatic
    fun TagRow(changed: Int, tags: List<*>?, composer: Composer, compact: Boolean) {
        composer.startRestartGroup(-1972490005)
        // Each parameter owns a bit pair in dirty: tags uses 0x6 and compact uses 0x30. When the
        // caller left a pair at 0, it is filled by comparing with the stored value, giving 4 or 32
        // for changed and 2 or 16 for unchanged.
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(tags)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(compact)) 32 else 16)
        }
        // 0x13 keeps bit 0 plus the low bit of each pair. The value 18 is 2 + 16, so both
        // arguments are unchanged and bit 0 is clear. Only then, and when composer.skipping holds, is
        // the row left out.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Rows.SpacedRow(
                null, null, 0.0f,
                if (compact) (AppTheme.defaults.dimensions as Dimensions).spacingSmall()
                else (AppTheme.defaults.dimensions as Dimensions).spacingMedium(),
                G0.g.c(420437038, TagRowContent(tags, compact, 1), composer), composer, 24576, 7
            )
        }
        // The restart block keeps the original changed value rather than dirty, so a rerun
        // recomputes the comparisons.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(TagRowRestart(tags, compact, changed, 1))
        }
    }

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
        composer.startRestartGroup(2114156394)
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
        // Bit 0x10 in defaults means compact was not passed. Its pair is forced to 0x6000 so it
        // counts as unchanged, and the value is replaced by false below.
        val compactDefault = defaults and 0x10
        if (compactDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(compact)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 131072 else 65536)
        }
        var isCompact = compact
        // 0x12492 is the unchanged bit of all six pairs with bit 0 clear: title 0x2, description
        // 0x10, thumbnailUrl 0x80, tags 0x400, compact 0x2000 and onClick 0x10000.
        if ((dirty and 0x12493) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            isCompact = if (compactDefault != 0) false else isCompact
            val background: Long = AppTheme.colors(composer).cardBackground()
            val shape = n0.e_2.a(CornerRadii.defaults.card())
            val thumbnailSize = 100f
            // The same 100 is the drawn size and, after conversion through i0 and truncation, both
            // pixel arguments of ImageSize.
            val thumbnailPx = with(composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density) { androidx.compose.ui.unit.Dp(thumbnailSize).toPx() }.toInt()
            val modifier = Modifier
            val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            val outerPadding = 16f
            val innerSpacing = 8f
            val cardModifier = androidx.compose.foundation.a_2.e(
                androidx.compose.foundation.a_2.b(
                    Clipping.clip(androidx.compose.foundation.layout.a_2.n(fillWidth, outerPadding, innerSpacing), shape),
                    background, S0.L_2.a
                ),
                false, null, null, onClick, 7
            )

            // Box
            val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKey = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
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
            val columnPadding = androidx.compose.foundation.layout.a_2.m(modifier, outerPadding)
            val columnArrangement = g0.n_2.g(outerPadding)
            val startAlignment: L0.g = Alignment.Start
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
            val rowSize = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val rowPolicy = ui.layout.A0_2.b(Arrangement.Start, Alignment.Top, composer, 0)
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
            val rowScope = ui.layout.E0_2.a
            // (dirty shr 6) and 0xe moves thumbnailUrl's bits down from 0x180 to 0x6, the slot of
            // RemoteImage's first argument.
            Images.RemoteImage(
                thumbnailUrl, null,
                androidx.compose.foundation.layout.c_2.m(Clipping.clip(modifier, shape), thumbnailSize),
                null, 0L, androidx.compose.ui.layout.ContentScale.Crop, ImageSize(thumbnailPx, false, thumbnailPx), composer,
                ((dirty shr 6) and 0xe) or 0x30030, 24
            )
            Spacers.HorizontalSpacer(16, composer, 0)

            // Text column
            val textColumnSize = androidx.compose.foundation.layout.c_2.f(rowScope.a(modifier, 1.0f, true), thumbnailSize)
            val textColumnPolicy = adapters.ComposeBridge.columnMeasurePolicy(g0.n_2.g(innerSpacing), startAlignment, composer, 0)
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
            // Here title is the second argument, so shl 3 moves its bits from 0x6 up to 0x30.
            // Description's bits are already at 0x30 and are only masked.
            Texts.AppText(
                null, title, 0, (AppTheme.defaults.typography as Typography).titleStyle(),
                AppTheme.colors(composer).textPrimary(), 2, 0, 3, false, null, false, null, composer,
                ((dirty shl 3) and 0x70) or 0xc30000, 0, 3909
            )
            Texts.AppText(
                null, description, 0, (AppTheme.defaults.typography as Typography).bodyStyle(),
                AppTheme.colors(composer).textSecondary(), 2, 0, 3, false, null, false, null, composer,
                (dirty and 0x70) or 0xc30000, 0, 3909
            )
            // These close the text column and then the row. The remaining groups and the box are
            // closed after the optional tags.
            composer.endNode()
            composer.endNode()
            composer.startReplaceGroup(1548477671)
            if (tags != null) {
                // (dirty shr 9) and 0x70 keeps only compact's bits, moving 0x6000 down to 0x30.
                // The tags slot becomes 0, so TagRow compares tags itself.
                TagRow((dirty shr 9) and 0x70, tags, composer, isCompact)
            }
            qa.b_2.D(composer, false, true, true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The resolved isCompact is passed together with defaults, so a rerun with 0x10 still
            // resets it to false.
            scope.updateScope(ThumbnailCardRestart(title, description, thumbnailUrl, tags, isCompact, onClick, changed, defaults))
        }
    }

    // Reads the body as text, using the response's charset when it declares one.
    @JvmStatic
    suspend fun decodeBodyWith(response: Kz.c_2, fallbackCharset: Charset): String {
        val contentType = ResponseHeaders.contentType(response)
        val responseCharset: Charset? = if (contentType != null) {
            ContentTypes.charset(contentType)
        } else {
            null
        }
        // A new decoder is made per call because CharsetDecoder keeps state between calls.
        val decoder = (responseCharset ?: fallbackCharset).newDecoder()
        val call = response.H()
        // The reified type, its Java Type and its class together describe the body, so call.a
        // returns it as gA.h_2.
        val kType = typeOf<gA.h_2>()
        val type: Type = KA.H_2.n(kType)
        val typeInfo = W5.b_2.e(gA.h_2::class, kType, type)
        val input = call.a(typeInfo) as gA.h_2
        return TextDecoding.decode(decoder, input, Int.MAX_VALUE)
    }

    @JvmStatic
    suspend fun decodeBody(response: Kz.c_2): String = decodeBodyWith(response, DefaultCharsets.DEFAULT)

    // Completes the job of the response's coroutine context.
    @JvmStatic
    fun joinJob(response: Kz.c_2) {
        // The !! throws NullPointerException when the context has no element for XB.w_2.d.
        val job = response.d().S(XB.w_2.d)!!
        ((job as XB.q_2) as XB.f0_2).q0()
    }

    @JvmStatic
    fun parseContext(json: com.google.gson.JsonObject): m6.X_2 {
        // All three exception types are rethrown as the same JsonParseException, so callers handle a single
        // type.
        try {
            // LinkedHashMap keeps the JSON keys in their original order.
            val map = LinkedHashMap<String, Any?>()
            for (entry in json.entrySet()) {
                map[entry.key] = entry.value
            }
            return m6.X_2(map)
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
    suspend fun readBytesResponse(call: wz.c_2): wz.g {
        val channel: io.ktor.utils.io.M_2 = call.e().b()
        // The whole remaining body is held in memory, and nothing here limits its size.
        val packet = ChannelReading.readRemaining(channel)
        val bytes = PacketReading.readBytes(packet)
        return wz.g(call.a, call.c(), call.e(), bytes)
    }
}
