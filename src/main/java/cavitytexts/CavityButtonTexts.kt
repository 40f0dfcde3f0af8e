package cavitytexts

/** The texts of a cavity's button: its [title]. */
class CavityButtonTexts(val title: String)
