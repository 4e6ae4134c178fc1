/*
 * Looks up IPv4-to-MAC neighbour entries, reading the output of the ip neigh show command on API
 * 29 (Q) and above and the /proc/net/arp file below that. findMacByIp scans line by line for the
 * first line whose leading token equals the given IP, then pulls a MAC from that line with
 * macRegex. readArpTable instead matches every line against arpPattern and collects all IP–MAC
 * pairs. The two functions share two lazily compiled patterns that accept only lowercase hex
 * digits. Both log and swallow any process or I/O failure and return whatever was found before it.
 */
package unnamed

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 根据ip查找MAC地址：Android 10及以上读取ip neigh的输出，否则读取/proc/net/arp
 * @return 大写的MAC地址，未找到时为null
 */
fun findMacByIp(ip: String): String? {
    // Stays null unless a matching line also contains a MAC, so the caller sees null both for an
    // absent IP and for an entry without an address.
    var macAddress: String? = null

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            val process = Runtime.getRuntime().exec("ip neigh show")
            try {
                process.waitFor()
                val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
                var line: String? = null
                while (bufferedReader.readLine().also { line = it } != null) {
                    if (line!!.trim().substringBefore(' ') == ip) {
                        val m = macRegex.find(line!!)
                        if (m != null) {
                            // A line containing aa:bb:cc:dd:ee:ff yields AA:BB:CC:DD:EE:FF;
                            // uppercase hex in the source would not match macRegex at all.
                            macAddress = m.value.uppercase()
                        }
                        break
                    }
                }
            } finally {
                // The finally block closes all three process streams and destroys the process
                // whether or not reading threw.
                process.inputStream.close()
                process.errorStream.close()
                process.outputStream.close()
                process.destroy()
            }
        } catch (e: Exception) {
            Logger.logError(ContextHolder.context, "执行ip neigh命令失败") //Ignore
        }
    } else {
        try {
            val isr = InputStreamReader(FileInputStream(File("/proc/net/arp")), CharsetHolder.defaultCharset)
            val bufferedReader = BufferedReader(isr, 8 * 1024)
            try {
                var line: String? = null
                while (bufferedReader.readLine().also { line = it } != null) {
                    if (line!!.trim().substringBefore(' ') == ip) {
                        val m = macRegex.find(line!!)
                        if (m != null) {
                            macAddress = m.value.uppercase()
                        }
                        break
                    }
                }
            } finally {
                bufferedReader.close()
            }
        } catch (e: Exception) {
            Logger.logError(ContextHolder.context, "读取arp文件失败") //Ignore
        }
    }
    return macAddress
}

/**
 * 读取内核Arp表
 * @return Map<String, String> (such as 192.168.1.1, 00:00:00:00:00:00)
 */
fun readArpTable(): Map<String, String> {
    val SDK_INT = Build.VERSION.SDK_INT
    // LinkedHashMap keeps the order in which lines were read; a repeated IP overwrites its value
    // but keeps its first position.
    val arpTable: MutableMap<String, String> = LinkedHashMap()
    var m: Matcher
    if (SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            val process = Runtime.getRuntime().exec("ip neigh show")
            try {
                process.waitFor()
                val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
                var line: String? = null
                while (bufferedReader.readLine().also { line = it } != null) {
                    m = arpPattern.matcher(line!!)
                    if (m.matches()) {
                        arpTable[m.group(1)] = m.group(2)
                    }
                }
            } finally {
                process.inputStream.close()
                process.errorStream.close()
                process.outputStream.close()
                process.destroy()
            }
        } catch (e: Exception) {
            Logger.logError(ContextHolder.context, "执行ip neigh命令失败") //Ignore
        }
    } else {
        try {
            val isr = InputStreamReader(FileInputStream(File("/proc/net/arp")), CharsetHolder.defaultCharset)
            val bufferedReader = BufferedReader(isr, 8 * 1024)
            try {
                var line: String? = null
                while (bufferedReader.readLine().also { line = it } != null) {
                    m = arpPattern.matcher(line!!)
                    if (m.matches()) {
                        arpTable[m.group(1)] = m.group(2)
                    }
                }
            } finally {
                bufferedReader.close()
            }
        } catch (e: Exception) {
            Logger.logError(ContextHolder.context, "读取arp文件失败") //Ignore
        }
    }
    return arpTable
}

private val macRegex by lazy {
    """[\da-f]{2}:[\da-f]{2}:[\da-f]{2}:[\da-f]{2}:[\da-f]{2}:[\da-f]{2}"""
        .toRegex()
}

/**
 * The trailing .+ demands at least one character after the MAC, and the greedy .+ before it lets
 * the last MAC-shaped text that still has something after it win.
 */
private val arpPattern by lazy {
    return@lazy Pattern.compile("(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}).+([\\da-f]{2}:[\\da-f]{2}:[\\da-f]{2}:[\\da-f]{2}:[\\da-f]{2}:[\\da-f]{2}).+")
}
