/*
 * Launches the caller's intent unchanged and returns the raw result code and data intent wrapped
 * in an ActivityResult, with no synchronous shortcut.
 */
package app.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

class StartActivityForIntentResult : ResultContract<Intent, ActivityResult>() {

        override fun createIntent(context: ComponentActivity, input: Intent): Intent {
            return input
        }

        override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
            return ActivityResult(resultCode, intent)
        }
}
