/*
 * Drives the compress, convert and extract-audio screens end to end on real videos made by ffmpeg,
 * then reads the written files back with ffprobe through Host. Each test makes its sources with
 * movie, sends them through the select screen with pick, checks and builds the next screen with
 * open, starts a job, and runs the main looper with Host.waitFor until a visible sign of
 * completion appears. Outputs are read from MyTempRecord or MyMusic under Host.root and from DCIM,
 * and failures are forced by Host.block, which puts a file where an output folder belongs.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.CompressActivity;
import flc.ast.activity.CompressSucActivity;
import flc.ast.activity.FormatSucActivity;
import flc.ast.activity.MusicCutActivity;
import flc.ast.activity.MusicExtractActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoFormatActivity;
import shark.qingtian.editor.R;

/** J2 batch compress, J3 single compress, J4 convert, J20 extract audio (and its failure), on videos in the public Movies folder. */
@RunWith(RobolectricTestRunner.class)
public class EngineJobsTest {

    /**
     * Every movie has a sound track and is registered with the media shadows by Host.video; mkdirs
     * makes sure the Movies folder exists before ffmpeg writes into it.
     */
    private static File movie(String name, int seconds, int w, int h) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        return Host.video(new File(dir, name), seconds, w, h, true);
    }

    /**
     * Keeps regular files only; listFiles gives null for a missing folder, which becomes an empty
     * list, and the list is mutable so callers can removeIf.
     */
    private static List<File> files(String dir) {
        File[] files = new File(dir).listFiles(File::isFile);
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    private static List<File> gallery() {
        // Saved copies also land in the public DCIM folder, which the gallery counts below check.
        return files(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath());
    }

    private static String size(File video) {
        // ffprobe prints width and height on separate lines, so "640\n360" becomes "640x360".
        String[] wh = Host.probe(video.getPath(), "stream=width,height").split("\\s+");
        return wh[0] + "x" + wh[1];
    }

    /** The select screen as the template banner opens it: every listed video tapped, then next. */
    private static Intent pick(int kind) {
        // kind is set before the screen is built, as the home banner slides leave it in
        // HomeJobsTest.
        SelVideoActivity.kind = kind;
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class).setup().get();
        RecyclerView list = sel.findViewById(R.id.rvSelVideoList);
        // Every listed video is tapped, so every movie made by the test is picked; 100 ms of
        // looper time before each tap lets posted work run.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Host.later(100);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        sel.findViewById(R.id.tvSelVideoNext).performClick();
        // Returns the intent that next started without building its screen, so each test can open
        // it with open.
        return shadowOf(sel).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checking the target first makes a wrong navigation fail here with both class names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void preset(CompressActivity com, int id) {
        // ivCompressFbl1 serves as the busy sign: disabled straight after the click while the run
        // goes, enabled again when it ends, whether it succeeded or failed.
        com.findViewById(id).performClick();
        assertFalse(com.findViewById(R.id.ivCompressFbl1).isEnabled());
        Host.waitFor(() -> com.findViewById(R.id.ivCompressFbl1).isEnabled());
    }

    private static CompressSucActivity save(CompressActivity com) {
        com.findViewById(R.id.ivCompressSave).performClick();
        CompressSucActivity suc = open(CompressSucActivity.class, shadowOf(com).getNextStartedActivity());
        // The delete button turning visible marks the save as finished.
        Host.waitFor(() -> suc.findViewById(R.id.ivCompressSucDel).getVisibility() == View.VISIBLE);
        return suc;
    }

    @Test
    public void batchCompressSavesSmallerCopiesAtThePresetAndDeletesTheOriginals() {
        // Durations of 2 and 3 s let the loop tell the originals apart, and the two sizes show the
        // preset gives one output size.
        File a = movie("a.mp4", 2, 1280, 720);
        File b = movie("b.mp4", 3, 960, 540);
        CompressActivity.title = "批量压缩";
        CompressActivity com = open(CompressActivity.class, pick(7));
        preset(com, R.id.ivCompressFbl4);
        CompressSucActivity suc = save(com);

        List<File> saved = files(Host.root() + "/MyTempRecord");
        assertEquals(2, saved.size());
        for (File f : saved) {
            // An output shorter than 2.5 s came from a (2 s), any other from b (3 s).
            File original = Host.duration(f.getPath()) < 2.5 ? a : b;
            // Both the 1280x720 and the 960x540 source come out 640x360 under this preset.
            assertEquals("640x360", size(f));
            assertTrue(f.length() < original.length());
        }
        assertEquals(2, gallery().size());
        assertEquals("640x360", size(gallery().get(0)));

        suc.findViewById(R.id.ivCompressSucDel).performClick();
        // Deleting from the success screen removes both originals, so the wait ends once neither
        // exists.
        Host.waitFor(() -> !a.exists() && !b.exists());

        // The copies can't be written (a file stands in the folder's place): the screen says so and
        // goes back, offering no delete.
        Host.block("MyTempRecord");
        // The same compress screen is reused for a second save, now with MyTempRecord blocked.
        com.findViewById(R.id.ivCompressSave).performClick();
        CompressSucActivity failed = open(CompressSucActivity.class, shadowOf(com).getNextStartedActivity());
        Host.waitFor(failed::isFinishing);
        assertEquals(failed.getString(R.string.save_def), ListsJobsTest.toast());
    }

    @Test
    public void singleCompressRunsEachPresetFromTheOriginal() throws Exception {
        File a = movie("one.mp4", 2, 1280, 720);
        CompressActivity.title = "单次压缩";
        CompressActivity com = open(CompressActivity.class, pick(6));
        preset(com, R.id.ivCompressFbl4);
        preset(com, R.id.ivCompressFbl3);
        // Only save writes a file: after two presets there is a single copy at Fbl3's 960x540,
        // taken from the 1280x720 original and not from the 640x360 Fbl4 result.
        save(com);

        List<File> saved = files(Host.root() + "/MyTempRecord");
        assertEquals(1, saved.size());
        assertEquals("960x540", size(saved.get(0)));
        assertTrue(saved.get(0).length() < a.length());
        assertEquals(1, gallery().size());

        // A spoiled source: the run fails, says so, and the same preset can be tried again.
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        preset(com, R.id.ivCompressFbl2);
        // The second tap on the same preset can only pass because preset waits for the buttons to
        // come back after the failed run.
        preset(com, R.id.ivCompressFbl2);
        assertEquals(com.getString(R.string.set_value_def), ListsJobsTest.toast());
    }

    @Test
    public void convertGivesEachContainer() {
        movie("c.mp4", 2, 320, 240);
        Intent toFormat = pick(8);
        // buttons, suffixes and containers are parallel arrays indexed by the loop counter.
        int[] buttons = {R.id.ivVideoFormatMp4, R.id.ivVideoFormatMkv, R.id.ivVideoFormatMov, R.id.ivVideoFormat3gp};
        String[] suffixes = {".mp4", ".mkv", ".mov", ".3gp"};
        // ffprobe's format name, then the major brand in the ISO family.
        String[] containers = {"mov,mp4,m4a,3gp,3g2,mj2 isom", "matroska,webm", "mov,mp4,m4a,3gp,3g2,mj2 qt", "mov,mp4,m4a,3gp,3g2,mj2 3gp"};
        for (int i = 0; i < buttons.length; i++) {
            // The same intent opens a fresh format screen on each turn.
            VideoFormatActivity format = open(VideoFormatActivity.class, toFormat);
            format.findViewById(buttons[i]).performClick();
            format.findViewById(R.id.ivVideoFormatStart).performClick();
            FormatSucActivity suc = open(FormatSucActivity.class, shadowOf(format).getNextStartedActivity());
            Host.waitFor(() -> suc.findViewById(R.id.ivFormatSucDel).getVisibility() == View.VISIBLE);

            String suffix = suffixes[i];
            List<File> saved = files(Host.root() + "/MyTempRecord");
            // MyTempRecord keeps the earlier turns' outputs, so only this turn's suffix is kept.
            saved.removeIf(f -> !f.getName().endsWith(suffix));
            assertEquals(suffix, 1, saved.size());
            // Format name and major brand come back on separate lines and are joined with a space;
            // a Matroska file has no major brand, so only its format name is matched.
            String probe = Host.probe(saved.get(0).getPath(), "format=format_name:format_tags=major_brand").replaceAll("\\s+", " ");
            assertTrue(suffix + ": " + probe, probe.startsWith(containers[i]));
            // The converted file keeps the 2 s of its source, within 0.2 s.
            assertEquals(2.0, Host.duration(saved.get(0).getPath()), 0.2);
        }
        // Four conversions leave four files in DCIM.
        assertEquals(4, gallery().size());
    }

    @Test
    public void extractWritesTheSoundAsMp3InMyMusicAndOpensTheList() {
        movie("e.mp4", 3, 320, 240);
        MusicExtractActivity extract = open(MusicExtractActivity.class, pick(9));
        extract.findViewById(R.id.ivMusicExtractStart).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // peek leaves the intent queued, so getNextStartedActivity below still finds it.
        Host.waitFor(() -> shadowOf(extract).peekNextStartedActivity() != null);

        assertEquals(MusicCutActivity.class.getName(), shadowOf(extract).getNextStartedActivity().getComponent().getClassName());
        assertFalse(progress.isShowing());
        List<File> music = files(Host.root() + "/MyMusic");
        assertEquals(1, music.size());
        assertTrue(music.get(0).getName().endsWith(".mp3"));
        assertEquals("mp3", Host.probe(music.get(0).getPath(), "stream=codec_name"));
        // The mp3 keeps the 3 s of its source, within 0.15 s.
        assertEquals(3.0, Host.duration(music.get(0).getPath()), 0.15);

        // MyMusic can't be written (a file stands in the folder's place): the extraction says so and closes.
        Host.block("MyMusic");
        extract.findViewById(R.id.ivMusicExtractStart).performClick();
        Host.waitFor(extract::isFinishing);
        assertEquals(extract.getString(R.string.extract_def), ListsJobsTest.toast());
    }

    @Test
    public void extractOfAMissingVideoSaysSoAndCloses() {
        // No movie is made here, so the MediaPlayer provider is installed directly.
        Host.media();
        // The screen is built without the select screen, with a path to a file that does not
        // exist.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicExtractActivity.class)
                .putExtra("videoPath", Host.root() + "/none.mp4");
        MusicExtractActivity extract = Robolectric.buildActivity(MusicExtractActivity.class, intent).setup().get();
        extract.findViewById(R.id.ivMusicExtractStart).performClick();
        Host.waitFor(extract::isFinishing);
        // The toast's text is read from its message view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(extract.getString(R.string.extract_def), message.getText().toString());
        // Nothing was written; files also gives an empty list if MyMusic does not exist.
        assertTrue(files(Host.root() + "/MyMusic").isEmpty());
    }
}
