package components

import app.R
import iconset.ModeIcons

/** The drawable of the mode whose icon key is [key] (case ignored); the fallback drawable when none matches. */
fun modeIconRes(key: String): Int =
    ModeIcons.iconsMap.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value ?: R.drawable.fallback_drawable
