package app.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ResultContract<I, O> {
    /**
     * Creates the intent for launching the activity for result.
     */
    abstract fun createIntent(context: ComponentActivity, input: @JvmSuppressWildcards I): Intent

    /**
     * Returns the [ResultContract.SynchronousResult] if possible or null if you need to launch to
     * get the result.
     *
     * @param context: the context that may help resolve the result
     * @param input: the parameters that may help resolve the result
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? {
        // By default no result is known in advance, so the activity is always launched.
        return null
    }

    /**
     * Convert the returned result data to {@code O}.
     *
     * @param intent An Intent, which can return result data to the caller
     *               (various data can be attached to Intent "extras").
     * @param resultCode The integer result code.
     *
     * @return The parsed result;
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * A result that is available without launching the activity.
     */
    class SynchronousResult<T>(val value: T)
}
