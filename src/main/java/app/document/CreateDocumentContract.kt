package app.document

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.document.a_2

/**
 * Activity result contract that asks the user where to create a document of the given MIME type.
 */
class CreateDocumentContract(
    private val mimeType: String
) : a_2<String, Uri?>() {
    /**
     * The input string becomes the suggested file name.
     */
    override fun a(context: Context, input: String): Intent =
        Intent(Intent.ACTION_CREATE_DOCUMENT)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_TITLE, input)

    override fun b(context: Context, input: String): e4.a_2<Uri?>? =
        null

    /**
     * Null when the result is not RESULT_OK or no intent came back.
     */
    override fun  c(intent: Intent?, resultCode: Int): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
