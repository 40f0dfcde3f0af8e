package app.humidity

import app.rules.OptionRules

/** The rules of the humidity target option: the chosen target is the one component it sets. */
class HumidityTargetRules : OptionRules()
