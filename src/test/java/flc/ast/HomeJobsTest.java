/*
 * Starts the app from its launcher intent and follows each way out of the home screen: the entry
 * buttons, the template banner slides, and the shoot button's camera round trip into the review
 * screen. launch is shared by the tests. Navigation is checked from the intents Robolectric
 * records rather than by starting the next screens, except that the review screen is built from
 * its recorded intent so the test can follow it on to editing and back.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import flc.ast.activity.AddOpinionActivity;
import flc.ast.activity.CompressActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.DraftsActivity;
import flc.ast.activity.MusicCutActivity;
import flc.ast.activity.MyWorksActivity;
import flc.ast.activity.ScreenRecActivity;
import flc.ast.activity.ShotCompActivity;
import flc.ast.activity.VideoEditActivity;
import flc.ast.fragment.TempFragment;
import shark.qingtian.editor.R;

/** J1 start the app (and the banner's way in to J2, J3, J4), J9 shoot and review. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Fails with "no launcher activity" if the manifest declares none, and checks the launcher
     * intent names HomeActivity before setup builds and resumes it.
     */
    static HomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    }

    @Test
    public void homeShowsTheTemplateTabAndEachEntry() {
        HomeActivity home = launch();
        // At start the template tab is the fragment shown in flHomeTemp.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeTemp) instanceof TempFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivTemp1).getVisibility());
        int[] entries = {R.id.tvHomeScreenRec, R.id.tvHomeMusic, R.id.tvHomeDrafts, R.id.tvHomeWorks, R.id.tvHomeOpinion};
        Class<?>[] screens = {ScreenRecActivity.class, MusicCutActivity.class, DraftsActivity.class,
                MyWorksActivity.class, AddOpinionActivity.class};
        // getNextStartedActivity consumes each recorded intent, so every turn reads only the
        // intent its own entry started.
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bannerSlidesPickVideosForCompressOrConvert() {
        HomeActivity home = launch();
        Banner banner = home.findViewById(R.id.tempBanner);
        // The second and third slides both leave the single-compress title, with different kinds.
        int[] kinds = {7, 6, 8};
        String[] titles = {"批量压缩", "单次压缩", "单次压缩"};
        for (int slide = 0; slide < 3; slide++) {
            // false skips the scroll animation.
            banner.setCurrentItem(slide + 1, false); // the looping banner keeps a copy of the last slide first
            // Lets the pager lay out the new page before it is looked up.
            Host.later(100);
            // ViewPager2 holds its pages in a RecyclerView as its first child, so the current
            // page's view is found by its adapter position.
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            pages.getLayoutManager().findViewByPosition(banner.getCurrentItem()).performClick();
            assertEquals(SelVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // kind and title are the static values the slide's click leaves behind.
            assertEquals(kinds[slide], SelVideoActivity.kind);
            assertEquals(titles[slide], CompressActivity.title);
        }
    }

    @Test
    public void shotVideoIsReviewedThenEditedOrLeft() {
        HomeActivity home = launch();
        home.findViewById(R.id.tvHomeShoot).performClick();
        // The request is kept so receiveResult can answer this exact intent.
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());

        // The run answers the camera with a video it made.
        File shot = Host.video(new File(home.getCacheDir(), "shot.mp4"), 2, 320, 240, true);
        // RESULT_OK carries the file's URI as the result data, as a camera app would.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        Intent review = shadowOf(home).getNextStartedActivity();
        assertEquals(ShotCompActivity.class.getName(), review.getComponent().getClassName());
        String path = review.getStringExtra("videoPath");
        // The paths are compared by duration, not by name, so the review screen may receive the
        // video under another path.
        assertEquals(Host.duration(shot.getPath()), Host.duration(path), 0.01);

        ShotCompActivity comp = Robolectric.buildActivity(ShotCompActivity.class, review).setup().get();
        View play = comp.findViewById(R.id.ivShotCompPlay);
        // Play is tapped twice before editing; the test only needs neither tap to throw.
        play.performClick();
        play.performClick();
        comp.findViewById(R.id.ivShotCompToEdit).performClick();
        Intent edit = shadowOf(comp).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the same path the review screen was given.
        assertEquals(path, edit.getStringExtra("videoPath"));

        // Back asks first, then goes home.
        shadowOf(comp).clearNextStartedActivities();
        comp.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNull(shadowOf(comp).getNextStartedActivity());
        // The dialog's right button confirms, and home is the next screen started.
        ask.findViewById(R.id.tvDialogBackRight).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(comp).getNextStartedActivity().getComponent().getClassName());
    }
}
