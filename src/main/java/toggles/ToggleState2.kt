package toggles

/**
 * The two-flag switch state that app.dispatch4.SemanticsLambda (kinds 13-17) copies, in the
 * compiled-copy form it calls: copy(state, isChecked, enabled, mask), where bit 0 of mask keeps the
 * state's isChecked and bit 1 keeps its enabled (toggles.ToggleState has one
 * flag; SemanticsLambda's import points here).
 */
data class ToggleState2(val isChecked: Boolean = false, val enabled: Boolean = false) {
    companion object {
        @JvmStatic
        fun copy(state: ToggleState2, isChecked: Boolean, enabled: Boolean, mask: Int): ToggleState2 =
            ToggleState2(
                if (mask and 1 != 0) state.isChecked else isChecked,
                if (mask and 2 != 0) state.enabled else enabled,
            )
    }
}
