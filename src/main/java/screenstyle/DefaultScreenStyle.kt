package screenstyle

import styles.ScreenStyle
import styles.ScreenStyles

/** The look of a plain screen (styles.ScreenStyles.Default). */
val DefaultScreenStyle: ScreenStyle = ScreenStyles.Default
