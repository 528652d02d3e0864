/*
 * Checks base-module rules with Robolectric under the CameraApp application. It covers VIP power,
 * which comes from the saved login, the token's age and the pay switch, and the language that a
 * saved choice applies to an attached context. It also covers a regex file search over subfolders
 * with newest-first results, BaseObserver routing a server answer by its code, a loading dialog
 * closing when its activity is destroyed, and a video duration read through a document Uri. The
 * tests share SharedPrefUtil storage, so each one sets or clears the keys it reads before reading
 * them.
 */
package com.dalbelia.basemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LocaleUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.yhxy.YhxyAboutActivity;
import com.draratro.playmemories.mobile.CameraApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The base module's rules that the start rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CameraApp.class)
public class BaseModuleRulesTest {

    /**
     * Fields left out of the JSON snippet keep LoginBean's defaults, so each login below sets only
     * userId and the one state under test.
     */
    private static LoginBean login(String json) {
        return GsonUtils.fromJson(json, LoginBean.class);
    }

    @Test
    public void vipPowerNeedsAFreshVipLogin() {
        // Clearing the login first keeps this test independent of earlier ones. Without a login,
        // pay state defaults to on but VIP power is off.
        SharedPrefUtil.outLogin();
        assertTrue(LazyUtils.isPayState());
        assertFalse(LazyUtils.hasVipPower());

        // A vipState of 0 gives no power, while either perpetualState 1 or vipState 1 grants it.
        SharedPrefUtil.saveLoginToken(login("{\"userId\":7,\"vipState\":0}"));
        assertFalse(LazyUtils.hasVipPower());
        SharedPrefUtil.saveLoginToken(login("{\"userId\":7,\"perpetualState\":1}"));
        assertTrue(LazyUtils.hasVipPower());
        SharedPrefUtil.saveLoginToken(login("{\"userId\":7,\"vipState\":1}"));
        assertTrue(LazyUtils.hasVipPower());

        // Backdating the token time by 31 days (31 × 24 × 3600 × 1000 = 2,678,400,000 ms) makes
        // the saved VIP login count as stale, so power is lost even though vipState is still 1.
        SharedPrefUtil.saveLong(SharedPrefUtil.KEY_TOKEN_TIME, System.currentTimeMillis() - 31L * 24 * 3600 * 1000);
        assertFalse(LazyUtils.hasVipPower());

        SharedPrefUtil.outLogin();
        // With the pay switch saved as false and no login, both pay state and VIP power read
        // false.
        SharedPrefUtil.saveBoolean(SharedPrefUtil.PAY_SWITCH, false);
        assertFalse(LazyUtils.isPayState());
        assertFalse(LazyUtils.hasVipPower());
    }

    @Test
    public void theChosenLanguageIsAppliedWhenAnActivityAttaches() {
        Context app = RuntimeEnvironment.getApplication();
        // Traditional Chinese saved as the user's choice makes attachBaseContext return a context
        // whose first locale is Traditional, not Simplified, and LazyUtils then reports Chinese.
        SharedPrefUtil.saveInt(SharedPrefUtil.KEY_LANGUAGE_USER_CHOICE, BaseConstants.USER_CHOICE_LANGUAGE_CHINESE_TW);
        Context attached = LocaleUtils.attachBaseContext(app);
        Locale locale = attached.getResources().getConfiguration().getLocales().get(0);
        assertTrue(LocaleUtils.isChineseTraditional(locale));
        assertFalse(LocaleUtils.isChineseSimplified(locale));
        assertTrue(LazyUtils.isChinese());

        SharedPrefUtil.saveInt(SharedPrefUtil.KEY_LANGUAGE_USER_CHOICE, BaseConstants.USER_CHOICE_LANGUAGE_ENGLISH);
        // Only the saved preference changes here, and isEnglishLocaleLanguage follows it without a
        // new attach.
        assertTrue(LazyUtils.isEnglishLocaleLanguage());

        SharedPrefUtil.saveInt(SharedPrefUtil.KEY_LANGUAGE_USER_CHOICE, BaseConstants.USER_CHOICE_LANGUAGE_FOLLOW_SYSTEM);
        // Following the system means no wrapping: attachBaseContext returns the very same context
        // instance.
        assertSame(app, LocaleUtils.attachBaseContext(app));
    }

