package unnamed

/*
 * Service-side types of the shared plumbing: event pipelines, the movie repository contract,
 * sentinels and small state types.
 */

/**
 * A reporting pipeline that MonitorDispatcher hands events to. Pipelines are found in the kernel
 * registry under this interface.
 */
interface DataPipeline : ServiceDescriptor {
    val enabled: Boolean

    /** Sets the pipeline up when the monitor starts. */
    fun onCreate()

    /** Starts the pipeline's reporting when the monitor starts. */
    fun onStart() {}

    /** Starts the third-party SDK the pipeline reports to, if it has one. */
    fun initSdk() {}

    /** Sends events at once, on the caller's thread. */
    fun sendBatch(vararg data: LogEntry)

    /** Sends events queued on a worker thread. */
    fun enqueue(vararg data: LogEntry)
}

/**
 * Entry to the kernel that holds the service registry.
 */
object ServiceHub {
    fun getInstance() = Kernel.get()
}

/**
 * A unique marker object; its name is only for printing.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"

    /** The value itself, or null when it is this marker. */
    @Suppress("UNCHECKED_CAST")
    fun <T> unbox(value: Any?): T = if (value === this) null as T else value as T
}

/** A request to join a network and where it stands. */
interface ConnectRequest {
    val isConnecting: Boolean
    val isConnected: Boolean
}

/**
 * The user manager found in the kernel under userManagerId: who the user is, and a string store
 * kept per user.
 */
interface IUserManager {
    val isLoggedIn: Boolean
    val isNewUser: Boolean
    val isAnonymous: Boolean
    val esId: String?

    fun getUid(): String

    /** The id of the current app session; it changes when a new session starts. */
    fun getSessionId(): Long

    fun isDefaultVideoEnabled(): Boolean

    /** The stored value, or null when the key has none. */
    fun getString(key: String): String?

    fun putString(key: String, value: String)

    fun remove(key: String)

    /** Writes pending changes to storage. */
    fun flush()

    /** The user's local stores (DAOs). */
    fun database(): ProviderLookup

    /** Reports each change of the user's state to its subscribers. */
    val userEvents: ConnectStateFlow<ReportInfo>
}

/** A running download. */
typealias DownloadTask = FileDownloader

/** Completion handlers of an incomplete job. */
class HandlerList : ArrayList<() -> Unit>()

/** A job that has not completed: whether it is active and its handlers. */
interface IncompleteState {
    val isActive: Boolean
    val job: HandlerList?
}

/** What a FieldHolder carries under key "2". */
typealias Payload = PayloadHolder

/** One entry of a QueryResult. */
typealias QueryItem = ConfigItem

/** Formats an object for printing as its JSON text. */
object ObjectFormatter {
    fun format(obj: Any?): String = JsonCodec.getDefault().toJsonString(obj)
}

/** One entry of a movie list reply: a movie as the movie API sends it. */
typealias ApiItem = ClipPayload.MovieEntry

/**
 * Stored movie data: the watch history and its records.
 */
interface MovieRepository : ServiceDescriptor {
    /**
     * Deletes the history records of the given movie ids; the task reports the server's reply.
     */
    fun clearMovieRecords(movieIds: List<Int>): RepositoryTask<ReportInfo>
}

/**
 * The outcome of a repository call, handed to the callbacks registered here.
 */
interface RepositoryTask<T> {
    fun onSuccess(callback: (T, Emitter<T>) -> Unit): RepositoryTask<T>

    fun onFailure(callback: (Subscriber<T>) -> Unit): RepositoryTask<T>
}

/** The stream a failed task reports through. */
typealias Subscriber<T> = Emitter<T>

/** Keys of the services in the kernel registry. */
object ServiceKeys {
    fun movieRepositoryKey(): Class<MovieRepository> = MovieRepository::class.java
}

/** The first instance registered for [key], or null when none is. */
operator fun <T : ServiceDescriptor> ServiceRegistry.get(key: Class<T>): T? = getAll(key).firstOrNull()
