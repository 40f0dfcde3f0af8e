package app.ui.actions

import datepicker.ComposeUtils
import app.appliance.task.ConstantProvider
import app.chart.GraphRange
import app.common.IconViews
import app.components.Dividers
import app.components.ProgressCharts
import app.design.DesignSystem
import app.drawing.ComposeNodeInfo
import app.ui11.ImageResources
import app.formatting.ValueLabelFormatter
import app.layout.DividerOrientation
import app.listitem.ListItemPosition
import popup.PopupMenuItem
import app.progress.ColorRole
import app.screen.ClickAction
import app.style.AppTheme
import app.theme.AppSpacing
import app.theme.AppTypography
import app.widgets.IconNames
import app.widgets.IconPainters
import app.widgets.ListRows
import y0.l_2
import y0.p_2

/** Kind-dispatched content lambda with padding and items. */
class ContentLambda : Function2<p_2, Int, Unit> {
    /**
     * The kind picks the layout: 0 draws a progress chart, 1 a popup menu, and any other value a
     * row of icon and text entries.
     */
    @JvmField val kind: Int
    @JvmField val padding: Float
    @JvmField val items: List<*>

    constructor(padding: Float, kind: Int, items: ArrayList<*>) {
        this.kind = kind
        this.padding = padding
        this.items = items
    }

