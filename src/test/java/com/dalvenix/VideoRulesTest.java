package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvenix.movie.ui.bean.EpisodeBean;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;
import unnamed.ApplicationHolderKt;
import unnamed.ConnectStateFlow;
import unnamed.EpisodePlayer;
import unnamed.HistoryRemoveQuery;
import unnamed.HistoryRemoveRequest;
import unnamed.MovieApiFactory;
import unnamed.MovieConfig;
import unnamed.MovieManagerProvider;
import unnamed.MovieQuery;
import unnamed.PlayInfo;

/** The rules the short-drama jobs rest on: which episodes are free or locked, history deletion, the search filter. */
@RunWith(RobolectricTestRunner.class)
public class VideoRulesTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void end() {
        AppProcess.end();
        server.stop();
    }

    static <T> T await(ConnectStateFlow<T> flow) throws Exception {
        CompletableFuture<T> done = new CompletableFuture<>();
        flow.then((value, callback) -> {
            done.complete(value);
            return Unit.INSTANCE;
        });
        return done.get(10, TimeUnit.SECONDS);
    }

    private static EpisodePlayer movies() {
        return MovieManagerProvider.of(ApplicationHolderKt.getApplication());
    }

    @Test
    public void episodesBeforeTheFreeEndAreFreeAndAnAdUnlocksOnlyTheLockedOne() throws Exception {
        await(movies().loadMovie(107)); // 20 episodes, 5 free, 3 per unlock
        assertTrue(movies().buildPlayInfo(new PlayInfo(107, 4)).isReady());
        assertFalse(movies().buildPlayInfo(new PlayInfo(107, 5)).isReady());
        assertEquals(List.of(5, 6, 7), movies().buildPlayInfo(new PlayInfo(107, 5)).getIds());

        movies().unlockEpisodes(new PlayInfo(107, 5), true);
        assertTrue(movies().buildPlayInfo(new PlayInfo(107, 5)).isReady());
        assertFalse(movies().buildPlayInfo(new PlayInfo(107, 6)).isReady());
    }

    @Test
    public void aMovieNotLoadedYetIsFreeOnlyUpToTheConfiguredMinimum() {
        int free = new MovieConfig().getMinCount();
        assertTrue(movies().buildPlayInfo(new PlayInfo(999, free - 1)).isReady());
        assertFalse(movies().buildPlayInfo(new PlayInfo(999, free)).isReady());
    }

    @Test
    public void historyDeletionFailsWhenTheServerIsGone() throws Exception {
        server.stop();
        List<EpisodeBean> beans = List.of(new EpisodeBean(101, "城市之光", "", 24, 24, 0, false, false, false));
        CompletableFuture<Boolean> done = new CompletableFuture<>();
        new HistoryRemoveRequest().execute(new HistoryRemoveQuery(beans), result -> {
            done.complete(result.isSuccess());
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 100 && !done.isDone(); i++) VideoTest.settle();
        assertFalse(done.get());
    }

    @Test
    public void searchKeepsOnlyTheNamesWithTheKeyword() throws Exception {
        MovieApiFactory api = MovieApiFactory.get(ApplicationHolderKt.getApplication());
        MovieApiFactory.QueryResult found = await(api.loadByQuery(new MovieQuery("城", 0, 0)));
        List<String> names = new ArrayList<>();
        for (MovieApiFactory.MovieListItem item : found.getItems()) names.add(item.getName());
        assertEquals(List.of("城市之光"), names);

        MovieApiFactory.QueryResult all = await(api.loadByQuery(new MovieQuery("", 0, 0)));
        assertEquals(10, all.getItems().size());
        assertFalse("12 dramas fill more than one page", all.isLastPage());
    }
}
