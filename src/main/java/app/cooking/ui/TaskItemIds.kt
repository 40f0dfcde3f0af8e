package app.cooking.ui

import app.task.TaskItem

/** The task's [TaskItem.uniqueId], in the getter form the setting handlers call (SettingUpdateAction). */
internal fun TaskItem.getUniqueId(): String = uniqueId
