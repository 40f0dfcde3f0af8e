package app.robot.settings

import app.events.EventSink

/** What the robot's language picker works on: the [robot] and where its language change is sent ([eventSink]). */
class LanguagePickerContext(val robot: Any?, val eventSink: EventSink)
