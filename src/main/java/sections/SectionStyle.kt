package sections

/** How a section of a screen is drawn: DEFAULT, the plain card section. */
enum class SectionKind {
    DEFAULT,
}

/** The look of a section: its [kind] and its [background] (the kind's own where null); [defaults] is the compiled form's default mask, unused. */
data class SectionStyle(val kind: SectionKind, val background: Any?, val defaults: Int)
