package unnamed

/**
 * 流程执行模式：
 * SEQ - 串行执行；
 */
enum class ExecutionMode {
    /**
     * This is the only constant, so every mode runs serially.
     */
    SEQ;
}
