package com.dalvenix;

import static com.dalvenix.StartTest.id;
import static com.dalvenix.VideoTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.dalvenix.movie.ui.player.ClipsPlayer;
import com.dalvenix.movie.ui.view.viewpager2.ViewPager2;
import com.dalvenix.ui.main.MainActivity;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import unnamed.EpisodeListFragment;
import unnamed.MovieTabFragment;

/** From the video tab: favourites, search history, the author, the movie config at start. */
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
    public void favouriteButtonAddsTheDramaAndTheFavouritesPageDeletesIt() throws Exception {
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
    public void searchKeepsTheKeywordUntilTheHistoryIsCleared() throws Exception {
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
    public void authorInfoShowsTheDramasAuthor() throws Exception {
        server.stop();
        server = Backend.startWith("movies.json", "{\"movies\": [{\"id\": 103, \"name\": \"迷雾小镇\", \"count\": 18, \"freeEnd\": 4}],"
                + " \"authors\": {\"103\": [\"顾远舟\"]}}");
        Activity player = openDrama(videoTab(), "迷雾小镇");
        player.findViewById(id(player, "episode_button")).performClick();
        Dialog sheet = Screen.dialog();
        sheet.findViewById(id(player, "author_info_text")).performClick();
        AlertDialog author = (AlertDialog) Screen.dialog();
        assertEquals("顾远舟", ((TextView) author.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void movieConfigIsLoadedAtStart() throws Exception {
        server.stop();
        server = Backend.startWith("remote_config.json", "{\"movie\": {\"normal\": {\"tags\": [\"武侠\", \"科幻\"],"
                + " \"episodeConfig\": {\"count\": 1, \"payload\": {\"minCount\": 4, \"maxCount\": 5}}}}}",
                "movies.json", "{\"movies\": [{\"id\": 103, \"name\": \"迷雾小镇\", \"count\": 18, \"paidType\": 1}]}");
        MainActivity main = videoTab();
        Activity search = topBar(main, "search_button");
        assertEquals(List.of("武侠", "科幻"), Screen.texts(search.findViewById(id(search, "tag_container"))));
        search.finish();
        // The drama has no free count of its own: the config frees its first 4 episodes (2 without a config).
        Activity player = openDrama(main, "迷雾小镇");
        ViewPager2 pager = VideoTest.find((FragmentActivity) player, ClipsPlayer.class).getPager();
        pager.setCurrentItem(3, false);
        settle();
        assertTrue(VideoTest.playing(player, 3).endsWith("/media/movie/103/4.mp4"));
        pager.setCurrentItem(4, false);
        settle();
        assertEquals("剧集未解锁", Shadows.shadowOf((AlertDialog) Screen.dialog()).getTitle().toString());
    }
}
