package text

/** The value of a text input, as a screen's state holds it (app.country.select.StateSetterLambda). */
class InputValue
