package app.dispatch4

import app.actions2.ActionViewModel
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity

/**
 * The getter form of [ProvisioningActivity.activityViewModel] that PermissionResultHandler calls.
 */
fun ProvisioningActivity.getActivityViewModel(): ActionViewModel = activityViewModel
