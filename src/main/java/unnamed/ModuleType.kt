/*
 * Ties each module kind to a fixed ModuleId built from a constant UUID string, so callers can get
 * a module's identifier from its enum constant.
 */
package unnamed

/**
 * Each constant has its own uuid string; none of these values repeat.
 */
enum class ModuleType(val uuid: ModuleId) {

  WIFI(ModuleId("a60e2a8a-3e43-4f5d-bb50-7ec9f18a1be0")),

  WIFI_CENGWANG(ModuleId("c5c05093-0d0a-4d2d-a709-6d8ce7fba130")),

  WIFI_SECURITY(ModuleId("b3845154-8628-4688-9f1a-e6cdbbf91d78")),

  WIFI_SPEED(ModuleId("da74f134-87c5-4267-ade8-9b1dcadad1d4")),

  WIFI_TRAFFIC(ModuleId("8e7a8966-f7ee-4882-838b-127e17e1c94e")),

  WIFI_UTIL(ModuleId("0680427a-41f5-4a03-8d3b-da04a0d1d5bb")),

  HELPER(ModuleId("141fc80e-34e7-4f24-a37d-7ec5756f900a")),

  LBS(ModuleId("681e3452-92b7-415b-ba4a-6163119f456d")),

  QR(ModuleId("571ae380-11aa-4095-bbea-6809b9dfcf36")),

  SNIFFER(ModuleId("a6b00092-d463-4334-b3d0-4e8cc60eab99")),

  APP(ModuleId("3cbe7a26-dab6-33ce-8899-04f2e7b6e1d2"))
}
