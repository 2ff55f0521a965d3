/*
 * Robolectric tests that run each editing tool end to end on real encoded video. openHub makes a 4
 * s 320x240 clip and opens VideoEditActivity on it, and tool taps an entry and builds the tool
 * screen it starts. backToHub waits for the tool to restart the hub, then checks the hub now plays
 * the new file. Each test chains tools, feeding one output into the next. Results are measured
 * through Host and ffprobe: durations, stream types and colour statistics of the frame centre.
 * Failure paths are checked by the toast shown and by no screen being started.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import flc.ast.activity.AddMusicActivity;
import flc.ast.activity.SaveEditActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoMusicActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoTextActivity;
import shark.qingtian.editor.R;

/** J10 edit hub and save, J11-J16 the tools that hand an edited video back to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditToolsTest {

    /**
     * Kept so backToHub can deliver the tool's restart as a new intent to this same hub instance.
     */
    private ActivityController<VideoEditActivity> hub;

    /** An import into the hub: a 4 s 320x240 video. */
    private String openHub(boolean audio) {
        Context app = RuntimeEnvironment.getApplication();
        // The audio flag decides whether the clip has a sound track; the music test needs one
        // without.
        File in = Host.video(new File(app.getCacheDir(), "in.mp4"), 4, 320, 240, audio);
        hub = Robolectric.buildActivity(VideoEditActivity.class,
                new Intent(app, VideoEditActivity.class).putExtra("videoPath", in.getPath())).setup();
        return in.getPath();
    }

    /** Taps the hub's entry and opens the tool screen it starts. */
    private <T extends Activity> T tool(int entry, Class<T> cls) {
        hub.get().findViewById(entry).performClick();
        Intent intent = shadowOf(hub.get()).getNextStartedActivity();
        // Fails at once if the entry opened a different screen than the one expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the tool to start the (singleTask) hub again, delivers it, and returns the new file. */
    private String backToHub(Activity tool) {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it found while polling.
        Host.waitFor(() -> (next[0] = shadowOf(tool).getNextStartedActivity()) != null);
        assertEquals(VideoEditActivity.class.getName(), next[0].getComponent().getClassName());
        // newIntent matches how a singleTask activity already on the stack receives the restart.
        hub.newIntent(next[0]);
        String out = next[0].getStringExtra("videoPath");
        // The hub must be playing the returned file, which shows it took the new path.
        assertEquals(out, shadowOf((VideoView) hub.get().findViewById(R.id.videoView)).getVideoPath());
        return out;
    }

    private static void tapRow(Activity a, int list, int position) {
        // Idling first lets the RecyclerView bind its rows, so a holder exists at that position.
        Host.idle();
        ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The player prepares and tells the screen the video's size, as a device's would. */
    private static void prepared(Activity a) {
        // The overridden sizes match the 320x240 clip openHub made, so the tool places its overlay
        // as it would for that video.
        shadowOf((VideoView) a.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return 320;
            }

            @Override
            public int getVideoHeight() {
                return 240;
            }
        });
    }

    /** Mean Y, U, V and saturation of the first frame's centre (a quarter of each side). */
    private static Map<String, Double> centre(String path) {
        // The lavfi input crops to a quarter of width and height, centred by crop's default, and
        // signalstats computes the averages. -read_intervals %+#1 stops after one frame. A line
        // such as TAG:lavfi.signalstats.YAVG=123.4 becomes the entry YAVG -> 123.4.
        Map<String, Double> m = new HashMap<>();
        for (String line : Host.run(Arrays.asList("ffprobe", "-v", "error", "-f", "lavfi", "-i",
                "movie=" + path + ",crop=iw/4:ih/4,signalstats", "-read_intervals", "%+#1", "-show_entries",
                "frame_tags=lavfi.signalstats.YAVG,lavfi.signalstats.UAVG,lavfi.signalstats.VAVG,lavfi.signalstats.SATAVG",
                "-of", "default=nw=1")).split("\n")) {
            String[] kv = line.trim().replace("TAG:lavfi.signalstats.", "").split("=");
            // Lines that don't split into exactly a key and a value are skipped.
            if (kv.length == 2) {
                m.put(kv[0], Double.parseDouble(kv[1]));
            }
        }
        return m;
    }

    /**
     * Sum of the absolute differences of mean Y, U and V; YAVG 100 against 120 with equal U and V
     * gives 20.
     */
    private static double change(String a, String b) {
        Map<String, Double> x = centre(a), y = centre(b);
        return Math.abs(x.get("YAVG") - y.get("YAVG")) + Math.abs(x.get("UAVG") - y.get("UAVG"))
                + Math.abs(x.get("VAVG") - y.get("VAVG"));
    }

    /** utilcodex shows its toasts in a view of its own, with the text in android:id/message. */
    private static void assertToast(Activity a, int text) {
        // Idles first so a toast posted to the main looper is shown before it is read; the last
        // line also checks that the failed action started no screen.
        Host.idle();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(a.getString(text), message.getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static File[] files(String dir) {
        File[] f = new File(dir).listFiles();
        // listFiles gives null for a missing or unreadable folder, and the empty array keeps the
        // length asserts simple.
        return f == null ? new File[0] : f;
    }

    @Test
    public void rangeDraggedOnTheTrackIsCutAndSavedToWorksDraftsAndGallery() {
        openHub(true);
        VideoCutActivity cut = tool(R.id.llEditCut, VideoCutActivity.class);
        cut.findViewById(R.id.ivVideoCutSave).performClick();
        // Saving before any range is dragged only shows cut_tip.
        assertToast(cut, R.string.cut_tip);

        // The left slider is dragged from the track's start to its middle: 2 s of 4 s stay.
        View track = cut.findViewById(R.id.bottomTrackView);
        long t = SystemClock.uptimeMillis();
        float y = track.getHeight() / 2f;
        track.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, track.getWidth() / 2f, y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, track.getWidth() / 2f, y, 0));
        cut.findViewById(R.id.ivVideoCutSave).performClick();
        String out = backToHub(cut);
        // Half of the 4 s clip, allowing 0.3 s for where the cut lands.
        assertEquals(2.0, Host.duration(out), 0.3);

        VideoEditActivity edit = hub.get();
        // Works can't be written (a file stands in the folder's place): the save says so and stays.
        File blocked = Host.block("MyWorks");
        View saveWork = edit.findViewById(R.id.ivVideoEditSave);
        saveWork.performClick();
        // The save button is disabled while exporting, so its re-enabling marks the end of the
        // attempt.
        Host.waitFor(saveWork::isEnabled);
        assertToast(edit, R.string.save_def);
        // Removing the blocking file lets the second attempt write into MyWorks.
        assertTrue(blocked.delete());
        saveWork.performClick();
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(edit).getNextStartedActivity()) != null);
        assertEquals(SaveEditActivity.class.getName(), next[0].getComponent().getClassName());
        File[] works = files(Host.root() + "/MyWorks");
        assertEquals(1, works.length);
        // The work is a copy of the cut video, so the durations agree within 0.01 s.
        assertEquals(Host.duration(out), Host.duration(works[0].getPath()), 0.01);

        SaveEditActivity save = Robolectric.buildActivity(SaveEditActivity.class, next[0]).setup().get();
        View drafts = save.findViewById(R.id.tvSaveToDrafts), album = save.findViewById(R.id.ivSaveToAlbum);
        // Drafts gets the same blocked-then-cleared treatment as works.
        blocked = Host.block("MyDrafts");
        drafts.performClick();
        Host.waitFor(drafts::isEnabled);
        assertToast(save, R.string.save_def);
        assertTrue(blocked.delete());
        drafts.performClick();
        Host.waitFor(drafts::isEnabled);
        // The album save goes to DCIM, which must then hold exactly this one file.
        album.performClick();
        Host.waitFor(album::isEnabled);
        File[] draft = files(Host.root() + "/MyDrafts");
        File[] gallery = files(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath());
        assertEquals(1, draft.length);
        assertEquals(1, gallery.length);
        assertEquals(Host.duration(out), Host.duration(draft[0].getPath()), 0.01);
        assertEquals(Host.duration(out), Host.duration(gallery[0].getPath()), 0.01);
        save.findViewById(R.id.tvBackHome).performClick();
        // Back home must start HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void trackPickedInAddMusicBecomesTheSound() {
        openHub(false);
        VideoMusicActivity music = tool(R.id.llEditMusic, VideoMusicActivity.class);
        music.findViewById(R.id.ivVideoMusicSave).performClick();
        // Saving with no track chosen only shows a toast.
        assertToast(music, R.string.please_sel_bg_music);

        music.findViewById(R.id.ivVideoMusicSel).performClick();
        Intent pick = shadowOf(music).getNextStartedActivity();
        AddMusicActivity add = Robolectric.buildActivity(AddMusicActivity.class, pick).setup().get();
        RecyclerView list = add.findViewById(R.id.rvAddMusicList);
        Host.idle();
        // The row's play control is tapped before its use button, each after idling so the row is
        // bound.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAddMusicItemPlay).performClick();
        Host.idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAddMusicItemUse).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Robolectric does not route results between activities, so the test hands
        // AddMusicActivity's result intent to the music screen itself.
        shadowOf(music).receiveResult(pick, Activity.RESULT_OK, shadowOf(add).getResultIntent());

        music.findViewById(R.id.ivVideoMusicSave).performClick();
        String out = backToHub(music);
        // The clip was made without audio, so an audio stream in the output can only come from the
        // picked track.
        assertEquals("video\naudio", Host.probe(out, "stream=codec_type"));
    }

    @Test
    public void stickerAndTextAreDrawnOntoTheFrames() {
        String in = openHub(true);
        VideoStickerActivity sticker = tool(R.id.llEditSticker, VideoStickerActivity.class);
        // Each overlay tool is told the video size through prepared before its save is tried.
        prepared(sticker);
        sticker.findViewById(R.id.ivVideoStickerSave).performClick();
        assertToast(sticker, R.string.please_sel_sticker);
        tapRow(sticker, R.id.rvStickerList, 0);
        sticker.findViewById(R.id.ivVideoStickerSave).performClick();
        String stuck = backToHub(sticker);
        // The red sticker sits in the middle of the picture.
        assertTrue(change(in, stuck) > 30);

        VideoTextActivity text = tool(R.id.llEditText, VideoTextActivity.class);
        prepared(text);
        View save = text.findViewById(R.id.ivVideoTextSave);
        save.performClick();
        // Empty text shows please_input_text, and typed text that isn't yet shown gives
        // please_set_text. Save goes through only after tvVideoTextShow and a colour pick.
        assertToast(text, R.string.please_input_text);
        ((EditText) text.findViewById(R.id.etVideoText)).setText("WWW");
        save.performClick();
        assertToast(text, R.string.please_set_text);
        text.findViewById(R.id.tvVideoTextShow).performClick();
        tapRow(text, R.id.rvTextColorList, 1);
        save.performClick();
        String written = backToHub(text);
        // White text over the red sticker.
        assertTrue(change(stuck, written) > 10);
        // Drawing text leaves the length unchanged within 0.1 s.
        assertEquals(Host.duration(in), Host.duration(written), 0.1);
    }

    @Test
    public void filterAndSpeedChangeTheVideoAndAFailedExportSaysSo() {
        String in = openHub(true);
        VideoFilterActivity filter = tool(R.id.llEditFilter, VideoFilterActivity.class);
        tapRow(filter, R.id.rvVideoFilterList, 0);
        filter.findViewById(R.id.ivVideoFilterSave).performClick();
        String grey = backToHub(filter);
        // Filter row 0 must remove colour: the clip's centre saturation is above 20 and the
        // output's is below 2.
        assertTrue(centre(in).get("SATAVG") > 20);
        assertTrue(centre(grey).get("SATAVG") < 2);

        VideoSpeedActivity speed = tool(R.id.llEditSpeed, VideoSpeedActivity.class);
        speed.findViewById(R.id.rbVideoSpeedFaster).performClick();
        speed.findViewById(R.id.ivVideoSpeedSave).performClick();
        String fast = backToHub(speed);
        // The faster option halves duration: the 4 s clip comes out at about 2 s, within 0.2 s.
        assertEquals(Host.duration(in) / 2, Host.duration(fast), 0.2);

        // The hub's file is gone: the export fails, the screen says so and stays.
        new File(fast).delete();
        VideoSpeedActivity again = tool(R.id.llEditSpeed, VideoSpeedActivity.class);
        View save = again.findViewById(R.id.ivVideoSpeedSave);
        save.performClick();
        // Waiting for save to re-enable marks the end of the failed export before the toast is
        // read.
        Host.waitFor(save::isEnabled);
        assertToast(again, R.string.save_def);
    }
}
