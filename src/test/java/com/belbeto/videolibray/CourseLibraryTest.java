/*
 * Drives the app's course screens end to end under Robolectric, with a local server rule whose
 * backend users and records each test edits to set up login, VIP and session states and reads to
 * check what the app stored. A test reaches a screen in one of two ways: it clicks through from
 * the main activity and follows the intent that was started, or it builds the activity straight
 * from an intent. Results arrive asynchronously, so every check goes through waitFor, which idles
 * the main looper and polls. The find helper walks nested fragment managers, and titleAt lays out
 * a list so its view holders exist. The last test checks two adapters' change notifications
 * without the server.
 */
package com.belbeto.videolibray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belbeto.videolibray.activity.CourseArticleCatalogActivity;
import com.belbeto.videolibray.activity.CourseArticleCatalogTabActivity;
import com.belbeto.videolibray.activity.CourseArticleDetailActivity;
import com.belbeto.videolibray.activity.CourseCollectActivity;
import com.belbeto.videolibray.activity.CourseHistoryActivity;
import com.belbeto.videolibray.activity.CourseImageMoreActivity;
import com.belbeto.videolibray.activity.CourseSearchActivity;
import com.belbeto.videolibray.activity.CourseVideoDetailActivity;
import com.belbeto.videolibray.activity.CourseVideoMoreActivity;
import com.belbeto.videolibray.adapter.CourseArticleCatalogAdapter;
import com.belbeto.videolibray.adapter.CourseImageCircleAdapter;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.fragment.CourseArticleCatalogFragment;
import com.belbeto.videolibray.fragment.CourseArticleFragment;
import com.belbeto.videolibray.fragment.CourseImageFragment;
import com.belbeto.videolibray.fragment.CourseVideoFragment;
import com.belbeto.videolibray.fragment.HomeCourseFragment;
import com.belbeto.videolibray.view.CustomJzvdStd;
import com.camera.playme.R;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.pelraren.playmemorise.Ui;
import com.pelraren.playmemorise.activity.LoginActivity;
import com.pelraren.playmemorise.activity.VipActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.Backend;
import standin.server.StandinServerRule;

