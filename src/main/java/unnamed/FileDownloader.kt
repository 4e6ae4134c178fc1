/*
 * Downloads a remote file into a ".tmp" file under destDir and renames it to destDir/fileName once
 * the whole body has been written. It can resume from an existing partial temp file. start() first
 * sets up a progress stream whose integer codes reach the ProgressListener on the main thread,
 * then sends a ranged request; its response handler checks range support, records the body length
 * and calls saveStream. When resuming, saveStream compares the temp file's last verifySize bytes
 * with the response's first bytes and appends only if they match. emitter, tempPath,
 * downloadedBytes and onResume are set in start() and read by the later steps, so start() has to
 * run first.
 */
package unnamed

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Arrays

/**
 * One download job; calling start() again cancels both earlier subscriptions before it builds new
 * ones.
 */
class FileDownloader(
    private val destDir: String,
    private val fileName: String,
    /**
     * 获取远程服务器apk
     */
    private var fileUrl: String?,
    private val mProgressListener: ProgressListener,
    /**
     * 为true则会尝试断点续传，如果服务器不支持的话会自动降级
     */
    private var onResume: Boolean) {

    /**
     * start() maps the codes before dispatch: -1 goes to onError2, -2 to onStart, 200 to
     * onComplete, and any other value to onProgress.
     */
    interface ProgressListener {
        /**
         * progress: -1 error
         * progress: -2 start
         * progress: 0 - 100 progress
         * progress: 200 complete
         */
        fun onProgress(progress: Int)

        fun onComplete()

        fun onStart()

        fun onError2()
    }

    //下载的临时文件路径
    private var tempPath: String? = null
    /**
     * Assigned inside the TaskStream.create block in start(); while it is null, updateProgress
     * sends nothing.
     */
    private var emitter: ProgressSubject<Int>? = null
    private var downloadDisposable: Cancelable? = null
    private var progressDisposable: Cancelable? = null
    /**
     * Starts as the response body length and is reduced by verifySize when the overlap check
     * passes, because those bytes are read for comparison and not written again.
     */
    private var downloadedBytes: Long = 0 // 绪传时下载的总进度, 从 fileLength - verifySize 处开始
    /**
     * Size of the overlap: a resume re-requests this many bytes the temp file already holds.
     */
    private val verifySize: Int = 512 // // 固定取 512 个字节

    /**
     * 将文件重命名
     * @param tempFile 下载完毕的文件
     */
    @Throws(IOException::class)
    private fun renameTempFile(tempFile: File?) {

        if (tempFile == null) {
            throw IOException("tempFile is null")
        }

        val toFile = File(destDir, fileName)

        // The existing target is removed first so the rename can take its place.
        if (toFile.exists()) {
            toFile.delete()
        }

        tempFile.renameTo(toFile)
    }

    fun start() {
        // Kotlin's error() throws IllegalStateException for a null or empty URL.
        if (fileUrl.isNullOrEmpty()) {
            error("url is emtpy")
            return
        }

        downloadDisposable?.cancel()
        progressDisposable?.cancel()

        //创建进度条监听
        downloadDisposable =
            TaskStream.create { emitter = it }
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.main())
                .subscribe {
                    when (it) {
                        -1 -> mProgressListener.onError2()
                        -2 -> mProgressListener.onStart()
                        200 -> mProgressListener.onComplete()
                        else -> mProgressListener.onProgress(it)
                    }
                }

        // The temp file sits beside the final file, so the later rename stays within destDir.
        tempPath = destDir + File.separator + fileName + ".tmp"

        // 检测是否需要获取 断点续传 的开始位置
        val curBytes = if (onResume) {
            val tempFile = File(tempPath!!)
            // 临时文件长度
            val tmpLen = tempFile.length()
            LogHelper.instance.logWarn("download_apk", "tempFile length $tmpLen")
            // Example: a 10,000-byte temp file gives a resume offset of 9,488. A temp file of 512
            // bytes or fewer is deleted, and the download restarts at 0.
            if (tmpLen <= verifySize) {
                FileUtils.delete(tempFile)
                0L
            }
            else {
                tmpLen - verifySize
            }
        }
        else {
            0L
        }


        // Requests "bytes=N-", meaning everything from offset N to the end of the file.
        ServiceFactory.create(RangedDownloadApi::class.java)
            .fetchRange(fileUrl!!, "bytes=${curBytes}-")
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .doOnNext { response ->
                val responseBody = response.body() ?: throw Exception("responseBody is null")
                // 检测是否支持断点续传
                if (onResume) {
                    // If the server ignores ranges, onResume becomes false and saveStream
                    // overwrites the temp file from the start.
                    onResume = supportsRange(response)
                }
                // 记录本次返回的字节数, 如果是 断点续传, 则需要从文件的尾部取 verifySize 个字节来做 "拼合验证"
                downloadedBytes = responseBody.contentLength()
                updateProgress(-2)
                saveStream(responseBody.byteStream())
            }
            .subscribe(object : ResultObserver {
                override fun onNext(result: Any) {
                    //do nothing
                }

                override fun onSubscribe(disposable: Cancelable) {
                    progressDisposable = disposable
                }

                // Any exception thrown in doOnNext ends up here, including "need retry" from
                // saveStream, and is reported as -1.
                override fun onError(e: Throwable) {
                    LogHelper.instance.logWarn("download_apk", "error" + e.message)
                    updateProgress(-1)
                }

                override fun onComplete() {
                    updateProgress(200)
                }
            })
    }

    /**
     * An Accept-Ranges header wins: if it is present without "bytes", the result is false even
     * when Content-Range would say yes.
     */
    private fun supportsRange(response: HttpResponse<ResponseBody>): Boolean {
        val headers = response.headers()
        val acceptRanges = headers["Accept-Ranges"]
        if (acceptRanges != null) {
            return acceptRanges.contains("bytes")
        }
        val contentRange = headers["Content-Range"]
        return contentRange?.contains("bytes") ?: false
    }

    fun updateProgress(progress: Int) {
        LogHelper.instance.logWarn("download_apk", "progress$progress")
        emitter?.onNext(progress)
    }

    fun saveStream(inputStream: InputStream) {
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        val tempFile = File(tempPath!!)
        try {
            // 状态检验
            if (tempFile.isDirectory) {
                FileUtils.delete(tempFile)
            }
            if (!tempFile.exists()) {
                val parent = tempFile.parentFile
                if (!parent.exists() && !parent.mkdirs()) {
                    throw IOException("can not create dir: ${parent.absolutePath}")
                }
            }

            // When resuming, this is where the already-saved part ends.
            var curLen = tempFile.length() // 当前本地文件 tempFile(可能为临时文件) 的长度
            var totalLen = 0L // 网络获取的最后的下载进度

            // 断点续传时需要重组文件, 
            // 服务器返回的内容需要和本地临时文件中缺少的部分(即 从:fileLength - verifySize 到 :fileLength 的字节)做验证, 验证通过则追加内容到本地临时文件; 
            // 否则删除本地临时文件, 抛出 "need retry" 异常
            if (onResume && curLen > 0) {
                // 树网络下来的文件有缺失的内容, 先比较"拼合点"的字节码, 是否一致
                var input: InputStream? = null
                try {
                    // 取服务器返回的最开始的 512 个字节的内容
                    val pos = curLen - verifySize
                    // Covers a temp file no longer than verifySize, which leaves no full overlap
                    // to compare.
                    if (pos <= 0) {
                        FileUtils.delete(tempFile)
                        throw RuntimeException("need retry")
                    }

                    //                根据本地文件长度 curLen, 取   该长度-verifySize 处的字节码内容
                    input = FileInputStream(tempFile)
                    val tmp = FileUtils.readBytes(input, pos, verifySize)

                    // Reading these bytes takes them out of the response stream, so the copy loop
                    // below starts right after the overlap.
                    val targetBuff = FileUtils.readBytes(inputStream, 0, verifySize)

                    if (Arrays.equals(targetBuff, tmp)) {
                        // Example: temp 10,000 bytes and body 5,512 give downloadedBytes 5,000 and
                        // totalLen 10,000.
                        downloadedBytes -= verifySize
                        totalLen = curLen
                    }
                    else { // 重传
                        FileUtils.close(input)
                        FileUtils.delete(tempFile)

                        throw RuntimeException("need retry")
                    }
                }
                finally {
                    FileUtils.close(input)
                }
            }

            // 以 "写" 的模式取本地文件的输出流, 用于写入将服务器的文件的剩余被下载下来的部分
            val fileOutputStream = if (onResume) {
                FileOutputStream(tempFile, true)
            }
            else {
                // Without resume, the file is truncated and the count starts at zero, even if a
                // temp file exists.
                totalLen = 0
                FileOutputStream(tempFile)
            }

            val bytes = ByteArray(1024 * 4 * 1)
            var len = 0
            // 实际下载文件的大小
            val downSize = downloadedBytes + totalLen
            bis = BufferedInputStream(inputStream)
            bos = BufferedOutputStream(fileOutputStream)

            while (bis.read(bytes).also { len = it } != -1) {
                // parent be deleted
                if (!tempFile.parentFile.exists()) {
                    tempFile.parentFile.mkdirs()
                    throw IOException("parent be deleted!")
                }

                bos.write(bytes, 0, len)
                totalLen += len
                // Continuing the example, after 2,500 more bytes: 12,500 × 100 / 15,000 = 83.
                val progress = totalLen * 100 / downSize
                updateProgress(progress.toInt())
            }

            bos.flush()
        }
        finally {
            FileUtils.close(bis)
            FileUtils.close(bos)
            FileUtils.close(inputStream)
        }

        // Reached only if no exception was thrown, after all the streams are closed.
        renameTempFile(tempFile)
    }
}
