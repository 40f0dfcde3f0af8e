package app.ui11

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
    fun TagRow(changed: Int, tags: List<*>?, composer: y0.p_2, compact: Boolean) {
        composer.V(-1972490005)
        // Each parameter owns a bit pair in dirty: tags uses 0x6 and compact uses 0x30. When the
        // caller left a pair at 0, it is filled by comparing with the stored value, giving 4 or 32
        // for changed and 2 or 16 for unchanged.
        var dirty = if ((changed and 6) == 0) (if (composer.i(tags)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(compact)) 32 else 16)
        }
        // 0x13 keeps bit 0 plus the low bit of each pair. The value 18 is 2 + 16, so both
        // arguments are unchanged and bit 0 is clear. Only then, and when composer.A() holds, is
        // the row left out.
        if ((dirty and 0x13) == 18 && composer.A()) {
            composer.N()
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
        val scope = composer.u()
        if (scope != null) {
            scope.d = TagRowRestart(tags, compact, changed, 1)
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
        onClick: DA.a_2,
        composer: y0.p_2,
        changed: Int,
        defaults: Int
    ) {
        composer.V(2114156394)
        var dirty = if ((changed and 6) == 0) (if (composer.g(title)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(description)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(thumbnailUrl)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(tags)) 2048 else 1024)
        }
        // Bit 0x10 in defaults means compact was not passed. Its pair is forced to 0x6000 so it
        // counts as unchanged, and the value is replaced by false below.
        val compactDefault = defaults and 0x10
        if (compactDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(compact)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 131072 else 65536)
        }
        var isCompact = compact
        // 0x12492 is the unchanged bit of all six pairs with bit 0 clear: title 0x2, description
        // 0x10, thumbnailUrl 0x80, tags 0x400, compact 0x2000 and onClick 0x10000.
        if ((dirty and 0x12493) == 74898 && composer.A()) {
            composer.N()
        } else {
            isCompact = if (compactDefault != 0) false else isCompact
            val background: Long = AppTheme.colors(composer).cardBackground()
            val shape = n0.e_2.a(CornerRadii.defaults.card())
            val thumbnailSize = 100f
            // The same 100 is the drawn size and, after conversion through i0 and truncation, both
            // pixel arguments of ImageSize.
            val thumbnailPx = (composer.l(k1.i0_2.f) as F1.b_2).i0(thumbnailSize).toInt()
            val modifier = L0.o_2.a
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
            val boxPolicy = g0.s_2.e(L0.b_2.a, false)
            val boxKey = composer.P
            val boxLocals = composer.n()
            val boxModifier = L0.a_2.d(cardModifier, composer)
            val constructor = j1.j.b
            // Every layout node below repeats this sequence. It creates the node with constructor
            // when composer.O is set and reuses it otherwise. The key hash is rewritten only on
            // insert or when it differs.
            composer.X()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = j1.j.g
            y0.d_2.Y(setMeasurePolicy, boxPolicy, composer)
            val setLocals = j1.j.f
            y0.d_2.Y(setLocals, boxLocals, composer)
            val setKeyHash = j1.j.j
            if (composer.O || composer.J() != boxKey) {
                Z.a_2.z(boxKey, composer, boxKey, setKeyHash)
            }
            val setModifier = j1.j.d
            y0.d_2.Y(setModifier, boxModifier, composer)

            // Outer column
            val columnPadding = androidx.compose.foundation.layout.a_2.m(modifier, outerPadding)
            val columnArrangement = g0.n_2.g(outerPadding)
            val startAlignment: L0.g = L0.b_2.r0
            val columnPolicy = g0.z_2.a(columnArrangement, startAlignment, composer, 0)
            val columnKey = composer.P
            val columnLocals = composer.n()
            val columnModifier = L0.a_2.d(columnPadding, composer)
            composer.X()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.g0()
            }
            y0.d_2.Y(setMeasurePolicy, columnPolicy, composer)
            y0.d_2.Y(setLocals, columnLocals, composer)
            if (composer.O || composer.J() != columnKey) {
                Z.a_2.z(columnKey, composer, columnKey, setKeyHash)
            }
            y0.d_2.Y(setModifier, columnModifier, composer)

            // Row with thumbnail and texts
            val rowSize = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val rowPolicy = ui.layout.A0_2.b(g0.n_2.a, L0.b_2.Z, composer, 0)
            val rowKey = composer.P
            val rowLocals = composer.n()
            val rowModifier = L0.a_2.d(rowSize, composer)
            composer.X()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.g0()
            }
            y0.d_2.Y(setMeasurePolicy, rowPolicy, composer)
            y0.d_2.Y(setLocals, rowLocals, composer)
            if (composer.O || composer.J() != rowKey) {
                Z.a_2.z(rowKey, composer, rowKey, setKeyHash)
            }
            y0.d_2.Y(setModifier, rowModifier, composer)
            val rowScope = ui.layout.E0_2.a
            // (dirty shr 6) and 0xe moves thumbnailUrl's bits down from 0x180 to 0x6, the slot of
            // RemoteImage's first argument.
            Images.RemoteImage(
                thumbnailUrl, null,
                androidx.compose.foundation.layout.c_2.m(Clipping.clip(modifier, shape), thumbnailSize),
                null, 0L, h1.i_2.a, ImageSize(thumbnailPx, false, thumbnailPx), composer,
                ((dirty shr 6) and 0xe) or 0x30030, 24
            )
            Spacers.HorizontalSpacer(16, composer, 0)

            // Text column
            val textColumnSize = androidx.compose.foundation.layout.c_2.f(rowScope.a(modifier, 1.0f, true), thumbnailSize)
            val textColumnPolicy = g0.z_2.a(g0.n_2.g(innerSpacing), startAlignment, composer, 0)
            val textColumnKey = composer.P
            val textColumnLocals = composer.n()
            val textColumnModifier = L0.a_2.d(textColumnSize, composer)
            composer.X()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.g0()
            }
            y0.d_2.Y(setMeasurePolicy, textColumnPolicy, composer)
            y0.d_2.Y(setLocals, textColumnLocals, composer)
            if (composer.O || composer.J() != textColumnKey) {
                Z.a_2.z(textColumnKey, composer, textColumnKey, setKeyHash)
            }
            y0.d_2.Y(setModifier, textColumnModifier, composer)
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
            composer.q(true)
            composer.q(true)
            composer.T(1548477671)
            if (tags != null) {
                // (dirty shr 9) and 0x70 keeps only compact's bits, moving 0x6000 down to 0x30.
                // The tags slot becomes 0, so TagRow compares tags itself.
                TagRow((dirty shr 9) and 0x70, tags, composer, isCompact)
            }
            qa.b_2.D(composer, false, true, true)
        }
        val scope = composer.u()
        if (scope != null) {
            // The resolved isCompact is passed together with defaults, so a rerun with 0x10 still
            // resets it to false.
            scope.d = ThumbnailCardRestart(title, description, thumbnailUrl, tags, isCompact, onClick, changed, defaults)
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
    fun parseContext(json: Qy.t_2): m6.X_2 {
        // All three exception types are rethrown as the same Qy.u_2, so callers handle a single
        // type.
        try {
            // LinkedHashMap keeps the JSON keys in their original order.
            val map = LinkedHashMap<String, Any?>()
            for (entry in json.a.entrySet()) {
                map[entry.key] = entry.value
            }
            return m6.X_2(map)
        } catch (e: IllegalStateException) {
            throw Qy.u_2("Unable to parse json into type Context", e)
        } catch (e: NumberFormatException) {
            throw Qy.u_2("Unable to parse json into type Context", e)
        } catch (e: NullPointerException) {
            throw Qy.u_2("Unable to parse json into type Context", e)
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
