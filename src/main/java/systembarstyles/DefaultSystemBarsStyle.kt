package systembarstyles

import styles.BarStyle

/** The system bars of a plain screen: dark icons, as the plain screen style has (styles.ScreenStyles.Default). */
val DefaultSystemBarsStyle: BarStyle = BarStyle(darkIcons = true)
