package com.elbebex.daemon.doubleprocess;

/**
 * Settings of the daemon process pair. It carries nothing yet; DefaultDaemonHelper works with its
 * defaults.
 */
public class DaemonConfig {
}
