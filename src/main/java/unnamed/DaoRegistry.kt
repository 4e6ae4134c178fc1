/*
 * Lazily picks one Dao per module id from the registry's full Dao list, and find answers lookups
 * from that map.
 */
package unnamed

class DaoRegistry : ProviderLookup {
    val daos : Map<ModuleId, Dao> by lazy {
        val fp = holder.registry

        // 去重：如果同一个模块ID有多个实现，选择优先级最高的
        val uniqueDaoList = mutableMapOf<ModuleId, Dao>()
        fp.getAll(Dao::class.java).forEach { dao ->
            val moduleId = dao.id
            val existing = uniqueDaoList[moduleId]

            // On equal priority the later Dao replaces the earlier one, so ties go to the last in
            // getAll order.
            if (existing == null || existing.priority <= dao.priority) {
                uniqueDaoList[moduleId] = dao
            }
        }

        uniqueDaoList.toMap().apply {
            if (Logger.isEnabled()) {
                Logger.write("sdk", AsciiTable(values.map { it.javaClass.canonicalName }, "User Orm"))
            }
        }

    }

    override fun find(id: ModuleId): Dao? = daos[id]

}
