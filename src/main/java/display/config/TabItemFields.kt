package display.config

/** [TabItem.title] under the name the tab selectors read. */
val TabItem.label: String? get() = title

/** [TabItem.image] under the name the tab selectors read. */
val TabItem.icon: Int? get() = image

/** [TabItem.isEnabled] under the name the tab selectors read. */
val TabItem.enabled: Boolean get() = isEnabled
