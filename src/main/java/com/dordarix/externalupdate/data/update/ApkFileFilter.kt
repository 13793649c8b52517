package com.dordarix.externalupdate.data.update

import java.io.File
import java.io.FileFilter

internal class ApkFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        // Case-sensitive, so "dordarix-2.apk" matches but "dordarix-2.APK" does not.
        return pathname.name.startsWith("dordarix-")
                && pathname.name.endsWith(".apk")
    }
}
