package app.ui11

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import componentvalue.OptionKey

object ShortcutHelpers {
        @JvmField
        var labels: Array<String>? = null

        /**
         * Both checks must pass: support for shortcut programs and the presence of the list
         * command.
         */
        fun hasShortcutProgramList(components: Map<out Any?, *>): Boolean {
            val supported = supportsShortcutPrograms(components)
            val hasCommand = hasComponent(components, OptionKey.ShortcutProgramListCommand)
            return supported && hasCommand
        }

        // True when the first cycle memory is present without the other two, or when shortcut program lists apply.
        fun hasCycleMemoryComponents(components: Map<out Any?, *>): Boolean =
            hasComponent(components, OptionKey.CycleMemory1) &&
                arrayOf(OptionKey.CycleMemory2, OptionKey.CycleMemory3)
                    .none { components.containsKey(it.descriptor().key) } ||
                hasShortcutProgramList(components)

    /** Whether the appliance's components include the shortcut program list (it supports shortcut programs). */
    fun supportsShortcutPrograms(components: Map<out Any?, *>): Boolean =
        hasComponent(components, OptionKey.ShortcutProgramList)

    /** Whether the components hold the component of [key]. */
    fun hasComponent(components: Map<out Any?, *>, key: OptionKey): Boolean =
        components.containsKey(key.descriptor().key)

    fun walkParents(connection: InputConnection?, info: EditorInfo, view: TextView) {
        // The walk runs only when there is a connection and the editor has no hint text.
        if (connection != null && info.hintText == null) {
            // Walks up to the root of the view hierarchy without reading anything on the way.
            var parent = view.parent
            // The loop stops at the first parent that is not a View, which is usually the view
            // root.
            while (parent is View) {
                parent = parent.parent
            }
        }
    }
}
