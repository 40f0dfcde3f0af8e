/*
 * Lists the backend paths used in provisioning. Each constant pairs a Regex that recognises a
 * concrete request path with a template whose numbered placeholders take path or query values.
 * getTemplate serves the EndpointTemplate contract, and format hands this constant and the given
 * values to TemplateFormatter.fill to produce a concrete path.
 */
package app.provisioning;

import kotlin.enums.EnumEntries;

import app.screens2.TemplateFormatter;

import kotlin.text.Regex;

import app.ui10.TextHelpers;

public enum ApplianceEndpoint implements EndpointTemplate {
    /**
     * [^/]* matches one segment of any length, empty included, wherever the template has a
     * placeholder.
     */
    RANDOM_HASH(new Regex("/domain/api/v2/appliances/[^/]*/random-hash"), "/domain/api/v2/appliances/{0}/random-hash"),
    /**
     * \\? matches the literal question mark, and each query value is matched by [^/]*, so a value
     * containing a slash does not match.
     */
    PROVISIONING_INFO(new Regex("/appliance/api/v3/appliances/provisioning/info\\?pnc=[^/]*&sn=[^/]*&mac=[^/]*&elc=[^/]*"), "/appliance/api/v3/appliances/provisioning/info?pnc={0}&sn={1}&mac={2}&elc={3}"),
    CERTIFICATE(new Regex("/domain/api/v2/appliances/[^/]*/certificate"), "/domain/api/v2/appliances/{0}/certificate"),
    APPLIANCE_REGISTRATION_V2(new Regex("/appliance/api/v2/appliances"), "/appliance/api/v2/appliances"),
    APPLIANCE_REGISTRATION_V3(new Regex("/appliance/api/v3/appliances"), "/appliance/api/v3/appliances"),
    PROVISIONING_STATUS(new Regex("/appliance/api/v2/appliances/[^/]*/provisioning-status"), "/appliance/api/v2/appliances/{0}/provisioning-status"),
    OCP_PROVISIONING_STATUS(new Regex("/appliance/api/v3/appliances/provisioning/status"), "/appliance/api/v3/appliances/provisioning/status?applianceId={0}"),
    UPDATE_ENROLMENT_PROVIDER(new Regex("/appliance/api/v2/appliances/[^/]*/update-enrolment-provider"), "/appliance/api/v2/appliances/{0}/update-enrolment-provider"),
    ENROLL_OCP_APPLIANCE(new Regex("/appliance/api/v3/appliances/provisioning/provision"), "/appliance/api/v3/appliances/provisioning/provision"),
    CLOUD_AGENT_ENDPOINT(new Regex("/one-account-provisioning/api/v1/appliance"), "/one-account-provisioning/api/v1/appliance");

    /**
     * Built once from values() when the class loads, and returned as is by getEntries.
     */
    private static final EnumEntries entries = TextHelpers.enumEntries(values());
    private final String template;
    private final Regex regex;

    private ApplianceEndpoint(Regex regex, String template) {
        this.regex = regex;
        this.template = template;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public final String getTemplate() {
        return template;
    }

    public final String format(String... path) {
        return TemplateFormatter.fill(this, path);
    }

    public final Regex getRegex() {
        return regex;
    }
}
