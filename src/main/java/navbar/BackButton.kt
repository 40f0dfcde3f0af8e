package navbar

/**
 * The back button of a top bar: [onClick] goes back, [contentDescription] reads for it. The
 * compiled form `BackButton(mask, onClick, description)` carries the default mask first.
 */
class BackButton(val onClick: () -> Unit, val contentDescription: String? = null) {
    constructor(mask: Int, onClick: () -> Unit, contentDescription: String?) : this(onClick, contentDescription)
}
