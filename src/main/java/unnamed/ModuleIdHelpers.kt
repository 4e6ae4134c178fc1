package unnamed

import java.util.UUID

/**
 * A new random id, different on every call.
 */
fun randomModuleId(): ModuleId = ModuleId(UUID.randomUUID().toString())

/**
 * The push service identity's fixed id.
 */
val serviceIdentityId = ModuleId("cb66bb6e-d3cf-39cd-adcd-e51d3e0fd60f")
