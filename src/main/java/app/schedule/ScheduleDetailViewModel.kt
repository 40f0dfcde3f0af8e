/*
 * Declares no members or state; callers see only the type itself.
 */
package app.schedule

class ScheduleDetailViewModel
