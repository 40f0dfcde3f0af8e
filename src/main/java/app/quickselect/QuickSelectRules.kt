package app.quickselect

import app.rules.OptionRules

/** The rules of the quick select option: the chosen quick select is the one component it sets. */
class QuickSelectRules : OptionRules()
