package unnamed

/**
 * The web engine's bridge modules are Capacitor plugins.
 */
typealias Module = com.getcapacitor.Plugin

/*
 * The fifteen core modules the web engine loads by default, and the one extra module. They add
 * nothing to the plugin base.
 */
class FirstCoreModule : Module()
class SecondCoreModule : Module()
class ThirdCoreModule : Module()
class FourthCoreModule : Module()
class FifthCoreModule : Module()
class SixthCoreModule : Module()
class SeventhCoreModule : Module()
class EighthCoreModule : Module()
class NinthCoreModule : Module()
class TenthCoreModule : Module()
class EleventhCoreModule : Module()
class TwelfthCoreModule : Module()
class ThirteenthCoreModule : Module()
class FourteenthCoreModule : Module()
class FifteenthCoreModule : Module()
class ExtraModule : Module()
