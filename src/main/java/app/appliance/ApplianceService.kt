/*
 * Wraps the provisioning API calls that register and enrol appliances, and attaches the access
 * token from AuthRepository to each request. Each suspend method first reads the token and checks
 * its own arguments. When a check fails, it returns a failed ApiResponse built from one of the
 * fixed ErrorResponse fields with an operation prefix, and never reaches the API. Otherwise it
 * makes one API call and maps the reply either to a success carrying the data or to the server's
 * error prefixed with context. The class keeps no mutable state, so its methods need no particular
 * call order.
 */
package app.appliance

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.navigation.prefixMessage
import app.network.NetworkUtils.orPlaceholder
import app.provisioning.ProvisioningApi
import app.provisioning.entity.*
import app.setup.BarCodeCalneTec
import app.ui.options.OptionsComposables
import app.appliance.isNumeric

/**
 * ProvisioningApi is called at most once per method; postAppliance chooses between its
 * postAppliance and enrollAppliance endpoints rather than calling both.
 */
class ApplianceService constructor(
    private val api: ProvisioningApi,
    private val client: AuthRepository
) {
    /**
     * These are the fixed local-validation errors, shared across methods, and each gets its
     * operation prefix through prefixMessage when returned; code 30008 is not among them but is
     * built inline in validateApplianceCode.
     */
    private val missingAuthorizationHeaderError = ErrorResponse(
        "App: Missing authorization header", 30001
    )

    private val missingPncIdError = ErrorResponse(
        "App: Missing Pnc Id", 30002)

    private val missingApplianceIdError = ErrorResponse(
            "App: Missing appliance Id", 30003)

    private val missingEnrolmentProviderError = ErrorResponse(
        "App: Missing enrolment provider", 30004
    )

    private val missingCertificateDataError = ErrorResponse(
        "App: Missing certificate raw data",
        30005
    )

    private val missingOriginalCookieError = ErrorResponse(
        "App: Missing original cookie",
        30006
    )

    private val missingSignedCookieError = ErrorResponse(
        "App: Missing signed cookie",
        30007
    )

    private val missingSerialNumberError = ErrorResponse(
        "App: Missing serial number", 30009
    )

    private val missingMacAddressError = ErrorResponse(
        "App: Missing mac address", 30010
    )

    suspend fun getOcpProvisioningStatus(applianceId: String): ApiResponse<OCPProvisioningStatusEntity> {
        val accessToken = client.getAccessToken()
        var error =
            if (accessToken.isNullOrEmpty()) missingAuthorizationHeaderError else null
        // Later checks overwrite error, so the last failing check wins: an empty token together
        // with an empty applianceId is reported as missing appliance Id, not missing authorization
        // header.
        if (applianceId.isEmpty()) error = missingApplianceIdError
        if (error != null) return ApiResponse(
            error.prefixMessage("GetOCPProvisioningStatus failed"),
            null,
            false
        )
        val res = api.getOcpProvisioningStatus(accessToken, applianceId)
        val result = res.data
        // Success here depends on non-null data rather than a success flag, so a reply without
        // data is treated as a failure and its errorResponse is passed on.
        return if (result != null)
            ApiResponse(null, result, true)
        else {
            val mId = "GetProvisioningStatus failed for applianceId ${applianceId.orPlaceholder()}"
            ApiResponse(res.errorResponse.prefixMessage(mId), null, false)
        }
    }

    suspend fun getProvisioningInfo(
        pncId: String,
        elc: String,
        serialNumber: String,
        macAddress: String
    ): ApiResponse<ProvisioningInfoEntity> {
        val accessToken = client.getAccessToken()
        var error =
            if (accessToken.isNullOrEmpty()) missingAuthorizationHeaderError else null
        // Same last-wins order: with pncId, serialNumber and macAddress all empty, only the
        // missing mac address error is returned, and elc is never checked but forwarded as given.
        if (pncId.isEmpty()) error = missingPncIdError
        if (serialNumber.isEmpty()) error = missingSerialNumberError
        if (macAddress.isEmpty()) error = missingMacAddressError

        if (error != null) return ApiResponse(
            error.prefixMessage("GetProvisioningInfo failed"),
            null,
            false
        )
        val res = api.getProvisioningInfo(accessToken, pncId, elc, serialNumber, macAddress)
        val result = res.data
        return if (result != null)
            ApiResponse(null, result, true)
        else {
            val mId = "GetProvisioningInfo failed for pnc: $pncId elc: $elc sn: $serialNumber macAddress: $macAddress}"
            ApiResponse(res.errorResponse.prefixMessage(mId), null, false)
        }
    }

    suspend fun getProvisioningStatus(applianceId: String): ApiResponse<ProvisioningStatus> {
        val accessToken = client.getAccessToken()
        var error =
            if (accessToken.isNullOrEmpty()) missingAuthorizationHeaderError else null
        if (applianceId.isEmpty()) error = missingApplianceIdError
        if (error != null) return ApiResponse(
            error.prefixMessage("GetProvisioningStatus failed"),
            null,
            false
        )
        val res = api.getProvisioningStatus(accessToken, applianceId)
        val result = res.data
        return if (result != null)
            ApiResponse(null, result, true)
        else {
            val mId = "GetProvisioningStatus failed for applianceId ${applianceId.orPlaceholder()}"
            ApiResponse(res.errorResponse.prefixMessage(mId), null, false)
        }
    }

    suspend fun getRandomHash(pncId: String): ApiResponse<String> {
        val accessToken = client.getAccessToken()
        var error =
            if (accessToken.isNullOrEmpty()) missingAuthorizationHeaderError else null
        if (pncId.isEmpty()) error = missingPncIdError
        if (error != null) return ApiResponse(
            error.prefixMessage("GetRandomHash failed"),
            null,
            false
        )
        val res = api.getRandomHash(accessToken, pncId)
        val result = res.data
        return if (result != null)
            ApiResponse(null, result, true)
        else {
            val mId = "GetRandomHash failed for pnc ${pncId.orPlaceholder()}"
            ApiResponse(res.errorResponse.prefixMessage(mId), null, false)
        }
    }

    suspend fun postAppliance(data: ApplianceRegistration): ApiResponse<PostApplianceRespEntity> {
        val accessToken = client.getAccessToken()
        var error =
            if (accessToken.isNullOrEmpty()) missingAuthorizationHeaderError else null
        // Required fields depend on connectionMode: LEGACY needs certificate data plus both
        // cookies, BLE needs only the two cookies, and any other mode is checked for the token
        // alone. Because the signed-cookie check runs last, a LEGACY payload missing all three is
        // reported as missing signed cookie.
        if (data.connectionMode == ConnectionMode.LEGACY && data.certificateRawData.isNullOrEmpty()) {
            error = missingCertificateDataError
        }
        if ((data.connectionMode == ConnectionMode.LEGACY || data.connectionMode == ConnectionMode.BLE)
            && data.originalCookie.isNullOrEmpty()
        ) {
            error = missingOriginalCookieError
        }
        if ((data.connectionMode == ConnectionMode.LEGACY || data.connectionMode == ConnectionMode.BLE)
            && data.signedCookie.isNullOrEmpty()
        ) {
            error = missingSignedCookieError
        }

        if (error != null) return ApiResponse(
            error.prefixMessage("PostAppliance failed"),
            null,
            false
        )

        // Every type except NIU_VALUE uses the regular postAppliance endpoint; NIU_VALUE falls
        // through to the enrolment below.
        val isDefinite = data.type != ApplianceType.NIU_VALUE

        if (isDefinite) {
            val res = api.postAppliance(accessToken, data)
            // This branch follows res.success instead of checking data, so a successful response
            // may carry null data.
            return if (res.success) ApiResponse(
                null,
                res.data,
                true
            ) else {
                ApiResponse(
                    res.errorResponse.prefixMessage("PostAppliance failed"),
                    null,
                    false
                )
            }
        }

        // NIU appliances are registered through the OCP enrolment instead
        val data1 = EnrollPayload(
            pncId = data.pncId,
            applianceId = data.applianceId,
            serialNumber = data.serialNumber
        )

        // Only pncId, applianceId and serialNumber reach the enrolment; every other registration
        // field is dropped.
        val res = api.enrollAppliance(accessToken, data1)

        // On success the enrolment reply's data is discarded and an empty PostApplianceRespEntity
        // is returned, which keeps the result type the same on both paths.
        return if (res.success) ApiResponse(null, PostApplianceRespEntity(), true)
        else ApiResponse(
            res.errorResponse.prefixMessage("Appliance registration failed - OCP"),
            null,
            false
        )
    }

    suspend fun enrollAppliance(data: EnrollPayload): ApiResponse<PostApplianceRespEntity> {
        val accessToken = client.getAccessToken()
        var error =
            if (accessToken.isNullOrEmpty()) missingAuthorizationHeaderError else null

        if (error != null) return ApiResponse(
            error.prefixMessage("EnrollAppliance failed"),
            null,
            false
        )

        val res = api.enrollAppliance(accessToken, data)

        return if (res.success) ApiResponse(null, res.data, true)
        else ApiResponse(
            res.errorResponse.prefixMessage("EnrollAppliance failed"),
            null,
            false
        )
    }

    suspend fun postEnrolmentProvider(
        applianceId: String,
        enrolmentProvider: EnrolmentProvider
    ): ApiResponse<Unit> {
        val accessToken = client.getAccessToken()
        var error =
            if (accessToken.isNullOrEmpty()) missingAuthorizationHeaderError else null
        // Only the provider's name is checked here; applianceId is forwarded as given and passed
        // through orPlaceholder only in the failure message.
        if (enrolmentProvider.name.isNullOrEmpty()) {
            error = missingEnrolmentProviderError
        }

        if (error != null) return ApiResponse(
            error.prefixMessage("PostEnrolmentProvider failed"),
            null,
            false
        )

        val res = api.postEnrolmentProvider(accessToken, applianceId, enrolmentProvider)
        // Success carries null data because the result type is Unit.
        return if (res.success) ApiResponse(null, null, true)
        else ApiResponse(
            res.errorResponse.prefixMessage("PostEnrolmentProvider failed for applianceId ${applianceId.orPlaceholder()}"),
            null,
            false
        )
    }

    suspend fun startCloudAgent(data: CloudAgentPayload): ApiResponseEmpty {
        val accessToken = client.getAccessToken()
        var error =
            if (accessToken.isNullOrEmpty()) missingAuthorizationHeaderError else null

        // ApiResponseEmpty takes the success flag first and the error second, the reverse of
        // ApiResponse's argument order.
        if (error != null) return ApiResponseEmpty(
            false,
            error.prefixMessage("Starting the cloud agent failed"),
        )

        val res = api.startCloudAgent(accessToken, data)

        return if (res.success) ApiResponseEmpty(true)
        else ApiResponseEmpty(
            false, res.errorResponse.prefixMessage("Starting the cloud agent failed"),
        )
    }

    suspend fun validateApplianceCode(code: String): ApiResponse<ValidatePncIdEntity> {
        // only 24-digit numeric barcodes are supported
        val barCodeInfo = try {
            // A code passes only if it is all digits and exactly 24 characters long. Anything that
            // makes BarCodeCalneTec throw is also treated as an unsupported code rather than
            // propagated.
            if (OptionsComposables.isNumeric(code) && code.length == 24) BarCodeCalneTec(code) else null
        } catch (e: Exception) {
            null
        }

        // Any code that fails the digit and length test or makes BarCodeCalneTec throw ends here
        // with code 30008, before the token is read, so it is reported even without a token. For
        // example, a 23-digit string and a 24-character string containing a letter both return
        // this error.
        if (barCodeInfo == null) return ApiResponse(
            ErrorResponse(
                "ValidateApplianceCode failed: Barcode: Code not supported for Delta: ${
                    code
                        .orPlaceholder()
                }", 30008
            ), null, false
        )

        // The token is checked and returned on its own because there are no later checks to
        // overwrite it.
        val accessToken = client.getAccessToken()
        if (accessToken.isNullOrEmpty()) return ApiResponse(
            missingAuthorizationHeaderError.prefixMessage(
                "ValidateApplianceCode failed"
            ), null, false
        )
        // Only the pncId parsed from the barcode is sent for validation; the raw code appears only
        // in the failure message.
        val pncIdRes = api.validatePncId(accessToken, barCodeInfo.pncId)
        val result = pncIdRes.data
        return if (result != null)
            ApiResponse(null, result, true)
        else ApiResponse(
            pncIdRes.errorResponse.prefixMessage("ValidateApplianceCode failed for code ${code.orPlaceholder()}"),
            null,
            false
        )
    }

}
