/*
 * Lists the native libraries mapped into the current process whose file names contain one of a
 * fixed set of keywords, compared case-insensitively. The systemLibs getter reads the process maps
 * file and keeps the file-name part of each mapped path that contains ".so".
 * getSuspiciousLibraries then checks each keyword against that list. Both getters build new lists
 * on every access.
 */
package com.elroro.coreutils

import android.os.Process
import com.elroro.nomasystems.util.NomaLog
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.util.Locale

object SecurityUtils {
    private val riskItems: ArrayList<String>
        get() = arrayListOf(
            "fridagadget", "substrateinserter", "libsubstrate",
            "substrateloader", "sslkillswitch2", "zzzzzliberty",
            "zzzzzzunsub", "cycript", "cyinject", "flex",
            "httpserverdebug", "substitute"
        )

    /**
     * Return all suspicious libraries loaded in memory
     */
    @JvmStatic
    fun getSuspiciousLibraries(): ArrayList<String> {
        val libs = systemLibs
        val itemsRisk = riskItems
        val listLibsSuspicious = ArrayList<String>()
        for (item in itemsRisk) {
            for (lib in libs) {
                if (lib.lowercase(Locale.getDefault())
                        .contains(item.lowercase(Locale.getDefault()))
                ) {
                    listLibsSuspicious.add(lib)
                    // Only the first library matching each keyword is kept, so a library mapped in
                    // several segments is not repeated for that keyword, but it can appear once
                    // for every keyword it matches.
                    break
                }
            }
        }
        return listLibsSuspicious
    }

    private val systemLibs: ArrayList<String>
        get() {
            val libsMemory = ArrayList<String>()
            try {
                BufferedReader(FileReader("/proc/" + Process.myPid() + "/maps")).useLines { lines ->
                    lines
                        .forEach { line ->
                            val lib = line.substringAfterLast(" ")
                            // The last space-separated field is the mapped path when there is one;
                            // contains(".so") also accepts versioned names where ".so" sits
                            // mid-name.
                            if (lib.isNotEmpty() && lib.contains(".so")) {
                                libsMemory.add(lib.substringAfterLast("/"))
                            }
                        }
                }
            } catch (e: FileNotFoundException) {
                // On a read failure, the list collected so far, possibly empty, is returned, so
                // callers get fewer or no matches rather than an exception.
                NomaLog.error("SecurityUtils", "Error cargando librerias de sistema", e)
            } catch (e: IOException) {
                NomaLog.error("SecurityUtils", "Error cargando librerias de sistema", e)
            }
            return libsMemory
        }
}
