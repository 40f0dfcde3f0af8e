package app.ui11

import androidx.compose.ui.Modifier

/** [modifier] drawn at [alpha] (the hob overlays fade a zone that is not active). */
fun toggleExpanded(modifier: Modifier, alpha: Float): Modifier = modifier.applyAlpha(alpha)
