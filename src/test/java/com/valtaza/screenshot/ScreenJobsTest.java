/*
 * Robolectric tests for screen recording, its list of saved files, and single screenshots, all
 * running against a process-wide ScreenRecorder singleton that @Before resets and @After detaches
 * from. The shared helpers chain the real flow: a start tap launches TransitionActivity,
 * answerConsent plays the system consent result into it, and record delivers the service's queued
 * start intents in turn. Robolectric's MediaRecorder shadow is then read back for the chosen size,
 * frame rate and bit rate. Because the shadows encode and mirror nothing, the tests write the
 * video or frame the device would have produced, then check the files that land in MyScreen, DCIM
 * or Pictures.
 */
package com.valtaza.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static flc.ast.ListsJobsTest.count;
import static flc.ast.ListsJobsTest.dialog;
import static flc.ast.ListsJobsTest.folder;
import static flc.ast.ListsJobsTest.path;
import static flc.ast.ListsJobsTest.rename;
import static flc.ast.ListsJobsTest.row;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valtaza.screenshot.activity.DefShowRetActivity;
import com.valtaza.screenshot.activity.TransitionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;

import flc.ast.HomeActivity;
import flc.ast.Host;
import flc.ast.ListsJobsTest;
import flc.ast.activity.ScreenPreviewActivity;
import flc.ast.activity.ScreenRecActivity;
import flc.ast.activity.VideoEditActivity;
import shark.qingtian.editor.R;
import stark.common.basic.utils.FastClickUtil;

