package filters

/** A filter option a screen's state can hold (app.country.select.StateSetterLambda, kind 6). */
class FilterOption
