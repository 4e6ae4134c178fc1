/*
 * Declares an abstract base that extends MainDispatcher and implements DelayScheduler, adding no
 * members of its own.
 */
package unnamed

abstract class BaseModel : MainDispatcher(), DelayScheduler
