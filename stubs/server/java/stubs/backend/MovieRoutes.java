// The short-drama paths of the business API stand-in (stubs/backend): the movie catalogue, episodes,
// favourites, watch history, recommendations, share text, unlocks and reports, from data/movies.json.
// Lists answer in the shape {"1": page, "2": more pages follow, "7": [movies], "8": false}; a movie is
// {"1": id, "2": name, "3": cover url, "4": episode count, "5": paid type, "6": free episodes, "7": episodes
// per unlock, "8": [author names], "9": [tags]}, an episode {"1": number from 1, "2": id, "3": video url, "4": title}.
// The code names no path that adds or removes favourites: movie/favoriteAdd and movie/favoriteDel are this
// stand-in's.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

final class MovieRoutes {
    private final BackendServer server;
    private final Map<Integer, JsonObject> movies = new LinkedHashMap<>();
    private final int pageSize;
    private final String shareText;
    /** Favourite movie ids, in the order they were added. */
    private final Set<Integer> favorites = new LinkedHashSet<>();
    /** Watch history: movie ids, the latest last. */
    private final Set<Integer> history = new LinkedHashSet<>();
    /** Unlocked episodes by movie id. */
    private final Map<Integer, Set<Integer>> unlocked = new LinkedHashMap<>();
    /** Reports received: {"type", "id", "content"}. */
    private final List<JsonObject> reports = new ArrayList<>();

