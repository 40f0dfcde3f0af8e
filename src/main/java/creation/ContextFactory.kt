package creation

import android.content.Context
import uptime.UptimeClock
import wallclock.WallClock

/** What the transport's creation contexts are made from: the app context and its two clocks. */
class ContextFactory(val applicationContext: Context, val wallClock: WallClock, val monotonicClock: UptimeClock)
