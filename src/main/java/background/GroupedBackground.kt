package background

import app.background.ScreenBackground

/** The background of grouped lists: the secondary screen background. */
val GroupedBackground: ScreenBackground = ScreenBackground.Secondary
