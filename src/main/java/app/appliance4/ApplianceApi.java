/*
 * Combines ten interfaces into one type, so a single implementation can be passed wherever any of
 * those contracts is expected. It declares no members of its own, and every method comes from the
 * extended interfaces.
 */
package app.appliance4;

import app.connectivity3.ApplianceDisconnect;
import app.enrollment.EnrollmentApi;
import app.firmware.TokenRequester;
import app.network.setup.NetworkSetupApi;
import app.onboarding2.SetupFactory;
import app.pairing.PairingApi;
import app.plan.cache.PlanSource;
import app.provisioning4.PermissionRepository;
import app.scan.pnc.QrCodeRepository;
import collectors.CollectorApi;

public interface ApplianceApi
        extends QrCodeRepository,
        PermissionRepository,
        SetupFactory,
        PlanSource,
        NetworkSetupApi,
        PairingApi,
        CollectorApi,
        TokenRequester,
        ApplianceDisconnect,
        EnrollmentApi {
}
