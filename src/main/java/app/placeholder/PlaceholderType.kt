package app.placeholder

/** What a placeholder card stands in for while its appliance loads (only passed along). */
class PlaceholderType
