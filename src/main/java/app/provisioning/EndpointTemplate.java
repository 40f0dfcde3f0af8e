/*
 * Supplies a path template string; ApplianceEndpoint implements it with its placeholder templates.
 */
package app.provisioning;

public interface EndpointTemplate {
    String getTemplate();
}
