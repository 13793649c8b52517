/*
 * Builds AlertDialogs on the given context and shows each one at once when called; nothing is kept
 * between calls. Both update dialogs append the version and build to the message text, for example
 * "… 2.3.1 (231)". Their positive button either opens a link through a VIEW intent or navigates
 * MainActivity's nav host. Cancel only dismisses the dialog.
 */
package com.dordarix.vpn.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dordarix.vpn.R
import timber.log.Timber

/**
 * The update and message dialogs MainActivity shows for the remote app configuration.
 */
class UpdateApp(private val context: Context) {

    /** Offers version [lastVersion]; "update" opens [appHyperLink] (the store or download page). */
    fun showUpdateDialog(lastBuild: Int, lastVersion: String, appHyperLink: String) {
        AlertDialog.Builder(context)
            .setTitle(R.string.app_update_available_title)
            .setMessage("${context.getString(R.string.app_update_available)} $lastVersion ($lastBuild)")
            .setPositiveButton(R.string.update) { _, _ -> openLink(appHyperLink) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** The update goes through the in-app updater: "update" opens the app update screen. */
    fun showControlledVersionDialog(lastBuild: Int, lastVersion: String) {
        AlertDialog.Builder(context)
            .setTitle(R.string.update_required_title)
            .setMessage("${context.getString(R.string.update_required_message)} $lastVersion ($lastBuild)")
            .setPositiveButton(R.string.update) { _, _ -> openUpdateScreen() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Shows [message] as it came. */
    fun showMessageDialog(message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * A link that no installed app can handle throws ActivityNotFoundException; it is caught and
     * logged, so the button tap ends quietly.
     */
    private fun openLink(link: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            // Timber.tag applies only to the next log call, so it must come directly before
            // Timber.e.
            Timber.tag("UpdateApp")
            Timber.e(e, "No activity for update link")
        }
    }

    private fun openUpdateScreen() {
        // Navigation happens only when the context is a FragmentActivity whose main_container
        // holds a NavHostFragment; otherwise the as? casts give null and the tap does nothing.
        val host = (context as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.main_container) as? NavHostFragment
        host?.navController?.navigate(R.id.action_global_open_app_update_graph)
    }
}
