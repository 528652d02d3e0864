/*
 * Follows the help centre's video tab into the tutorial player. The test selects the tab, clicks
 * the video row, and builds JiaoChengPlayActivity from the intent the help screen started. It then
 * checks the player's source and waits for playback to finish. ShadowMediaPlayer supplies a 2000
 * ms duration, and the surface callback is called by hand so that playback can begin.
 */
package com.pelraren.playmemorise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;

import com.google.android.material.tabs.TabLayout;
import com.pelraren.playmemorise.activity.HelpNewActivity;
import com.pelraren.playmemorise.activity.JiaoChengPlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.jzvd.Jzvd;
import standin.server.StandinServerRule;

/** The help centre's video tab plays the bundled tutorial of the app's language (to its end). */
@RunWith(RobolectricTestRunner.class)
public class HelpVideoTest {

    @Rule
    public StandinServerRule server = new StandinServerRule();

    @Test
    public void theVideoTabPlaysTheBundledTutorial() {
        HelpNewActivity help = Robolectric.buildActivity(HelpNewActivity.class).setup().get();
        TabLayout tabs = help.findViewById(R.id.tab_layout);
        // Index 4 is the video tab. getTabAt returns null if the layout has fewer tabs, and the
        // test then fails on select.
        tabs.getTabAt(4).select();
        assertTrue(Ui.waitFor(() -> help.findViewById(R.id.rlVideo) != null && help.findViewById(R.id.rlVideo).isShown()));
        help.findViewById(R.id.rlVideo).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        // The activity is built from the exact intent the help screen started, so whatever extras
        // it carries reach the player.
        JiaoChengPlayActivity play = Robolectric.buildActivity(JiaoChengPlayActivity.class, next).setup().get();

        Jzvd player = play.findViewById(R.id.jz_video);
        // The app's language in this test selects the English clip name.
        assertEquals("xiangji_jiaocheng_en.mp4", player.jzDataSource.getCurrentUrl().toString());
        // No display and no decoder here: the test hands the player a surface and says how long the clip is.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The media info provider is set just before this call, so the 2000 ms duration is already
        // known when the player prepares on the new 320x180 surface.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        // Waits for the auto-complete state, which means the clip played to its end.
        assertTrue(Ui.waitFor(() -> player.state == Jzvd.STATE_AUTO_COMPLETE));
    }
}
