package com.dalvenix;

import static com.dalvenix.StartTest.id;
import static com.dalvenix.VideoTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.dalvenix.ui.main.MainActivity;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import unnamed.ApplicationHolderKt;
import unnamed.EpisodeListFragment;
import unnamed.MovieManagerProvider;
import unnamed.MovieTabFragment;
import unnamed.PlayInfo;

/** J47 and J49 to J51 from the video tab: favourites, search history, the author, the movie config at start. */
@RunWith(RobolectricTestRunner.class)
public class VideoExtrasTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void end() {
        AppProcess.end();
        server.stop();
    }

    private static MainActivity videoTab() throws Exception {
        Activity main = Screen.startAgreed();
        main.findViewById(id(main, "navigation_video")).performClick();
        settle();
        return (MainActivity) main;
    }

    /** Opens a page of the movie tabs' top bar (favourite_button, search_button). */
    private static Activity topBar(MainActivity main, String button) throws Exception {
        View bar = VideoTest.find(main, MovieTabFragment.class).requireView().findViewById(id(main, "top_bar"));
        bar.findViewById(id(main, button)).performClick();
        Activity page = Screen.next(main);
        settle();
        return page;
    }

    /** Opens a drama from the 剧场 tab; answers its player page. */
    private static Activity openDrama(MainActivity main, String name) throws Exception {
        VideoTest.row(VideoTest.list(main, "剧场", "0").requireView(), name).performClick();
        settle();
        Activity player = Screen.next(main);
        settle();
        return player;
    }

    @Test
    public void j47FavouriteButtonAddsTheDramaAndTheFavouritesPageDeletesIt() throws Exception {
        MainActivity main = videoTab();
        Activity player = openDrama(main, "城市之光");
        player.findViewById(id(player, "favourite_button")).performClick();
        settle();
        assertEquals("追剧成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(102, 105, 109, 101), server.favorites());

        Activity favourites = topBar(main, "favourite_button");
        View page = favourites.getWindow().getDecorView();
        favourites.findViewById(id(favourites, "edit")).performClick();
        settle();
        VideoTest.row(page, "城市之光").performClick();
        favourites.findViewById(id(favourites, "delete")).performClick();
        settle();
        assertEquals(List.of(102, 105, 109), server.favorites());
        assertEquals(List.of(101, 103, 104), server.watchHistory());
        assertNull(Screen.withText(page, "城市之光"));
    }

    @Test
    public void j49SearchKeepsTheKeywordUntilTheHistoryIsCleared() throws Exception {
        MainActivity main = videoTab();
        Activity search = topBar(main, "search_button");
        ((TextView) search.findViewById(id(search, "search_input"))).setText("城");
        search.findViewById(id(search, "search_button")).performClick();
        settle();
        search.findViewById(id(search, "back_button")).performClick();
        settle();
        assertEquals(List.of("城"), Screen.texts(search.findViewById(id(search, "history_container"))));

        search.findViewById(id(search, "clear_history_button")).performClick();
        Screen.idle(Duration.ofSeconds(1));
        search.finish();
        Activity again = topBar(main, "search_button");
        assertEquals(View.GONE, again.findViewById(id(again, "history_layout")).getVisibility());
    }

    @Test
    public void j50AuthorInfoShowsTheDramasAuthor() throws Exception {
        Activity player = openDrama(videoTab(), "迷雾小镇");
        player.findViewById(id(player, "episode_button")).performClick();
        Dialog sheet = Screen.dialog();
        sheet.findViewById(id(player, "author_info_text")).performClick();
        AlertDialog author = (AlertDialog) Screen.dialog();
        assertEquals("陈默", ((TextView) author.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void j51MovieConfigIsLoadedAtStart() throws Exception {
        MainActivity main = videoTab();
        Activity search = topBar(main, "search_button");
        assertEquals(List.of("都市", "古装", "悬疑", "喜剧"), Screen.texts(search.findViewById(id(search, "tag_container"))));
        // The config frees 3 episodes where a movie has no count of its own; the default is 2.
        assertTrue(MovieManagerProvider.of(ApplicationHolderKt.getApplication()).buildPlayInfo(new PlayInfo(999, 2)).isReady());
        assertFalse(MovieManagerProvider.of(ApplicationHolderKt.getApplication()).buildPlayInfo(new PlayInfo(999, 3)).isReady());
    }
}
