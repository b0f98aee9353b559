/*
 * Builds a device id string, keeps it in app preferences and mirrors it to a file on shared
 * external storage, where an id already on disk takes over. save picks a base value from
 * ANDROID_ID, then the passed oaid, then a stored preference token, and prefixes it with a tag
 * naming its source. It then reads Documents/profile/REQUIRE when read permission is granted. When
 * write permission is granted and the file held no usable value or a different one, it rewrites
 * that file and marks it read-only. get only returns the preference value, so it reflects whatever
 * the last save call stored.
 */
package com.talravan.transport.driverl.reybao.utils

import android.Manifest
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.core.util.PreferencesUtil
import com.permissionx.guolindev.PermissionX
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

object Udid {
    /**
     * Preference key under which save stores the final id and from which get reads it.
     */
    private const val UDID = "ali_udid"

    @JvmStatic
    fun get(): String = PreferencesUtil.getString(application, UDID)

    @JvmStatic
    fun save(oaid: String?) {
        val androidId = Settings.System.getString(application.contentResolver, Settings.Secure.ANDROID_ID)


        var source: String
        var udId: String? = null
        // The oaid is used only when ANDROID_ID is empty; a null oaid then throws
        // NullPointerException.
        if (TextUtils.isEmpty(androidId)) {
            udId = oaid!!
            source = "sa:"
        } else {
            udId = androidId
            source = "ai:"
        }
        // When no base value was found, the stored first_init_random_token preference is used
        // instead, with the app: prefix.
        if (TextUtils.isEmpty(udId) || "00000000-0000-0000-0000-000000000000" == udId) {
            if (TextUtils.isEmpty(udId) || "ffffffffffffffffffffffff" == udId) {
                udId = PreferencesUtil.getString(application, "first_init_random_token")
                source = "app:"
            } else {
                source = "ali:"
            }
        }
        // Example: an ANDROID_ID of "abc" becomes "ai:abc".
        udId = source + udId

        try {
            var toWrite = true
            if (canReadSDCard()) {
                // An id already stored on external storage takes precedence
                with(StringBuilder()) {
                    append(Environment.getExternalStorageDirectory().path)
                    append(File.separator)
                    append(Environment.DIRECTORY_DOCUMENTS)
                    append(File.separator)
                    append("profile")
                    append(File.separator)
                    append("REQUIRE")
                }.let {
                    val ud = readFile(File(it.toString()))
                    if (!TextUtils.isEmpty(ud) && "00000000-0000-0000-0000-000000000000" != ud && "ffffffffffffffffffffffff" != ud) {
                        // toWrite stays true when the file value differs from the computed one,
                        // and the file value then replaces it; when they match, the write below is
                        // skipped.
                        toWrite = udId != ud
                        udId = ud
                    }
                }
            }
            if (canWriteDCard() && toWrite) {
                if (!TextUtils.isEmpty(udId) && "00000000-0000-0000-0000-000000000000" != udId && "ffffffffffffffffffffffff" != udId) {
                    with(StringBuilder()) {
                        append(Environment.getExternalStorageDirectory().path)
                        append(File.separator)
                        append(Environment.DIRECTORY_DOCUMENTS)
                        append(File.separator)
                        append("profile")
                    }.let {
                        val dir = File(it.toString())
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        with(File(dir, "REQUIRE")) {
                            // Each write leaves the file read-only, so an existing file is deleted
                            // first to let the FileOutputStream below open it; a missing file is
                            // created empty.
                            if (exists()) {
                                delete()
                            } else {
                                try {
                                    createNewFile()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                            try {
                                with(FileOutputStream(this)) {
                                    write(udId!!.toByteArray())
                                    flush()
                                    close()
                                }

                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            this.setReadOnly()
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
        // Runs even when storage access threw, because the catch above swallows every exception,
        // so the preference always receives the id as computed up to that point.
        PreferencesUtil.putString(application, UDID, udId)
    }

    /**
     * Joins all lines with their line breaks dropped; example: contents "ai:abc\n" return
     * "ai:abc". A missing file, a directory or a read error all yield an empty string.
     */
    private fun readFile(file: File): String {
        if (file.exists() && file.isFile) {
            try {
                val bufferedReader = BufferedReader(InputStreamReader(FileInputStream(file)))
                try {
                    val sb = StringBuilder()
                    while (true) {
                        val line = bufferedReader.readLine() ?: break
                        sb.append(line)
                    }
                    return sb.toString()
                } finally {
                    try {
                        bufferedReader.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }


    fun canReadSDCard(): Boolean =
        PermissionX.isGranted(application, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * On API levels above 32 (S_V2), the READ_MEDIA_IMAGES grant is checked in place of
     * WRITE_EXTERNAL_STORAGE.
     */
    fun canWriteDCard(): Boolean {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            PermissionX.isGranted(application, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            PermissionX.isGranted(application, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
