package selection

/** The option selected on a screen, as its state holds it (app.country.select.StateSetterLambda, kind 4). */
class SelectedOption
