package app.content

import androidx.compose.runtime.Composer

/**
 * A composable body in compiled form (composer and changed flags in), the dialog content that
 * app.compose4.DefaultsInvoker (kind 3) hands to HexAndTableUtils.ShowButtonDialog.
 */
interface ComposableContent : (Composer, Int) -> Unit
