/*
 * Builds an ACTION_CREATE_DOCUMENT intent for the MIME type fixed at construction, passing the
 * input string as the suggested title, and returns the created document's Uri.
 */
package app.document

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract as a_2

class CreateDocumentContract(
    private val mimeType: String
) : a_2<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_CREATE_DOCUMENT)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_TITLE, input)

    override fun getSynchronousResult(context: Context, input: String): a_2.SynchronousResult<Uri?>? =
        null

    /**
     * A result code other than RESULT_OK, or a null intent, yields null.
     */
    override fun  parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