    MovieRoutes(BackendServer server) {
        this.server = server;
        JsonObject data = server.readData("movies.json").getAsJsonObject();
        pageSize = Math.max(1, Json.getInt(data, "pageSize", 10));
        shareText = Json.getString(data, "shareText", "{name} {episode}/{count}");
        for (JsonElement e : Json.getArray(data, "movies")) {
            JsonObject movie = e.getAsJsonObject();
            movies.put(Json.getInt(movie, "id", 0), movie);
        }
        favorites.addAll(Json.intList(Json.getArray(data, "favorites")));
        if (data.has("authors")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("authors").entrySet()) {
                JsonObject movie = movies.get(Integer.parseInt(e.getKey()));
                if (movie != null) movie.add("authors", e.getValue());
            }
        }
        history.addAll(Json.intList(Json.getArray(data, "history")));
    }

    void register(Map<String, Function<BackendServer.Call, BackendServer.Reply>> routes) {
        routes.put("movie/seasonList", this::seasonList);
        routes.put("movie/episodeList", this::episodeList);
        routes.put("movie/favoriteList", this::favoriteList);
        routes.put("movie/favoriteAdd", this::favoriteAdd);
        routes.put("movie/favoriteDel", this::favoriteDel);
        routes.put("movie/episode", this::episode);
        routes.put("movie/historyDel", this::historyDel);
        routes.put("movie/recommend", this::recommend);
        routes.put("movie/shareInfo", this::shareInfo);
        routes.put("movie/unlock", this::unlock);
        routes.put("movie/tipOff", this::tipOff);
    }

    /** {"1": page from 0}: a page of the whole catalogue. */
    private BackendServer.Reply seasonList(BackendServer.Call call) {
        return BackendServer.ok(page(new ArrayList<>(movies.keySet()), Json.getInt(call.body, "1", 0), call.base));
    }

    /** {"1": page from 0}: a page of the watch history, the latest first. */
    private BackendServer.Reply episodeList(BackendServer.Call call) {
        List<Integer> ids = new ArrayList<>(history);
        java.util.Collections.reverse(ids);
        return BackendServer.ok(page(ids, Json.getInt(call.body, "1", 0), call.base));
    }

    /** {"1": page from 0}: a page of the favourites. */
    private BackendServer.Reply favoriteList(BackendServer.Call call) {
        return BackendServer.ok(page(new ArrayList<>(favorites), Json.getInt(call.body, "1", 0), call.base));
    }

    /** {"2": [movie ids]}: adds those of the movies that exist to the favourites; answers with how many there are. */
    private BackendServer.Reply favoriteAdd(BackendServer.Call call) {
        for (int id : Json.intList(Json.getArray(call.body, "2"))) {
            if (movies.containsKey(id)) {
                favorites.add(id);
            }
        }
        return BackendServer.ok(Json.object("count", favorites.size()));
    }

    /** {"2": [movie ids]}: takes those movies out of the favourites; answers with how many went. */
    private BackendServer.Reply favoriteDel(BackendServer.Call call) {
        return removeListed(favorites, call);
    }

    /** {"1": movie id, "2": [episode numbers from 1]}: the movie and those of the episodes that exist. */
    private BackendServer.Reply episode(BackendServer.Call call) {
        int id = Json.getInt(call.body, "1", 0);
        JsonObject movie = movies.get(id);
        if (movie == null) {
            return BackendServer.fail("no movie " + id);
        }
        int count = Json.getInt(movie, "count", 0);
        List<JsonElement> episodes = new ArrayList<>();
        for (int number : new TreeSet<>(Json.intList(Json.getArray(call.body, "2")))) {
            if (number >= 1 && number <= count) {
                episodes.add(Json.object(
                        "1", number,
                        "2", id * 1000 + number,
                        "3", call.base + "/media/movie/" + id + "/" + number + ".mp4",
                        "4", Json.getString(movie, "name", "") + " " + number));
            }
        }
        return BackendServer.ok(Json.object("1", entry(movie, call.base), "2", Json.array(episodes)));
    }

    /** {"2": [movie ids]}: takes those movies out of the watch history; answers with how many went. */
    private BackendServer.Reply historyDel(BackendServer.Call call) {
        return removeListed(history, call);
    }

    /** Takes the movie ids listed under "2" out of the list; answers with how many went. */
    private static BackendServer.Reply removeListed(java.util.Collection<Integer> from, BackendServer.Call call) {
        int removed = 0;
        for (int id : Json.intList(Json.getArray(call.body, "2"))) {
            if (from.remove(id)) {
                removed++;
            }
        }
        return BackendServer.ok(Json.object("count", removed));
    }

    /**
     * {"1": movie id, 0 for none}: the other movies, those sharing the most tags with it first, those not
     * yet watched before those watched.
     */
    private BackendServer.Reply recommend(BackendServer.Call call) {
        int code = Json.getInt(call.body, "1", 0);
        JsonObject base = movies.get(code);
        Set<String> tags = base == null ? new TreeSet<>() : tags(base);
        List<Integer> ids = new ArrayList<>();
        for (int id : movies.keySet()) {
            if (id != code) ids.add(id);
        }
        ids.sort(Comparator.<Integer>comparingInt(id -> {
            Set<String> shared = tags(movies.get(id));
            shared.retainAll(tags);
            return -shared.size();
        }).thenComparingInt(id -> history.contains(id) ? 1 : 0));
        return BackendServer.ok(page(ids, 0, call.base));
    }

    /** {"1": movie id, "2": episode}: the text to share, under "1". */
    private BackendServer.Reply shareInfo(BackendServer.Call call) {
        int id = Json.getInt(call.body, "1", 0);
        JsonObject movie = movies.get(id);
        if (movie == null) {
            return BackendServer.fail("no movie " + id);
        }
        int episode = Json.getInt(call.body, "2", 0);
        String text = shareText
                .replace("{name}", Json.getString(movie, "name", ""))
                .replace("{episode}", String.valueOf(episode))
                .replace("{count}", String.valueOf(Json.getInt(movie, "count", 0)));
        return BackendServer.ok(Json.object("1", text));
    }

    /** {"1": movie id, "2": episode index}: records the unlock; the movie goes to the top of the history. */
    private BackendServer.Reply unlock(BackendServer.Call call) {
        int id = Json.getInt(call.body, "1", 0);
        JsonObject movie = movies.get(id);
        int index = Json.getInt(call.body, "2", -1);
        if (movie == null || index < 0 || index > Json.getInt(movie, "count", 0)) {
            return BackendServer.fail("no such episode " + id + "/" + index);
        }
        unlocked.computeIfAbsent(id, k -> new TreeSet<>()).add(index);
        history.remove(id);
        history.add(id);
        return BackendServer.ok(Json.object("unlocked", unlocked.get(id).size()));
    }

    /** {"1": type, "2": movie or episode id, "3": description}: stores the report. */
    private BackendServer.Reply tipOff(BackendServer.Call call) {
        if (!call.body.has("2") || call.body.get("2").isJsonNull()) {
            return BackendServer.fail("no target");
        }
        reports.add(Json.object(
                "type", Json.getInt(call.body, "1", 0),
                "id", Json.getInt(call.body, "2", 0),
                "content", Json.getString(call.body, "3", "")));
        return BackendServer.ok(Json.object("count", reports.size()));
    }

    private JsonObject page(List<Integer> ids, int page, String base) {
        int from = Math.max(0, page) * pageSize;
        List<JsonElement> items = new ArrayList<>();
        for (int i = from; i < Math.min(ids.size(), from + pageSize); i++) {
            JsonObject movie = movies.get(ids.get(i));
            if (movie != null) items.add(entry(movie, base));
        }
        return Json.object("1", page, "2", ids.size() > from + pageSize, "7", Json.array(items), "8", false);
    }

    private static JsonObject entry(JsonObject movie, String base) {
        String cover = Json.getString(movie, "cover", null);
        return Json.object(
                "1", Json.getInt(movie, "id", 0),
                "2", Json.getString(movie, "name", ""),
                "3", cover == null ? null : base + "/" + cover,
                "4", Json.getInt(movie, "count", 0),
                "5", movie.get("paidType"),
                "6", movie.get("freeEnd"),
                "7", movie.get("adStreak"),
                "8", movie.get("authors"),
                "9", movie.get("tags"));
    }

    private static Set<String> tags(JsonObject movie) {
        Set<String> out = new TreeSet<>();
        for (JsonElement e : Json.getArray(movie, "tags")) out.add(e.getAsString());
        return out;
    }

    List<JsonObject> reports() {
        return reports;
    }

    Set<Integer> history() {
        return history;
    }

    Set<Integer> favorites() {
        return favorites;
    }
}
