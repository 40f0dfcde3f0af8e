package aircon

/** Air swing of an air conditioner: up and down, side to side, diffuse, or none. */
enum class GalriRixType {
    VERTICAL,
    HORIZONTAL,
    DIFFUSE,
    NO_SWING,
}
