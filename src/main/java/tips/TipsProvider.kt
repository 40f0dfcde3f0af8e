package tips

/**
 * The tips provider the app's nav host injects and hands to its home graph (a
 * type seen only where it is injected and passed on).
 */
class TipsProvider
