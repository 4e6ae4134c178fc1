/*
 * Reads each CPU core's maximum frequency from sysfs once and keeps the MHz values in a list
 * shared through a single instance.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.sentry.util.FileUtils;
import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.VisibleForTesting;

/**
 * 获取设备的CPU信息
 */
@ApiStatus.Internal
public final class CpuInfo {

  public static final CpuInfo instance = new CpuInfo();
  public final List<Integer> maxFrequencies = new ArrayList<>();

  public static CpuInfo getInstance() {
    return instance;
  }

  /**
   * 获取各 CPU 核心的最大频率
   * 结果缓存在本地，只读取一次
   *
   * @return CPU 频率，单位 MHz
   */
  public synchronized List<Integer> getMaxFrequencies() {

    // A filled list serves as the cache; if no core could be read, it stays empty and the next
    // call scans again.
    if (!maxFrequencies.isEmpty()) {
      return maxFrequencies;
    }

    // listFiles returns null when the directory is missing or unreadable, and that case gets a
    // fresh empty list.
    File[] cpuDir = new File(getCpuDirPath()).listFiles();
    if (cpuDir == null) {
      return new ArrayList<>();
    }

    for (File path : cpuDir) {
      // cpu0, cpu1...
      if (path.getName().matches("cpu[0-9]+")) {
        final File currentFreq = new File(path, "cpufreq/cpuinfo_max_freq");

        long value;
        if (currentFreq.exists() && currentFreq.canRead()) {
          try {
            final String textLine = FileUtils.readText(currentFreq);
            if (textLine == null) {
              continue;
            }
            value = Long.parseLong(textLine.trim());
          } catch (NumberFormatException | IOException e) {
            continue;
          }
          // The file holds kHz, so 2400000 becomes 2400 MHz; unreadable or non-numeric cores are
          // skipped, so the list can be shorter than the core count.
          maxFrequencies.add((int) (value / 1000L));
        }
      }
    }
    // The shared cached list itself is returned, not a copy.
    return maxFrequencies;
  }

  @VisibleForTesting
  public String getCpuDirPath() {
    return "/sys/devices/system/cpu";
  }
}
