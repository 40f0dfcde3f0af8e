package selectors

/** How a control's stepper looks. */
enum class ControlVariant {
    DEFAULT,
}
