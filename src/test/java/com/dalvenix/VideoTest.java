package com.dalvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvenix.movie.ui.activity.MovieActivity;
import androidx.fragment.app.FragmentActivity;
import com.dalvenix.ui.launcher.TuTuApp;
import com.dalvenix.ui.main.MainActivity;
import com.tendcloud.tenddata.TalkingDataSDK;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import unnamed.ContentMovieFragment;
import unnamed.EpisodeListFragment;
import unnamed.MovieTabFragment;
import unnamed.MovieConfig;
import unnamed.MovieStore;
import unnamed.EpisodeKey;
import com.dalvenix.movie.ui.player.ClipsPlayer;
import unnamed.VideoPlayer;
import unnamed.VideoFragment;
import unnamed.AppKernel;
import unnamed.MediaVideoPlayer;
import unnamed.Router;

/** The short-drama section, from the video tab of the main screen as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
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

    /** The main screen of this start, for the intents the system hands it. */
    private ActivityController<Activity> mainScreen;

    /** Starts the app past consent and taps the video tab; answers the main screen. */
    private MainActivity videoTab() throws Exception {
        MainActivity main = home();
        main.findViewById(StartTest.id(main, "navigation_video")).performClick();
        settle();
        return main;
    }

    /** Starts the app past consent; answers the main screen, on its home tab. */
    private MainActivity home() throws Exception {
        TuTuApp app = (TuTuApp) androidx.test.core.app.ApplicationProvider.getApplicationContext();
        app.setAgreementVersion(1);
        Activity launcher = Screen.launch().get();
        Screen.idle(Duration.ofSeconds(5));
        mainScreen = Screen.nextController(launcher);
        return (MainActivity) mainScreen.get();
    }

    /** Lets the worker threads answer and the main looper run what they posted. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            Screen.idle(Duration.ofMillis(100));
        }
    }

    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return (T) f;
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void videoTabShowsTheMovieTabs() throws Exception {
        MainActivity main = videoTab();
        assertNotNull(find(main, VideoFragment.class));
        MovieTabFragment tabs = find(main, MovieTabFragment.class);
        assertNotNull("the video tab hosts the movie tabs", tabs);
        List<String> texts = Screen.texts(tabs.requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of("历史", "剧场", "推荐")));
    }

    @Test
    public void recommendFeedPlaysTheFirstDrama() throws Exception {
        MainActivity main = videoTab();
        ContentMovieFragment feed = find(main, ContentMovieFragment.class);
        assertNotNull(feed);
        List<String> texts = Screen.texts(feed.requireView());
        assertTrue(texts.toString(), texts.contains("长安旧梦 [全30集]"));
        VideoPlayer first = player(main, 0);
        assertTrue(String.valueOf(first.getUrl()), first.getUrl().toString().endsWith("/media/movie/102/1.mp4"));
        assertTrue("the first episode plays", first.getMediaControl().isPlaying());
    }

    /** The drama list (剧场 tab) of the video tab. */
    private EpisodeListFragment dramaList(MainActivity main) throws Exception {
        return list(main, "剧场", "0");
    }

    /** A list tab of the video tab, opened by its title. */
    static EpisodeListFragment list(MainActivity main, String tab, String type) throws Exception {
        MovieTabFragment tabs = find(main, MovieTabFragment.class);
        ((View) Screen.withText(tabs.requireView(), tab).getParent()).performClick();
        settle();
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof EpisodeListFragment && ((EpisodeListFragment) f).getTypeString().equals(type)) {
                return (EpisodeListFragment) f;
            }
        }
        throw new AssertionError("no list " + tab);
    }

    /** The row of a list that shows the given text. */
    static View row(View list, String text) {
        View item = Screen.withText(list, text);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        return item;
    }

    @Test
    public void dramaListShowsTheCatalogueAndReportsADrama() throws Exception {
        MainActivity main = videoTab();
        View list = dramaList(main).requireView();
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("迷雾小镇"));
        row(list, "城市之光").performLongClick();
        Screen.withText(list, "举报").performClick();
        Screen.dialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertEquals(101, server.movieReports().get(0).get("id").getAsInt());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDramaListThatCannotLoadOffersARetryThatLoadsIt() throws Exception {
        server.stop();
        MainActivity main = videoTab();
        View list = dramaList(main).requireView();
        WifiHomeTest.await(() -> Screen.texts(list).contains("重试"));
        server = Backend.start();
        Screen.withText(list, "重试").performClick();
        WifiHomeTest.await(() -> Screen.texts(list).contains("迷雾小镇"));
    }

    /** Opens a drama from the drama list; answers its player page once the first episode plays. */
    private Activity openDrama(String name) throws Exception {
        MainActivity main = videoTab();
        row(dramaList(main).requireView(), name).performClick();
        settle();
        Activity player = Screen.next(main);
        settle();
        return player;
    }

    /** The player of the given page of the screen's pager (the feed, or a drama page's episodes). */
    static VideoPlayer player(Activity screen, int page) {
        return find((FragmentActivity) screen, ClipsPlayer.class).getStore().getItem(page);
    }

    /** The url the player of the given page plays, once it plays. */
    static String playing(Activity screen, int page) {
        assertTrue("page " + page + " plays", plays(screen, page));
        return player(screen, page).getUrl().toString();
    }

    static boolean plays(Activity screen, int page) {
        VideoPlayer p = player(screen, page);
        return p.getMediaControl() != null && p.getMediaControl().isPlaying();
    }

    @Test
    public void tappingADramaOpensItsPlayerOnTheFirstEpisode() throws Exception {
        Activity player = openDrama("迷雾小镇");
        assertTrue(String.valueOf(player), player instanceof MovieActivity);
        assertTrue(playing(player, 0).endsWith("/media/movie/103/1.mp4"));
    }

    @Test
    public void pickingAnEpisodeFromTheListPlaysIt() throws Exception {
        Activity player = openDrama("迷雾小镇");
        ((View) Screen.withText(player.getWindow().getDecorView(), "选集").getParent()).performClick();
        View episodes = Shadows.shadowOf(player.getApplication()).getLatestPopupWindow().getContentView();
        settle();
        row(episodes, "4").performClick();
        settle();
        assertTrue(playing(player, 3).endsWith("/media/movie/103/4.mp4"));
        assertFalse("episode 1 stops", plays(player, 0));
        find((FragmentActivity) player, ClipsPlayer.class).getPager().setCurrentItem(2, false);
        settle();
        assertTrue(playing(player, 2).endsWith("/media/movie/103/3.mp4"));
        assertFalse("episode 4 stops", plays(player, 3));
    }

    @Test
    public void aLockedEpisodePlaysOnceTheRewardAdHasPlayed() throws Exception {
        Activity player = openDrama("迷雾小镇");
        MovieStore store = MovieStore.of(unnamed.ApplicationHolderKt.getApplication());
        assertFalse("episode 5 of 103 is past the free ones", store.checkAccess(new EpisodeKey(103, 4)).getAllowed());
        find((FragmentActivity) player, ClipsPlayer.class).getPager().setCurrentItem(4, false);
        settle();
        AlertDialog unlock = (AlertDialog) Screen.dialog();
        assertEquals("剧集未解锁", Shadows.shadowOf(unlock).getTitle().toString());
        long shown = rewardAdShows();
        unlock.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse("no unlock before the ad has played", store.checkAccess(new EpisodeKey(103, 4)).getAllowed());
        Screen.idle(Duration.ofSeconds(5));
        settle();
        assertEquals("the ad is counted shown once", shown + 1, rewardAdShows());
        assertTrue(store.checkAccess(new EpisodeKey(103, 4)).getAllowed());
        assertFalse("one episode per ad", store.checkAccess(new EpisodeKey(103, 5)).getAllowed());
        assertEquals(Integer.valueOf(103), server.watchHistory().get(server.watchHistory().size() - 1));
        assertTrue(playing(player, 4).endsWith("/media/movie/103/5.mp4"));
    }

    /** The reward ad's show events that reached the analytics SDK. */
    private static long rewardAdShows() {
        return TalkingDataSDK.getEvents().stream()
                .filter(e -> "ad_expose".equals(e.get("__eventId")) && "standin-reward".equals(e.get("code"))).count();
    }

    @Test
    public void aRewardAdClosedBeforeItHasPlayedUnlocksNothing() throws Exception {
        Activity player = openDrama("城市之光");
        MovieStore store = MovieStore.of(unnamed.ApplicationHolderKt.getApplication());
        find((FragmentActivity) player, ClipsPlayer.class).getPager().setCurrentItem(5, false);
        settle();
        ((AlertDialog) Screen.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Screen.withText(player.getWindow().getDecorView(), "关闭").performClick();
        Screen.idle(Duration.ofSeconds(5));
        settle();
        assertFalse(store.checkAccess(new EpisodeKey(101, 5)).getAllowed());
        assertEquals(List.of(101, 103, 104), server.watchHistory());
    }

    @Test
    public void favouritesListTheFavouredDramas() throws Exception {
        server.stop();
        server = Backend.startWith("movies.json", "{\"movies\": [{\"id\": 401, \"name\": \"白夜追光\", \"count\": 10},"
                + " {\"id\": 402, \"name\": \"雪落江南\", \"count\": 10}, {\"id\": 403, \"name\": \"风起长河\", \"count\": 10},"
                + " {\"id\": 404, \"name\": \"晚风知意\", \"count\": 10}], \"favorites\": [402, 403, 404]}");
        MainActivity main = videoTab();
        View topBar = find(main, MovieTabFragment.class).requireView().findViewById(StartTest.id(main, "top_bar"));
        topBar.findViewById(StartTest.id(main, "favourite_button")).performClick();
        Activity favourites = Screen.next(main);
        settle();
        List<String> texts = Screen.texts(favourites.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("雪落江南", "风起长河", "晚风知意")));
        assertFalse(texts.contains("白夜追光"));

        row(dramaList(main).requireView(), "雪落江南").performClick();
        settle();
        Activity drama = Screen.next(main);
        settle();
        View mark = drama.findViewById(StartTest.id(drama, "favourite_button"));
        assertEquals("a favourite shows favoured", true, mark.getTag(StartTest.id(drama, "view_selected")));
        mark.performClick();
        settle();
        assertEquals("its tap takes it out", List.of(403, 404), server.favorites());
    }

    @Test
    public void historyShowsWatchedDramasAndDeletesTheSelectedOne() throws Exception {
        MainActivity main = videoTab();
        View history = list(main, "历史", "4").requireView();
        assertTrue(Screen.texts(history).containsAll(List.of("开心一家人", "迷雾小镇", "城市之光")));
        row(history, "迷雾小镇").performLongClick();
        settle();
        row(history, "迷雾小镇").findViewById(StartTest.id(main, "cover")).performClick();
        history.findViewById(StartTest.id(main, "text_delete")).performClick();
        settle();
        assertEquals(List.of(101, 104), server.watchHistory());
        assertNull(Screen.withText(history, "迷雾小镇"));
    }

    @Test
    public void searchListsTheDramasWhoseNameHasTheKeyword() throws Exception {
        MainActivity main = videoTab();
        find(main, MovieTabFragment.class).requireView().findViewById(StartTest.id(main, "search_button")).performClick();
        Activity search = Screen.next(main);
        ((TextView) search.findViewById(StartTest.id(search, "search_input"))).setText("城");
        search.findViewById(StartTest.id(search, "search_button")).performClick();
        settle();
        List<String> texts = Screen.texts(search.findViewById(StartTest.id(search, "content_layout")));
        assertTrue(texts.toString(), texts.contains("城市之光"));
        assertFalse(texts.contains("迷雾小镇"));
    }

    @Test
    public void aTagListsTheDramasCarryingIt() throws Exception {
        // Twelve dramas, ten to a catalogue page; only the two on the second page carry the tag.
        StringBuilder movies = new StringBuilder("{\"pageSize\": 10, \"movies\": [");
        for (int i = 1; i <= 12; i++) {
            movies.append(i > 1 ? ", " : "").append("{\"id\": ").append(300 + i).append(", \"name\": \"剧目").append(i)
                    .append("\", \"count\": 10, \"tags\": [\"").append(i > 10 ? "寻宝" : "都市").append("\"]}");
        }
        server.stop();
        server = Backend.startWith("remote_config.json", "{\"movie\": {\"normal\": {\"tags\": [\"寻宝\"]}}}",
                "movies.json", movies + "]}");
        MainActivity main = videoTab();
        find(main, MovieTabFragment.class).requireView().findViewById(StartTest.id(main, "search_button")).performClick();
        Activity search = Screen.next(main);
        settle();
        Screen.withText(search.findViewById(StartTest.id(search, "tag_container")), "寻宝").performClick();
        View results = search.findViewById(StartTest.id(search, "content_layout"));
        WifiHomeTest.await(() -> Screen.texts(results).containsAll(List.of("剧目11", "剧目12")));
        assertFalse(Screen.texts(results).toString(), Screen.texts(results).contains("剧目1"));
    }

    @Test
    public void episodeSheetCopiesTheShareTextAndReportsTheEpisode() throws Exception {
        Activity player = openDrama("迷雾小镇");
        player.findViewById(StartTest.id(player, "episode_button")).performClick();
        Dialog sheet = Screen.dialog();
        sheet.findViewById(StartTest.id(player, "copy_text")).performClick();
        settle();
        ClipboardManager clipboard = (ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我在看《迷雾小镇》第1集（共18集），一起来看吧！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        sheet.findViewById(StartTest.id(player, "report_text")).performClick();
        ((AlertDialog) Screen.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(103001, server.movieReports().get(0).get("id").getAsInt());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /** The volume of the given page's player: 0 when muted. */
    static float volume(Activity screen, int page) throws Exception {
        Field player = MediaVideoPlayer.class.getDeclaredField("player");
        player.setAccessible(true);
        return Shadows.shadowOf((MediaPlayer) player.get(player(screen, page))).getLeftVolume();
    }

    @Test
    public void theFeedIsMutedUntilItsTabShows() throws Exception {
        MainActivity main = home();
        settle();
        assertTrue(plays(main, 0));
        assertEquals("muted on the home tab", 0f, volume(main, 0), 0f);
        main.findViewById(StartTest.id(main, "navigation_video")).performClick();
        settle();
        assertEquals(1f, volume(main, 0), 0f);
        main.findViewById(StartTest.id(main, "navigation_me")).performClick();
        settle();
        main.findViewById(StartTest.id(main, "navigation_video")).performClick();
        settle();
        assertEquals("back from Me with sound", 1f, volume(main, 0), 0f);
    }

    @Test
    public void aLeftSwipeOnTheFeedOpensTheWholeDrama() throws Exception {
        MainActivity main = videoTab();
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 200, 0));
        for (int x = 230; x >= 90; x -= 35) main.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, x, 200, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 200, 0));
        settle();
        ActivityController<Activity> drama = Screen.nextController(main);
        assertTrue(drama.get() instanceof MovieActivity);
        mainScreen.pause().stop();
        settle();
        assertTrue(playing(drama.get(), 0).endsWith("/media/movie/102/1.mp4"));
        drama.pause().stop().destroy();
        mainScreen.restart().resume();
        settle();
        assertTrue("the feed plays again once the drama page closes", playing(main, 0).endsWith("/media/movie/102/1.mp4"));
    }

    @Test
    public void onlyTheCurrentFeedPagePlaysBackFromTheHomeKeyAndAfterARecreate() throws Exception {
        MainActivity main = videoTab();
        mainScreen.pause().stop();
        mainScreen.restart().resume();
        settle();
        assertTrue(plays(main, 0));
        assertFalse("the cached pages wait", plays(main, 1) || plays(main, 2));
        mainScreen.recreate();
        settle();
        assertTrue(playing(mainScreen.get(), 0).endsWith("/media/movie/102/1.mp4"));
    }

    @Test
    public void aMovieLinkOpensItsDrama() throws Exception {
        MainActivity main = home();
        mainScreen.newIntent(RouterWebTest.openLink(Router.Companion.of(AppKernel.INSTANCE.current()), "app_movie", Map.of("movieID", 103)));
        settle();
        Activity drama = Screen.next(main);
        assertTrue(drama instanceof MovieActivity);
        settle();
        assertTrue(playing(drama, 0).endsWith("/media/movie/103/1.mp4"));
    }

    @Test
    public void linksOnAColdStartOpenTheirDrama() throws Exception {
        TuTuApp app = (TuTuApp) androidx.test.core.app.ApplicationProvider.getApplicationContext();
        app.setAgreementVersion(1);
        app.initIfAgreed(); // what the process's start does when consent was given before
        Router router = Router.Companion.of(AppKernel.INSTANCE.current());
        mainScreen = Screen.start(RouterWebTest.openLink(router, "app_movie", Map.of("movieID", 103)));
        settle();
        Activity drama = Screen.next(mainScreen.get());
        assertTrue(String.valueOf(drama), drama instanceof MovieActivity);
        settle();
        assertTrue(playing(drama, 0).endsWith("/media/movie/103/1.mp4"));
        mainScreen.newIntent(RouterWebTest.openLink(router, "app_movie_ad", Map.of("movieID", 104)));
        settle();
        Activity unlock = Screen.next(mainScreen.get());
        settle();
        assertTrue(playing(unlock, 0).endsWith("/media/movie/104/1.mp4"));
    }

    @Test
    public void anEpisodeLinkOnAColdStartMovesTheFeedToItsPage() throws Exception {
        TuTuApp app = (TuTuApp) androidx.test.core.app.ApplicationProvider.getApplicationContext();
        app.setAgreementVersion(1);
        app.initIfAgreed();
        mainScreen = Screen.start(RouterWebTest.openLink(Router.Companion.of(AppKernel.INSTANCE.current()), "app_select_episode", Map.of("index", 3)));
        MainActivity main = (MainActivity) mainScreen.get();
        WifiHomeTest.await(() -> find(main, ClipsPlayer.class).getPager().getCurrentItem() == 3);
    }
}