/**
 * The course library from the main screen's third tab, against the stand-in server: browse, search,
 * details, collect and history, and the login and VIP gates on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseLibraryTest {

    /**
     * JUnit runs each test method on a new instance of the class, so every test gets its own rule
     * object.
     */
    @Rule
    public StandinServerRule server = new StandinServerRule();

    /**
     * Set only by openCourseTab. Tests that build an activity straight from an intent never set
     * it, so they must not pass it to find, next or follow.
     */
    private FragmentActivity main;

    /** Starts the app (splash, consent, MainActivity) and presses the main screen's course tab (page 2 of main_vp). */
    private HomeCourseFragment openCourseTab() {
        main = Ui.startMain();
        ((ViewGroup) main.findViewById(R.id.pnv)).getChildAt(2).performClick();
        // Checks that the click on child 2 of the pnv bar really switched the pager, so a wrong
        // index fails here and not in a later wait.
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.main_vp)).getCurrentItem());
        // The pager creates its fragments later, and find skips fragments that have no view yet,
        // so waiting first keeps the return below from being null.
        waitFor(() -> find(main, HomeCourseFragment.class) != null);
        return find(main, HomeCourseFragment.class);
    }

    /** Signs a server user in (VIP or not), as the login screen would leave it. */
    private void login(boolean vip) {
        Backend.User u = new Backend.User();
        // The JSON token below must carry this same id, and tests that change the session later
        // fetch this user with users.get(4242).
        u.userId = 4242;
        // 1 marks a VIP and 0 a plain user; the same number is spliced into the saved token's
        // JSON.
        u.vipState = vip ? 1 : 0;
        u.loggedIn = true;
        u.loginTime = System.currentTimeMillis();
        server.server.backend.users.put(u.userId, u);
        // Stores a matching token locally, parsed into a LoginBean, so the app treats the user as
        // logged in without going through the login screen.
        SharedPrefUtil.saveLoginToken(GsonUtils.fromJson("{\"userId\":4242,\"vipState\":" + u.vipState + "}", LoginBean.class));
    }

    @Test
    public void theVideoTabListsTheServersCoursesAndItsMorePageListsTheSection() {
        openCourseTab();
        CourseVideoFragment videos = find(main, CourseVideoFragment.class);
        RecyclerView base = videos.getView().findViewById(R.id.rvBase);
        // Waits for exactly three rows; any other count keeps the loop going until waitFor throws
        // after 400 rounds.
        waitFor(() -> base.getAdapter() != null && base.getAdapter().getItemCount() == 3);
        assertEquals("曝光三要素", titleAt(base, 0));

        videos.getView().findViewById(R.id.tvBaseMore).performClick();
        // Robolectric records a started activity but does not run it, so follow waits for the
        // intent and builds that activity from it.
        FragmentActivity more = follow(main, CourseVideoMoreActivity.class);
        RecyclerView list = more.findViewById(R.id.rv_data);
        // The more page lists five entries where the preview showed three, so the last title is
        // read at index 4.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertEquals("白平衡", titleAt(list, 4));
    }

    @Test
    public void aSearchFindsByTitleAndStoresTheHistory() {
        openCourseTab().getView().findViewById(R.id.btSearch).performClick();
        FragmentActivity search = follow(main, CourseSearchActivity.class);
        TextView field = search.findViewById(R.id.et_search);
        // The stored history is expected to be a JSON array holding only this query.
        field.setText("快门");
        search.findViewById(R.id.tvSearch).performClick();
        // The null check comes first because calling getAdapter on a list that is not there would
        // throw instead of waiting.
        waitFor(() -> search.findViewById(R.id.rv_data) != null
                && ((RecyclerView) search.findViewById(R.id.rv_data)).getAdapter().getItemCount() == 1);
        assertEquals("快门速度", titleAt(search.findViewById(R.id.rv_data), 0));
        // The history is compared as raw stored text, so any change in its JSON format fails this
        // check.
        assertEquals("[\"快门\"]", SharedPrefUtil.getHistory("sp_key_search_default"));
    }

    @Test
    public void anEmptySearchShowsNothingAndStoresNothing() {
        openCourseTab().getView().findViewById(R.id.btSearch).performClick();
        FragmentActivity search = follow(main, CourseSearchActivity.class);
        // Pressed with the field left untouched, so the query is empty.
        search.findViewById(R.id.tvSearch).performClick();
        // The expected outcome is that nothing happens, so there is no condition to wait for;
        // settle idles for a fixed time instead.
        settle();
        assertEquals(View.GONE, search.findViewById(R.id.layout_content).getVisibility());
        assertTrue(android.text.TextUtils.isEmpty(SharedPrefUtil.getHistory("sp_key_search_default")));
    }

    @Test
    public void aVideoDetailPlaysItsFirstEpisodeAndHistoryRecordsTheView() {
        login(false);
        CourseVideoFragment videos = find(openCourseTab().getActivity(), CourseVideoFragment.class);
        RecyclerView base = videos.getView().findViewById(R.id.rvBase);
        waitFor(() -> base.getAdapter() != null && base.getAdapter().getItemCount() == 3);
        base.findViewHolderForAdapterPosition(0).itemView.performClick();
        FragmentActivity detail = follow(main, CourseVideoDetailActivity.class);
        CustomJzvdStd player = detail.findViewById(R.id.jzvd);
        // jzDataSource stays null until the detail's episodes load, so reading its URL earlier
        // would throw.
        waitFor(() -> player.jzDataSource != null);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("media/v1.mp4"));

        // If the history page opened before the view record reached the backend, it would list
        // nothing, so the test waits for the record first.
        waitFor(() -> !server.server.backend.records.isEmpty());
        Intent history = new Intent(detail, CourseHistoryActivity.class).putExtra("dataType", "video");
        FragmentActivity page = Robolectric.buildActivity(CourseHistoryActivity.class, history).setup().get();
        waitFor(() -> page.findViewById(R.id.rv_data) != null
                && ((RecyclerView) page.findViewById(R.id.rv_data)).getAdapter() != null
                && ((RecyclerView) page.findViewById(R.id.rv_data)).getAdapter().getItemCount() == 1);
        assertEquals("曝光三要素", titleAt(page.findViewById(R.id.rv_data), 0));
    }

    @Test
    public void collectingAddsToTheCollectListAndBatchDeleteRemovesIt() {
        login(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseArticleDetailActivity.class)
                .putExtra("title", "什么是曝光").putExtra("id", "a1");
        FragmentActivity article = Robolectric.buildActivity(CourseArticleDetailActivity.class, intent).setup().get();
        // Text in tvText shows the article body has loaded before collect is tapped.
        waitFor(() -> ((TextView) article.findViewById(R.id.tvText)).length() > 0);
        article.findViewById(R.id.ivCollect).performClick();
        // The selected state of ivCollect is the visible sign that the collect call succeeded.
        waitFor(() -> article.findViewById(R.id.ivCollect).isSelected());

        FragmentActivity collect = Robolectric.buildActivity(CourseCollectActivity.class).setup().get();
        ((ViewPager2) collect.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // recordList is null until page 2 of the collect pager exists and has a view, so it is
        // checked before its adapter is read.
        waitFor(() -> recordList(collect) != null && recordList(collect).getAdapter() != null
                && recordList(collect).getAdapter().getItemCount() == 1);
        assertEquals("什么是曝光", titleAt(recordList(collect), 0));

        collect.findViewById(R.id.tvTopState).performClick();
        collect.findViewById(R.id.tvTopState).performClick();
        // The button is looked up inside the current page fragment, not the activity, and the
        // helper asserts it was found.
        visible(collect, R.id.tvBottomDelete).performClick();
        settle();
        // The confirm box is a popup window, so it is reached through the application shadow and
        // not through ShadowDialog.
        popupButton(R.id.bt_submit).performClick();
        waitFor(() -> recordList(collect).getAdapter().getItemCount() == 0);
        // Also checks the backend, since an empty list alone would not prove the server dropped
        // the record.
        assertTrue(server.server.backend.records.stream().noneMatch(r -> r.recordType.equals("collect")));
    }

    /** The server ends the session: a failed collect tap is undone, so the next tap collects. */
    @Test
    public void aCollectTheServerRefusesLeavesTheNextTapCollecting() {
        login(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseArticleDetailActivity.class)
                .putExtra("title", "什么是曝光").putExtra("id", "a1");
        FragmentActivity article = Robolectric.buildActivity(CourseArticleDetailActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) article.findViewById(R.id.tvText)).length() > 0);
        // Only the server side logs out; the local token stays, so the app still sends the collect
        // request and is refused.
        server.server.backend.users.get(4242).loggedIn = false;
        article.findViewById(R.id.ivCollect).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Restores the session. If the failed tap had left ivCollect selected, the next tap would
        // uncollect, and the wait below would time out.
        server.server.backend.users.get(4242).loggedIn = true;
        article.findViewById(R.id.ivCollect).performClick();
        waitFor(() -> article.findViewById(R.id.ivCollect).isSelected());
        // Checks that a collect record for article a1 now exists on the server.
        assertTrue(server.server.backend.records.stream().anyMatch(r -> r.recordType.equals("collect") && r.dataId.equals("a1")));
    }

    /** The server ends the session: a pull-to-refresh of the history fails and stops spinning. */
    @Test
    public void aRefreshTheServerRefusesStopsSpinning() {
        login(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseHistoryActivity.class).putExtra("dataType", "video");
        FragmentActivity history = Robolectric.buildActivity(CourseHistoryActivity.class, intent).setup().get();
        // A shown emptyLayout means the first load has finished with no records for this user.
        waitFor(() -> history.findViewById(R.id.emptyLayout) != null && history.findViewById(R.id.emptyLayout).isShown());
        SmartRefreshLayout srl = history.findViewById(R.id.srl);
        server.server.backend.users.get(4242).loggedIn = false;
        // autoRefresh returns true when it starts a refresh; the server session was ended just
        // before, so this refresh is refused.
        assertTrue(srl.autoRefresh());
        waitFor(() -> {
            // Moves 50 ms of main-looper time on each round, so the refresh layout's delayed
            // callbacks run while the loop waits for the toast.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return "请先登录".equals(ShadowToast.getTextOfLatestToast());
        });
        // Two more seconds of looper time let the refresh layout finish before isRefreshing is
        // checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(srl.isRefreshing());
    }

    @Test
    public void aChargedVideoForAUserWithoutVipLeadsToTheVipScreen() {
        login(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class)
                .putExtra("videoId", "v3");
        FragmentActivity detail = Robolectric.buildActivity(CourseVideoDetailActivity.class, intent).setup().get();
        // next only peeks, so the VIP screen is never built; the test only needs to see that it
        // was requested.
        waitFor(() -> next(detail, VipActivity.class) != null);
        // The player view stays hidden when the video is gated.
        assertEquals(View.GONE, detail.findViewById(R.id.jzvd).getVisibility());
    }

    @Test
    public void anArticleForAUserNotLoggedInLeadsToTheLoginScreen() {
        // Clears the saved login, so a tap on the article has to be gated.
        SharedPrefUtil.outLogin();
        openCourseTab().getView();
        ((ViewPager2) find(main, HomeCourseFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        waitFor(() -> find(main, CourseArticleFragment.class) != null);
        RecyclerView base = find(main, CourseArticleFragment.class).getView().findViewById(R.id.rvBase);
        waitFor(() -> base.getAdapter() != null && base.getAdapter().getItemCount() > 0);
        base.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Both checks read the same peeked intent, so together they show the login screen was
        // requested instead of the detail.
        waitFor(() -> next(main, LoginActivity.class) != null);
        assertNull(next(main, CourseArticleDetailActivity.class));
    }

    @Test
    public void anArticleDetailHidesItsLoadingBoxOnceLoaded() {
        login(false);
        RecyclerView base = articleList(R.id.rvBase);
        base.findViewHolderForAdapterPosition(0).itemView.performClick();
        FragmentActivity article = follow(main, CourseArticleDetailActivity.class);
        waitFor(() -> ((TextView) article.findViewById(R.id.tvText)).length() > 0);
        // getLatestDialog returns the most recent dialog Robolectric has recorded, here the
        // detail's loading box.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTabbedImageCatalogListsTheItemsOfItsTab() {
        openCourseTab();
        ((ViewPager2) find(main, HomeCourseFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        waitFor(() -> find(main, CourseImageFragment.class) != null);
        RecyclerView circle = find(main, CourseImageFragment.class).getView().findViewById(R.id.rvCircle);
        waitFor(() -> circle.getAdapter() != null && circle.getAdapter().getItemCount() == 2);
        // Position 1 is the second circle, and it opens the tabbed catalog. That catalog holds its
        // list in a child fragment, which is why find is used.
        circle.findViewHolderForAdapterPosition(1).itemView.performClick();
        FragmentActivity tabs = follow(main, CourseArticleCatalogTabActivity.class);
        waitFor(() -> find(tabs, CourseArticleCatalogFragment.class) != null);
        RecyclerView list = find(tabs, CourseArticleCatalogFragment.class).getView().findViewById(R.id.rv_data);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("日出云海", titleAt(list, 0));
    }

    @Test
    public void aSingleVideoListsItsRelatedVideosAndPlays() {
        login(false);
        RecyclerView skill = articleList(R.id.rvSkill);
        // Row 1 of the skill section opens a catalog activity, whose first row then leads to the
        // video detail.
        skill.findViewHolderForAdapterPosition(1).itemView.performClick();
        FragmentActivity catalog = follow(main, CourseArticleCatalogActivity.class);
        RecyclerView list = catalog.findViewById(R.id.rv_data);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        FragmentActivity detail = follow(catalog, CourseVideoDetailActivity.class);
        CustomJzvdStd player = detail.findViewById(R.id.jzvd);
        waitFor(() -> player.jzDataSource != null);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("media/v20.mp4"));
        // titleAt lays out rv_recommend before reading it, so its first holder is bound.
        assertEquals("前景构图讲解", titleAt(detail.findViewById(R.id.rv_recommend), 0));
    }

    /** An image circle section with no items yet: its more page still ends its loading box. */
    @Test
    public void anEmptyImageCircleMorePageEndsItsLoadingBox() {
        // The is9 section has no items on the server, so the page's load comes back empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseImageMoreActivity.class)
                .putStringArrayListExtra("titleList", new ArrayList<>(Arrays.asList("影像圈")))
                .putStringArrayListExtra("idList", new ArrayList<>(Arrays.asList("is9")))
                .putExtra("title", "影像圈");
        // setup runs the activity up to resumed; the activity itself is not kept, since only the
        // dialog state is checked.
        Robolectric.buildActivity(CourseImageMoreActivity.class, intent).setup();
        // Waits until the latest dialog is dismissed. If it never is, the wait times out after 400
        // rounds.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A further page appended to a list is inserted after its rows, and the row that was last gets its divider back. */
    @Test
    public void aFurtherPageAppendedToAListIsInsertedAfterItsRows() {
        // A plain host activity gives the adapters a context, with no server data involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // Records only range inserts and range changes. A notifyDataSetChanged call goes to
        // onChanged, records nothing, and so fails the comparisons.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                events.add("changed " + start + "+" + count);
            }
        };
        CourseImageCircleAdapter circle = new CourseImageCircleAdapter(host, beans("a", "b"));
        circle.registerAdapterDataObserver(observer);
        circle.addData(beans("c", "d"));
        // Two items plus two appended give a single insert starting at position 2 with count 2.
        assertEquals("[inserted 2+2]", events.toString());

        events.clear();
        // This adapter is attached to a laid-out list so that its holders bind and their dividers
        // can be read.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        CourseArticleCatalogAdapter catalog = new CourseArticleCatalogAdapter(host, beans("a", "b"), CourseArticleCatalogAdapter.VIEW_TYPE_SMALL_PICTURE_HOR);
        list.setAdapter(catalog);
        // Registered after the adapter is attached, so only notifications caused by addData are
        // recorded.
        catalog.registerAdapterDataObserver(observer);
        assertEquals("b", titleAt(list, 1));
        catalog.addData(beans("c", "d"));
        assertEquals("d", titleAt(list, 3));
        // Besides the insert, the old last row gets a change so it rebinds; with 2 old rows, that
        // is index 2 - 1 = 1.
        assertEquals("[inserted 2+2, changed 1+1]", events.toString());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewBottomDivide).getVisibility());
        // Row 3 is now the last row, so its divider is hidden.
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.viewBottomDivide).getVisibility());
    }

    // ---- helpers ----

    private static List<CourseDataBean> beans(String... titles) {
        // Each bean gets only a title, parsed from JSON; every other field keeps the default Gson
        // gives it.
        List<CourseDataBean> list = new ArrayList<>();
        for (String title : titles) {
            list.add(GsonUtils.fromJson("{\"title\":\"" + title + "\"}", CourseDataBean.class));
        }
        return list;
    }

    /** Opens the course tab's Articles page and waits for one of its section lists to fill. */
    private RecyclerView articleList(int id) {
        // Page 2 of the course pager holds the articles fragment. The method returns the requested
        // section list once it has at least one row.
        openCourseTab();
        ((ViewPager2) find(main, HomeCourseFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        waitFor(() -> find(main, CourseArticleFragment.class) != null);
        RecyclerView list = find(main, CourseArticleFragment.class).getView().findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static void settle() {
        // Five rounds of idling, each followed by a 20 ms sleep, give background work about 100 ms
        // to post its results.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 400 rounds with a 20 ms sleep each, about 8 seconds. The main looper is idled
        // before each check so posted callbacks have run.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            sleep();
        }
        // The error does not say which condition timed out, so the failing line in the test's
        // stack trace is the only clue.
        throw new AssertionError("timed out");
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Breadth-first walk: each fragment's children are appended to the end of the list while
        // it is being read, so fragments nested inside pager pages are reached too.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            // Fragments whose view is not yet created are skipped, because callers read getView at
            // once.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The intent that `from` started last, if it starts an activity of the given type. */
    private static Intent next(Activity from, Class<? extends Activity> type) {
        // Only peeks, so the intent stays queued for follow to take; a different activity type
        // gives null, not an exception.
        Intent i = shadowOf(from).peekNextStartedActivity();
        return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()) ? i : null;
    }

    /** Waits for `from` to start an activity of the given type and runs it. */
    private static <T extends FragmentActivity> T follow(Activity from, Class<T> type) {
        waitFor(() -> next(from, type) != null);
        // getNextStartedActivity takes the queued intent, and setup runs the new activity through
        // create, start and resume.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String titleAt(RecyclerView list, int position) {
        // Measures at 1080 px wide with unbounded height and then lays the list out, so a holder
        // is bound for every row; without this, the holder at position can be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static RecyclerView recordList(FragmentActivity collect) {
        // ViewPager2 tags each page fragment with f followed by its item id, which by default
        // equals the position.
        Fragment page = collect.getSupportFragmentManager().findFragmentByTag("f" + ((ViewPager2) collect.findViewById(R.id.view_pager)).getCurrentItem());
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_data);
    }

    private static View visible(FragmentActivity activity, int id) {
        // Same page lookup as recordList, but here a missing view fails the test instead of
        // returning null.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem());
        View v = page.getView().findViewById(id);
        assertNotNull(v);
        return v;
    }

    /** A button of the popup shown last (the confirm popups are BasePopup windows). */
    private static View popupButton(int id) {
        // Reads the latest popup window recorded on the application shadow, so confirm boxes shown
        // as dialogs would not be found here.
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
        assertNotNull(v);
        return v;
    }
}
