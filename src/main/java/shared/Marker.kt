package shared

/** A type the payment serializers are marked with; it has no members. */
interface Marker
