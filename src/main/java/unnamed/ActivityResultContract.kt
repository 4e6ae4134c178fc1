package unnamed

import android.content.Context
import android.content.Intent

/**
 * 将输入类型映射到输出类型的约定。
 *
 * 合同定义了以下类型：
 * * `I` 输入 type
 * * `O` 输出 type
 *
 * 因此，协议执行以下方法：
 * 1. [createIntent] I -> Intent 输入Activity的输入 Intent.
 * 2. [parseResult] (resultCode, Intent) -> O 将结果代码和结果意图转换为具体的输出类型
 *
 * @param <I> input to be provided.
 * @param <O> output that produced by the [parseResult] path.
 */
abstract class ActivityResultContract<I, O> {

    /**
     * 创建一个意图输入给定的输入。
     */
    abstract fun createIntent(context: Context, input: I): Intent

     /**
      * The wrapper lets a nullable O still count as a result, as opposed to the null that means no
      * synchronous result.
      */
     class ContractResult<T>(private val value: T) {
         fun getValue(): T {
             return value
          }
     }

    /**
     * Create a result wrapped in [ContractResult] or `null`.
     *
     * Default implementation always returns `null`.
     */
    open fun  createSynchronousResult(context: Context, input: I): ContractResult<O>? {
        // null means the result has to come from createIntent and parseResult.
        return null
    }

    /**
     * 将给定resultCode和意图转换为具体的输出类型。意图可能为null。
     */
    abstract fun  parseResult(resultCode: Int, intent: Intent?): O
}
