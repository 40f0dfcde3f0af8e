package app.ui10

import android.app.Activity

/** What a screen action hands on: the [activity] it runs in and the [value] it carries. */
class ActivityActionHandler(val activity: Activity?, val value: Any)
