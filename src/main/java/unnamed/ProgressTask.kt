/*
 * Contract for work run through execute that also reports an integer progress.
 */
package unnamed

interface ProgressTask {

    val progress:Int

    fun execute()


}
