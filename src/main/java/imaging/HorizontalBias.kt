package imaging

/** A horizontal alignment by bias (-1 start, 0 centre, 1 end). */
typealias HorizontalBias = androidx.compose.ui.BiasAlignment.Horizontal