/** J7 screen recording and its list, J8 screenshot; the refused consent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenJobsTest {

    /**
     * The Robolectric application, whose shadow records started activities and services for the
     * tests to pop one at a time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the ScreenRecActivity opened last so leaveScreen can tear it down; each call to open
     * replaces it.
     */
    private ActivityController<ScreenRecActivity> screen;

    @Before
    public void freshRecorder() {
        // Process-wide state a new run of the app would start without.
        ScreenRecorder.getInstance().mediaProjection = null;
        ScreenRecorder.getInstance().state = RecordState.IDLE;
        // Resetting FastClickUtil's sLastClick to 0 keeps one test's last tap time from carrying
        // into the next.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClick", 0L);
    }

    @After
    public void leaveScreen() {
        // The recorder outlives the test: its screen stops listening as it would on leaving.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    ScreenRecActivity open() {
        // setup runs create, start, resume and makes the window visible, so the returned screen is
        // ready for taps.
        screen = Robolectric.buildActivity(ScreenRecActivity.class).setup();
        return screen.get();
    }

    /** What the system's consent screen returns: a capture token the MediaProjection is made from. */
    static Intent consent() throws Exception {
        // Looked up by name because the interface is not part of the public SDK surface.
        Class<?> type = Class.forName("android.media.projection.IMediaProjection");
        Binder token = new Binder();
        // A dynamic proxy answers every interface call. asBinder returns the token and boolean
        // methods return true. An int method with one Integer argument echoes it (5 in, 5 out),
        // and other int methods return 0. Long methods return 0L and anything else returns null.
        Object projection = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            Class<?> r = m.getReturnType();
            if (m.getName().equals("asBinder")) {
                return token;
            }
            if (r == boolean.class) {
                return true;
            }
            if (r == int.class) {
                return args != null && args.length == 1 && args[0] instanceof Integer ? args[0] : 0;
            }
            return r == long.class ? 0L : null;
        });
        // Attaching the proxy makes queryLocalInterface on the token return it directly, with no
        // remote binder behind it.
        token.attachInterface((IInterface) projection, type.getName());
        Bundle extras = new Bundle();
        // The token goes into the result extras so the code receiving the consent result can turn
        // it into a MediaProjection.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return new Intent().putExtras(extras);
    }

    /** The user answers the consent screen that TransitionActivity opens, the device turned first or not. */
    void answerConsent(boolean ok, boolean rotate) throws Exception {
        // The start tap must have launched TransitionActivity, which asks for consent with
        // startActivityForResult.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TransitionActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<TransitionActivity> t = Robolectric.buildActivity(TransitionActivity.class, next).setup();
        // The consent request TransitionActivity made on creation; the result below is matched
        // against this intent.
        Intent ask = shadowOf(t.get()).getNextStartedActivityForResult().intent;
        if (rotate) {
            // A recreated TransitionActivity must not repeat the same consent request; asking
            // nothing, or asking with a different intent, passes the check.
            t.recreate();
            ShadowActivity.IntentForResult again = shadowOf(t.get()).getNextStartedActivityForResult();
            assertFalse(again != null && ask.filterEquals(again.intent));
        }
        // A refusal carries no data; an approval carries the capture token built by consent.
        shadowOf(t.get()).receiveResult(ask, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, ok ? consent() : null);
    }

    static String toast() {
        // Waits until a toast has appeared instead of reading once, then returns its text.
        Host.waitFor(() -> ListsJobsTest.toast() != null);
        return ListsJobsTest.toast();
    }

    @Test
    public void recordingUsesTheChosenSettingsAndIsListedInMyScreen() throws Exception {
        ScreenRecActivity a = open();
        a.findViewById(R.id.llScreenRecSetting).performClick();
        // The orientation option and then the three bars, at positions 2, 4 and 0, which by the
        // asserts below give 1920x1080, 60 fps and 1024*1024 bits per second.
        dialog(R.id.ivDialogScreenSetOri1).performClick();
        ((SeekBar) dialog(R.id.sbDialogScreenSetFbl)).setProgress(2);
        ((SeekBar) dialog(R.id.sbDialogScreenSetZl)).setProgress(4);
        ((SeekBar) dialog(R.id.sbDialogScreenSetMl)).setProgress(0);
        // Confirms the dialog so the chosen settings are in effect before recording starts.
        dialog(R.id.llDialogScreenSet).performClick();

        ServiceController<ScreenRecordService> service = record(a);
        // The foreground notification's tap must reopen the recording screen.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(ScreenRecActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        ScreenRecorder recorder = ScreenRecorder.getInstance();
        assertEquals(RecordState.RECORDING, recorder.state);
        // While recording, the settings entry is INVISIBLE, so the layout keeps its space.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.llScreenRecSetting).getVisibility());
        ShadowMediaRecorder media = media();
        assertEquals(1920, media.getVideoWidth());
        assertEquals(1080, media.getVideoHeight());
        assertEquals(60, media.getVideoFrameRate());
        assertEquals(1024 * 1024, media.getVideoEncodingBitRate());
        // Recording goes to a scratch file under work/screenRec; only the stop puts a copy into
        // MyScreen.
        assertTrue(media.getOutputPath().startsWith(Host.root() + "/work/screenRec/"));
        // Robolectric's MediaRecorder encodes nothing: the run writes the file it would have written.
        Host.video(new File(media.getOutputPath()), 2, 320, 180, false);

        Host.later(600);
        a.findViewById(R.id.ivScreenRecStart).performClick();
        // The stop tap queues a service intent; delivering it as start id 3 ends the recording and
        // returns the recorder to IDLE.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        assertEquals(RecordState.IDLE, recorder.state);
        // The list refreshes asynchronously, so the test waits for exactly one row: the 2 s video
        // written above.
        Host.waitFor(() -> count(a) == 1);
        String saved = path(a, 0);
        assertTrue(saved.startsWith(Host.root() + "/MyScreen/"));
        assertEquals(2, Host.duration(saved), 0.1);

        // 480P (the bar's first position) is kept across a restart, which starts from SettingManager's defaults.
        a.findViewById(R.id.llScreenRecSetting).performClick();
        ((SeekBar) dialog(R.id.sbDialogScreenSetFbl)).setProgress(0);
        dialog(R.id.llDialogScreenSet).performClick();
        screen.pause().stop().destroy();
        freshRecorder();
        // With 720P set in SettingManager before reopening, an 854x480 result can only come from
        // the stored 480P choice.
        SettingManager.setResolutionMode(ResolutionMode.RES_720P);
        service = record(open());
        assertEquals(854, media().getVideoWidth());
        assertEquals(480, media().getVideoHeight());

        // Left while it records, the screen's clock stops; a recording that can't be copied says so.
        TextView clock = screen.get().findViewById(R.id.tvScreenRecState);
        screen.pause().stop().destroy();
        // Clearing the clock and letting 600 ms pass shows that no later tick rewrites it once the
        // screen is destroyed.
        clock.setText("");
        Host.later(600);
        assertEquals("", clock.getText().toString());
        // With MyScreen blocked, copying the recording fails and the save_def toast is expected
        // instead of a new row.
        Host.block("MyScreen");
        Host.video(new File(media().getOutputPath()), 1, 320, 180, false);
        // A freshly opened screen sends the stop, since the earlier one is destroyed while the
        // singleton recorder keeps recording.
        open().findViewById(R.id.ivScreenRecStart).performClick();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        assertEquals(a.getString(R.string.save_def), toast());
    }

    /** A tap on the start button, the consent given, and the service's start of the recording. */
    ServiceController<ScreenRecordService> record(ScreenRecActivity a) throws Exception {
        a.findViewById(R.id.ivScreenRecStart).performClick();
        answerConsent(true, false);
        // Two start intents reach the service in turn: the one queued after consent, then
        // whichever the app queued within the next 500 ms.
        ServiceController<ScreenRecordService> service = Robolectric.buildService(ScreenRecordService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Host.later(500);
        return service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
    }

    static ShadowMediaRecorder media() {
        // mMediaRecorder is read by reflection from the singleton, so this always shows the
        // recorder of the latest recording.
        return shadowOf((MediaRecorder) ReflectionHelpers.getField(ScreenRecorder.getInstance(), "mMediaRecorder"));
    }

    @Test
    public void consentRefusedAfterARotationStartsNoServiceAndSaysSo() throws Exception {
        ScreenRecActivity a = open();
        a.findViewById(R.id.ivScreenRecStart).performClick();
        // The rotation makes the refusal reach the recreated TransitionActivity, not the instance
        // that asked.
        answerConsent(false, true);
        Host.later(600);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(RecordState.IDLE, ScreenRecorder.getInstance().state);
        assertEquals(a.getString(R.string.permission_no_granted), toast());
    }

    @Test
    public void myScreenFilesArePreviewedImportedSavedRenamedDeletedAndManaged() throws Exception {
        // folder prepares MyScreen with two entries, which the screen must list on opening.
        File dir = folder("MyScreen", 2, false);
        ScreenRecActivity a = open();
        assertEquals(2, count(a));
        String path = path(a, 0);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        row(a, 0, R.id.llHomeDraftsItemPlay).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        // Class name and path are joined into one string so a single assert checks both.
        assertEquals(ScreenPreviewActivity.class.getName() + path, preview.getComponent().getClassName() + preview.getStringExtra("videoPath"));

        row(a, 0, R.id.ivHomeDraftsItemMore).performClick();
        dialog(R.id.ivDialogMore2Import).performClick();
        Host.later(1000);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName() + path, edit.getComponent().getClassName() + edit.getStringExtra("videoPath"));

        row(a, 0, R.id.ivHomeDraftsItemMore).performClick();
        dialog(R.id.ivDialogMore2Save).performClick();
        // Saving copies the file to DCIM, and equal lengths show the whole file arrived, not just
        // that the file exists.
        Host.waitFor(() -> new File(dcim, new File(path).getName()).length() == new File(path).length());

        row(a, 0, R.id.ivHomeDraftsItemMore).performClick();
        dialog(R.id.ivDialogMore2Rename).performClick();
        // The next line assumes rename gives row 0 the name 新名字.mp4, which the delete below must
        // remove.
        rename(a, path);
        File renamed = new File(dir, "新名字.mp4");

        row(a, 0, R.id.ivHomeDraftsItemMore).performClick();
        dialog(R.id.ivDialogMore2Delete).performClick();
        dialog(R.id.tvDialogDeleteRight).performClick();
        // Delete needs the confirm tap; afterwards the renamed file is gone and one row is left.
        Host.waitFor(() -> !renamed.exists() && count(a) == 1);

        a.findViewById(R.id.ivScreenRecManage).performClick();
        a.findViewById(R.id.tvScreenRecAllSel).performClick();
        // Captured before the batch save because the batch delete below empties the folder.
        String last = dir.listFiles()[0].getName();
        a.findViewById(R.id.ivScreenRecSave).performClick();
        Host.waitFor(() -> new File(dcim, last).exists());
        a.findViewById(R.id.ivScreenRecDelete).performClick();
        // Once every file is deleted, the empty-state view must show.
        Host.waitFor(() -> dir.list().length == 0 && a.findViewById(R.id.llScreenRecNoData).getVisibility() == View.VISIBLE);
    }

    /**
     * One solid colour fills the posted frame, so the saved picture's centre pixel can be compared
     * exactly.
     */
    private static final int FRAME = Color.rgb(0x20, 0x80, 0xC0);

    @Test
    public void aTouchTakesAShotThatIsSavedToTheGallery() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Environment.isExternalStorageManager reads the device's first storage volume.
        ShadowEnvironment.addExternalDir("sdcard");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeScreenShot).performClick();
        answerConsent(true, false);
        ScreenShotService service = Robolectric.buildService(ScreenShotService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();

        // The float window (every touch on the screen) and the bar above it.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
        // Order of addition decides which is which: the touch layer is second to last and the bar
        // is last.
        View screen = windows.get(windows.size() - 2);
        View bar = windows.get(windows.size() - 1);
        bar.findViewById(R.id.tvStartStop).performClick();
        // mStarted turns true on the bar's start tap and, per the assert further down, false again
        // once a shot is taken.
        assertTrue(service.mStarted);

        // Robolectric's virtual display mirrors nothing: the run posts the frame it would, of one colour.
        Surface surface = ((ImageReader) ReflectionHelpers.getField(service, "mImageReader")).getSurface();
        Canvas frame = surface.lockHardwareCanvas();
        frame.drawColor(FRAME);
        surface.unlockCanvasAndPost(frame);
        // An outside touch on the touch layer takes the shot from the frame just posted.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_OUTSIDE, 5, 5, 0));
        Host.idle();

        Intent ret = shadowOf(app).getNextStartedActivity();
        assertEquals(DefShowRetActivity.class.getName(), ret.getComponent().getClassName());
        String shot = ret.getStringExtra("path");
        DisplayMetrics size = app.getResources().getDisplayMetrics();
        // The shot keeps the display's full pixel size; probe prints width and height on separate
        // lines.
        assertEquals(size.widthPixels + "\n" + size.heightPixels, Host.probe(shot, "stream=width,height"));
        assertFalse(service.mStarted);

        DefShowRetActivity show = Robolectric.buildActivity(DefShowRetActivity.class, ret).setup().get();
        ((ViewGroup) show.findViewById(R.id.titleBar)).getChildAt(2).performClick();
        Host.waitFor(show::isFinishing);
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), new File(shot).getName());
        assertEquals(new File(shot).length(), gallery.length());
        Bitmap picture = BitmapFactory.decodeFile(gallery.getPath());
        // The centre pixel matching FRAME shows that the posted frame, and not a blank one, was
        // saved.
        assertEquals(FRAME, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertEquals(show.getString(R.string.save_sys_gallery_tip), toast());
    }

    @Test
    public void aShotThatCannotBeCopiedSaysSoAndStays() {
        // The path names a file that is never created, so copying it to the gallery must fail.
        Intent ret = new Intent(app, DefShowRetActivity.class).putExtra("path", app.getCacheDir() + "/gone.png");
        DefShowRetActivity show = Robolectric.buildActivity(DefShowRetActivity.class, ret).setup().get();
        ((ViewGroup) show.findViewById(R.id.titleBar)).getChildAt(2).performClick();
        assertEquals(show.getString(R.string.save_failure), toast());
        // The latest dialog is closed even on failure, and the screen does not finish.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(show.isFinishing());
    }
}
