package spacing

/** The theme's size scale as the product information screen reads its padding (AppTheme's spacing is cast to it). */
typealias ScreenSpacing = tokens.AppSpacing
