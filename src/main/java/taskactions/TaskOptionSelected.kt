package taskactions

import tasks.TaskViewModel

/** A task option chosen by its position (or its text) in [options] (kind 16). */
class TaskOptionSelected(private val kind: Int, private val options: List<*>, private val viewModel: TaskViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val index = value.toString().toIntOrNull() ?: return
        if (index in options.indices) viewModel.selectOption(options[index])
    }
}
