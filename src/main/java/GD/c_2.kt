package GD

/**
 * The value that datepicker/ComposeUtils.applyDefaultHandler registers for an object identifier
 * (an R8-folded class of a BouncyCastle registration, see .ci/library-names.md: LOST): a size.
 */
class c_2(val size: Int)
