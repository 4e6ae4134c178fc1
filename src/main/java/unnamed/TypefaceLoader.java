/*
 * Loads typefaces for font requests through a fetch step and a build step, caching successful
 * results by a key made from the request identifier and style. loadTypeface does the work and
 * turns every failure into a numeric result code. requestFont runs it on an executor and merges
 * concurrent requests for the same key, so one load serves all waiting callbacks.
 * requestFontBlocking runs it on the calling thread or waits on the shared executor. The cache,
 * executor and pending-reply map are static and shared by all callers.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class TypefaceLoader {
    /**
     * Only loadTypeface puts entries here, and only for successfully built typefaces.
     */
    public static final LruMemoryCache<String, Typeface> typefaceCache = new LruMemoryCache<>(16);

    public static final ExecutorService fontExecutor = ExecutorUtils.newBackgroundExecutor("fonts-androidx", 10, 10000);

    /**
     * Maps a cache key to the callbacks waiting on its in-flight load. An entry exists only from
     * the first requestFont call for that key until its load completes, and it is read and written
     * only while holding lock.
     */
    public static final ArrayMap2<String, ArrayList<ValueConsumer<TypefaceResult>>> pendingReplies = new ArrayMap2<>();
    public static final Object lock = new Object();

   
    /**
     * Carries either a typeface with code 0 or a null typeface with a nonzero failure code.
     */
    public static final class TypefaceResult {
        public final Typeface typeface;

        public final int resultCode;

        public TypefaceResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        public TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }

        @SuppressLint("WrongConstant")
        public boolean isSuccess() {
            return resultCode == 0;
        }
    }



    // Folds the fetch status and the per-font results into one code; 1 means no fonts came back.
    @SuppressLint("WrongConstant")
    public static int toResultCode(FontFamilyResult.FetchResult result) {
        // Status 0 is checked font by font: the first nonzero per-font code decides, with
        // negatives collapsed to -3 and positives returned as is, so entries 0, 3, -5 give 3.
        // Status 1 maps to -2 and any other status to -3.
        switch (result.getStatusCode()) {
            case 0:
                FontFamilyResult.FetchEntry[] entries = result.getFonts();
                if (entries == null || entries.length == 0) {
                    return 1;
                }
                for (FontFamilyResult.FetchEntry entry : entries) {
                    int resultCode = entry.getResultCode();
                    if (resultCode != 0) {
                        return resultCode < 0 ? -3 : resultCode;
                    }
                }
                return 0;
            case 1:
                return -2;
            default:
                return -3;
        }
    }

   
    /**
     * Returns straight from the cache when it can. Otherwise a
     * PackageManager.NameNotFoundException during the fetch gives -1, a failed fetch gives its
     * toResultCode value, and a build that returns null gives -3.
     */
    public static TypefaceResult loadTypeface(String cacheKey, Context context, FontQuery request, int style) {
        Typeface cachedTypeface = typefaceCache.get(cacheKey);
        if (cachedTypeface != null) {
            return new TypefaceResult(cachedTypeface);
        }

        final FontFamilyResult.FetchResult fontFamilyResult;
        try {
            fontFamilyResult = FontFetcher.fetchFonts(context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceResult(-1);
        }

        final int resultCode = toResultCode(fontFamilyResult);
        if (resultCode != 0) {
            return new TypefaceResult(resultCode);
        }

        final Typeface typeface = TypefaceBuilder.createFromFonts(context,
                null,
                fontFamilyResult.getFonts(),
                style);

        if (typeface != null) {
            typefaceCache.put(cacheKey, typeface);
            return new TypefaceResult(typeface);
        } else {
            return new TypefaceResult(-3);
        }
    }

   
    public static Typeface requestFont(final Context context,
                                       final FontQuery request,
                                       final int style,
                                       Executor executor,
                                       final ResultCallback callback) {
        // On a cache hit the callback runs synchronously on the caller's thread and the typeface
        // is also returned. Every other path returns null and reports only through the callback.
        final String key = createCacheKey(request, style);

        Typeface typeface = typefaceCache.get(key);
        if (typeface != null) {
            callback.onResult(new TypefaceResult(typeface));
            return typeface;
        }

        final ValueConsumer<TypefaceResult> consumer = new ValueConsumer<TypefaceResult>() {
            @Override
            public void accept(TypefaceResult typefaceResult) {
                if (typefaceResult == null) {
                    typefaceResult = new TypefaceResult(-3);
                }
                callback.onResult(typefaceResult);
            }
        };
        // While holding lock, a second request for a key that is already loading just joins its
        // listener list and returns, so no second load starts.
        synchronized (lock) {
            ArrayList<ValueConsumer<TypefaceResult>> listeners = pendingReplies.get(key);
            if (listeners != null) {
                listeners.add(consumer);
                return null;
            }
            listeners = new ArrayList<>();
            listeners.add(consumer);
            pendingReplies.put(key, listeners);
        }

        final Callable<TypefaceResult> loadTask = new Callable<TypefaceResult>() {
            @Override
            public TypefaceResult call() {
                try {
                    return loadTypeface(key, context, request, style);
                } catch (Throwable t) {
                    return new TypefaceResult(-3);
                }
            }
        };

        // A null executor falls back to the shared fontExecutor.
        final Executor runExecutor = executor == null ? fontExecutor : executor;
        ExecutorUtils.execute(runExecutor, loadTask, new ValueConsumer<TypefaceResult>() {
            @Override
            public void accept(TypefaceResult typefaceResult) {
                final ArrayList<ValueConsumer<TypefaceResult>> listeners;
                // The listener list is taken out of the map under lock but called outside it. A
                // callback that starts a new request for the same key therefore begins a fresh
                // load instead of joining a finished one.
                synchronized (lock) {
                    listeners = pendingReplies.get(key);
                    if (listeners == null) {
                        return;
                    }
                    pendingReplies.remove(key);
                }

                for (int i = 0; i < listeners.size(); ++i) {
                    listeners.get(i).accept(typefaceResult);
                }
            }
        });

        return null;
    }

    public static Typeface requestFontBlocking(final Context context,
                                               final FontQuery request,
                                               ResultCallback callback,
                                               final int style,
                                               final int timeoutInMillis) {
        final String key = createCacheKey(request, style);

        Typeface typeface = typefaceCache.get(key);
        if (typeface != null) {
            callback.onResult(new TypefaceResult(typeface));
            return typeface;
        }

        // A timeout of -1 loads on the calling thread with no executor involved.
        if (timeoutInMillis == -1) {
            final TypefaceResult result = loadTypeface(key, context, request, style);
            callback.onResult(result);
            return result.typeface;
        }

        final Callable<TypefaceResult> loadTask = new Callable<TypefaceResult>() {
            @Override
            public TypefaceResult call() {
                return loadTypeface(key, context, request, style);
            }
        };

        try {
            TypefaceResult result = ExecutorUtils.submitBlocking(fontExecutor,
                    loadTask,
                    timeoutInMillis);
            callback.onResult(result);
            return result.typeface;
        } catch (InterruptedException e) {
            // An interrupted wait is reported as -3 and returns null.
            callback.onResult(new TypefaceResult(-3));
            return null;
        }
    }

    /**
     * For example, identifier abc and style 1 give the key abc-1.
     */
    public static String createCacheKey(FontQuery request, int style) {
        return request.getIdentifier() + "-" + style;
    }
}