    /**
     * This constructor always selects the entry-row layout.
     */
    constructor(items: List<*>, padding: Float) {
        kind = 2
        this.items = items
        this.padding = padding
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: p_2, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer can skip, nothing is
                // recomposed and the previous output is kept.
                if ((changed and 3) == 2 && composer.A()) composer.N() else {
                    val modifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(L0.o_2.a, 1.0f), padding), 0f, (DesignSystem.current.spacing as AppSpacing).verticalPadding(), 1)
                    val range = GraphRange.DAYS
                    composer.T(1515232825)
                    // The formatter is stored in the composition the first time, so later
                    // recompositions reuse the same instance.
                    var formatter = composer.J()
                    val empty = l_2.a
                    if (formatter === empty) {
                        formatter = ValueLabelFormatter(6)
                        composer.d0(formatter)
                    }
                    var onClick = ComposeUtils.rememberInNextGroup(1515235033, composer, false)
                    if (onClick === empty) {
                        onClick = ConstantProvider(12)
                        composer.d0(onClick)
                    }
                    composer.q(false)
                    // The chart is drawn against a maximum of 100 with a percent suffix, so the
                    // items are expected as ArrayList values on that scale.
                    ProgressCharts.progressChart(modifier, items as ArrayList<*>, 100.0f, range, -1, 0L, true, "%", formatter as (Float) -> String, onClick as () -> Unit, composer, 0 shl 6 or 920153472, 32)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.A()) composer.N() else {
                    val sized = androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.c_2.q(L0.o_2.a, padding), L0.b_2.Z, 2)
                    val padded = androidx.compose.foundation.layout.a_2.o(sized, 16f, 0f, 2)
                    val shadow = AppTheme.shadow
                    val decorated = androidx.compose.ui.draw.a_2.a(padded, ComposeNodeInfo(3, shadow))
                    val measurePolicy = g0.z_2.a(g0.n_2.c, L0.b_2.r0, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = L0.a_2.d(decorated, composer)
                    val factory = j1.j.b
                    composer.X()
                    if (composer.O) composer.m(factory) else composer.g0()
                    y0.d_2.Y(j1.j.g, measurePolicy, composer)
                    y0.d_2.Y(j1.j.f, localMap, composer)
                    val setKeyHash = j1.j.j
                    // The composite key hash is written only for a new node or when the stored
                    // hash differs, which avoids redundant updates.
                    if (composer.O || composer.J() != keyHash) { Z.a_2.z(keyHash, composer, keyHash, setKeyHash) }
                    y0.d_2.Y(j1.j.d, materialized, composer)
                    composer.T(865840239)
                    val menuItems = items as ArrayList<*>
                    menuItems.forEachIndexed { index, element ->
                        val item = element as PopupMenuItem
                        val title = item.title
                        // The first row is TOP and the last is BOTTOM, so a single item is always
                        // TOP and never BOTTOM.
                        val position = if (index == 0) ListItemPosition.TOP else if (index == menuItems.lastIndex) ListItemPosition.BOTTOM else ListItemPosition.MIDDLE
                        val color = ColorRole.OnBackground
                        val onItemClick = item.onClick
                        ListRows.listRow(null, title, "", false, 0, item.leading, item.trailing, false, false, null, position, color, onItemClick, composer, 0 shl 3 or 384, 48, 921)
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.A()) composer.N() else {
                    items.forEachIndexed { index, element ->
                        val entry = element as ImageResources
                        val alignment = L0.b_2.p0
                        val base = L0.o_2.a
                        val measurePolicy = ui.layout.A0_2.b(g0.n_2.a, alignment, composer, 0 shr 3 or 48)
                        val keyHash = composer.P
                        val localMap = composer.n()
                        val materialized = L0.a_2.d(base, composer)
                        val factory = j1.j.b
                        composer.X()
                        if (composer.O) composer.m(factory) else composer.g0()
                        y0.d_2.Y(j1.j.g, measurePolicy, composer)
                        y0.d_2.Y(j1.j.f, localMap, composer)
                        val setKeyHash = j1.j.j
                        if (composer.O || composer.J() != keyHash) { Z.a_2.z(keyHash, composer, keyHash, setKeyHash) }
                        y0.d_2.Y(j1.j.d, materialized, composer)
                        val iconName = entry.iconName
                        composer.T(-428357318)
                        val empty = l_2.a
                        // The icon and its spacer are only shown when the entry names an icon.
                        if (iconName != null) {
                            composer.T(1489436017)
                            // The semantics lambda is rebuilt when the entry changes, so it never
                            // keeps the previous entry.
                            val iconChanged = composer.i(entry)
                            var iconSemantics = composer.J()
                            if (iconChanged || iconSemantics === empty) {
                                iconSemantics = ClickAction(entry, 0)
                                composer.d0(iconSemantics)
                            }
                            composer.q(false)
                            val iconModifier = q1.n_2.b(base, false, iconSemantics as (q1.l_2) -> Unit)
                            val iconSize = (DesignSystem.current.spacing as AppSpacing).iconSize().toInt()
                            val painter = IconPainters.painterFor(IconNames.fromName(iconName), composer, 0)
                            val tint = DesignSystem.colors(composer).textPrimary()
                            IconViews.icon(iconModifier, iconSize, painter, null, S0.m_2(tint, 5, S0.n_2.a.a(tint, 5)), composer, 0, 8)
                            g0.g.b(androidx.compose.foundation.layout.c_2.m(base, (DesignSystem.current.spacing as AppSpacing).iconGap()), composer)
                        }
                        composer.q(false)
                        composer.T(-428337367)
                        val textChanged = composer.i(entry)
                        var textSemantics = composer.J()
                        if (textChanged || textSemantics === empty) {
                            textSemantics = ClickAction(entry, 1)
                            composer.d0(textSemantics)
                        }
                        composer.q(false)
                        val textModifier = q1.n_2.b(base, false, textSemantics as (q1.l_2) -> Unit)
                        val textStyle = (DesignSystem.current.typography as AppTypography).body()
                        val textColor = DesignSystem.colors(composer).textPrimary()
                        v0.z1_2.b(entry.text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528)
                        composer.T(-428328196)
                        // Dividers go only between entries, so the last one never has a trailing
                        // divider and a single entry has none.
                        if (index != items.lastIndex) {
                            Dividers.divider(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.a_2.q(base, (DesignSystem.current.spacing as AppSpacing).dividerStartPadding(), 0.0f, 0.0f, 0.0f, 14), padding), DividerOrientation.Vertical, null, 0L, composer, 48, 12)
                        }
                        composer.q(false)
                        // Each entry closes its own node here, so the starts and ends stay
                        // balanced on every pass through the loop.
                        composer.q(true)
                    }
                }
            }
        }
    }
}
