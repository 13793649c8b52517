/*
 * Holds a context and update preferences and offers a static depth-first delete that empties a
 * directory tree before removing its root. Delete results are ignored, so one undeletable file
 * leaves its parent directories behind.
 */
package com.dordarix.externalupdate.data.update

import preferences.UpdatePreferences
import android.content.Context
import java.io.File

class UpdateFileCleaner(
    val context: Context,
    val prefs: UpdatePreferences
) {
    companion object {

        fun deleteRecursively(file: File) {
            val children = file.listFiles()
            children?.forEach { child ->
                if (child.isDirectory) {
                    deleteRecursively(child)
                } else {
                    child.delete()
                }
            }
            file.delete()
        }
    }
}
