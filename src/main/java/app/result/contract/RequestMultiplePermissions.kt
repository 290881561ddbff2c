/*
 * Asks for a set of runtime permissions through the standard permission request intent and turns
 * the reply into a map from permission name to granted flag. getSynchronousResult answers without
 * launching when the array is empty or every permission is already held. Otherwise it returns
 * null, and the intent has to be launched.
 */
package app.result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        val allGranted = input.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            return SynchronousResult(input.associateWith { true })
        }
        // A single missing permission means the whole array is requested, including those already
        // granted.
        return null
    }

    override fun parseResult(
        intent: Intent?,
        resultCode: Int
    ): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) return emptyMap()

        val output: Array<out String>? = intent?.getStringArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent?.getIntArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || output == null) return emptyMap()

        val result = grantResults
            .map { it == PackageManager.PERMISSION_GRANTED }
        val permissions = output
            .filterNotNull()

        // Names and grant codes are paired in order: ["CAMERA", "RECORD_AUDIO"] with [0, -1] gives
        // {CAMERA=true, RECORD_AUDIO=false}; if one list is longer, its extra entries are dropped.
        val zip = permissions.zip(result)

        return zip.toMap()
    }
}
