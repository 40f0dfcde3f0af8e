/*
 * Has no members or state; code can use only its type.
 */
package app.schedule

class ScheduleOverviewViewModel