    @Test
    public void searchFilesFindsMatchingNamesInSubFoldersNewestFirst() throws Exception {
        File root = Files.createTempDirectory("search").toFile();
        File sub = new File(root, "importFile/playme");
        assertTrue(sub.mkdirs());
        File old = new File(root, "a.jpg");
        File recent = new File(sub, "b.JPG");
        // Of the four files, only a.jpg and b.JPG match the pattern, which accepts lowercase .jpg
        // or uppercase .JPG. The regex rejects c.txt and the mixed-case d.Jpg.
        for (File f : Arrays.asList(old, recent, new File(root, "c.txt"), new File(sub, "d.Jpg"))) {
            assertTrue(f.createNewFile());
        }
        // Giving the nested b.JPG the later modification time lets the result order check
        // newest-first sorting across folders.
        assertTrue(old.setLastModified(1_000_000_000_000L));
        assertTrue(recent.setLastModified(1_700_000_000_000L));

        List<String> names = new ArrayList<>();
        List<String> dirs = new ArrayList<>();
        // Only the root is passed, yet b.JPG two levels down is found, so the search recurses.
        // onPathComplete fires once, with the root path, as the dirs assertion shows.
        FileUtils.searchFiles(RuntimeEnvironment.getApplication(), "", "(.*)(\\.jpg|\\.JPG)$",
                Arrays.asList(root.getPath()), new FileUtils.OnFileQryCallback() {
                    @Override
                    public void onComplete(List<FileBean> list) {
                        for (FileBean bean : list) names.add(bean.getFileName());
                    }

                    @Override
                    public void onPathComplete(String path, List<FileBean> list) {
                        dirs.add(path);
                    }
                });
        assertEquals(Arrays.asList("b.JPG", "a.jpg"), names);
        assertEquals(Arrays.asList(root.getPath()), dirs);
    }

    @Test
    public void aServerAnswerReachesSuccessOrFailureByItsCode() {
        List<String> seen = new ArrayList<>();
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                seen.add("ok " + data);
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                seen.add(code + " " + throwable.getMessage());
            }
        };
        // GsonUtils builds an HttpResult<String> from the reader, given the data type. Code 0
        // routes to onSuccess with data "x", and code 9999 routes to onFailure with the code and
        // the server's message.
        HttpResult<String> ok = GsonUtils.fromJson(new StringReader("{\"code\":0,\"message\":\"\",\"data\":\"x\"}"), String.class);
        HttpResult<String> signError = GsonUtils.fromJson(new StringReader("{\"code\":9999,\"message\":\"Sign错误\"}"), String.class);
        observer.onNext(ok);
        observer.onNext(signError);
        // The order in seen matches the order of the calls, so onNext dispatches both answers
        // before returning.
        assertEquals(Arrays.asList("ok x", "9999 Sign错误"), seen);
    }

    @Test
    public void aLoadingDialogStillShowingGoesAwayWithItsActivity() {
        // setup() takes the activity through create, start and resume, so it can show a dialog.
        ActivityController<YhxyAboutActivity> controller = Robolectric.buildActivity(YhxyAboutActivity.class).setup();
        controller.get().showLoadView("loading");
        Dialog dialog = controller.get().getLoadView();
        assertTrue(dialog.isShowing());
        // Destroying the activity while the dialog is still open must leave it no longer showing.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aVideoFromADocumentReportsItsDuration() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fa.mp4");
        // Robolectric's retriever shadow answers with the metadata registered for this Uri's data
        // source, so the duration is 4200 ms without any real file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "4200");
        LinkedBlockingQueue<Long> heard = new LinkedBlockingQueue<>();
        // The blocking queue with a 10-second poll waits for the callback whichever thread runs
        // it. A timeout gives null, which fails the equality.
        new FileBean(DocumentFile.fromSingleUri(app, uri)).getVideoDuration(heard::add);
        assertEquals(Long.valueOf(4200), heard.poll(10, TimeUnit.SECONDS));
    }
}
