// Adapter, not library code: Compose has no Dp(Dp). Code written from the compiled form of
// composables rewraps a size token as Dp(token()), because in compiled form the token was a raw
// float; with the tokens typed Dp, as the source form has them, this hands the value on unchanged.
package androidx.compose.ui.unit

/** Returns [value] itself: a Dp that is wrapped once more as Dp. */
fun Dp(value: Dp): Dp = value
