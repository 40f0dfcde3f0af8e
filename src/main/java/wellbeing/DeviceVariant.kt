package wellbeing

/** The variant of a dehumidifier, by the code it reports; NotSet for none or an unknown code. */
enum class DeviceVariant {
    NotSet;

    /** The code the appliance reports for this variant; none for NotSet. */
    fun code(): String? = if (this == NotSet) null else name
}
