package app.reminders

class ReminderViewModel
