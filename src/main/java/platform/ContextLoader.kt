package platform

import android.content.Context

/**
 * Loads fonts from the assets and resources of [context]. [apiLevel] is the platform level the
 * loader is made for (fonts load the same way from level 26 on).
 */
class ContextLoader(val context: Context, val apiLevel: Int)
