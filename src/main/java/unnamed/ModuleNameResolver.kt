/*
 * Finds the name of the Java module that a continuation's class belongs to. It calls
 * Class.getModule, Module.getDescriptor and ModuleDescriptor.name through reflection. The three
 * Method handles are looked up on the first call and cached. If any lookup throws, an empty helper
 * is cached instead, and every later call returns null without retrying.
 */
package unnamed

import java.lang.reflect.Method

object ModuleNameResolver {
    private var cachedHelper: ModuleHelper? = null
    private val EMPTY_HELPER = ModuleHelper(null, null, null)

    private fun createHelper(continuation: BaseContinuationImpl): ModuleHelper {
        return try {
            val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
            val getDescriptorMethod = continuation.javaClass.classLoader
                .loadClass("java.lang.Module")
                .getDeclaredMethod("getDescriptor")
            val nameMethod = continuation.javaClass.classLoader
                .loadClass("java.lang.module.ModuleDescriptor")
                .getDeclaredMethod("name")
            ModuleHelper(getModuleMethod, getDescriptorMethod, nameMethod).also { cachedHelper = it }
        } catch (e: Exception) {
            EMPTY_HELPER.also { cachedHelper = EMPTY_HELPER }
        }
    }

    fun getModuleName(continuation: BaseContinuationImpl): String? {
        val helper = cachedHelper ?: createHelper(continuation)
        // An identity check against the sentinel that is cached when the reflective lookup failed.
        if (helper === EMPTY_HELPER) return null

        val getModuleMethod = helper.getModuleMethod
        // Any step that yields null ends the call with null; getDescriptor returns null for an
        // unnamed module. A name that is not a String also gives null, through as?.
        val module = getModuleMethod?.invoke(continuation.javaClass) ?: return null
        val getDescriptorMethod = helper.getDescriptorMethod
        val descriptor = getDescriptorMethod?.invoke(module) ?: return null
        val nameMethod = helper.nameMethod
        return nameMethod?.invoke(descriptor) as? String
    }

    private class ModuleHelper(
        val getModuleMethod: Method?,
        val getDescriptorMethod: Method?,
        val nameMethod: Method?
    )
}
