/*
 * Has no members or state of its own; only its type is seen.
 */
package app.schedule

class ScheduleEditorViewModel
