package labels

/** Sizes of labelled controls. */
object LabelDefaults {
    /** The inset (dp) around a control beside its label (a small spacing, 8 dp). */
    @JvmField
    val inset: Float = 8f
}
