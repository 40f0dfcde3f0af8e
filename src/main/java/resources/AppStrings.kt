package resources

/** The app's texts by key (read through app.connectivity2.ResourceStrings; textformat.formatWith formats them). */
object AppStrings
