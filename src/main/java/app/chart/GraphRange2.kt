package app.chart

import androidx.compose.ui.graphics.Color

/**
 * One bar of a feed comparison chart: its axis [label], its [value] and its own [color] (null: the
 * chart's bar colour). The feed item content builds it as `GraphRange(label, value, null)`
 * (app.chart.GraphRange is the chart kind enum).
 */
data class GraphRange2(val label: String, val value: Int, val color: Color?)
