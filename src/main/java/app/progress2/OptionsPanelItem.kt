package app.progress2

/** An item of the options panel, as [OptionsUpdated] carries them; its callers read no member of it. */
class OptionsPanelItem
