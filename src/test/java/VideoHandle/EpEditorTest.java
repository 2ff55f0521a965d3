package VideoHandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import flc.ast.Host;
import flc.ast.activity.MusicExtractActivity;
import shark.qingtian.editor.R;

/** The wrapper's replacement: the ffmpeg command line of each call, what ffmpeg makes of it, and failure. */
@RunWith(RobolectricTestRunner.class)
public class EpEditorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final class Result implements OnEditorListener {
        Boolean ok;
        float progress = -1;
        boolean onMain = true;

        private void here() {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onSuccess() {
            here();
            ok = true;
        }

        @Override
        public void onFailure() {
            here();
            ok = false;
        }

        @Override
        public void onProgress(float p) {
            here();
            progress = p;
        }
    }

    private static Result run(Consumer<OnEditorListener> call) {
        Result r = new Result();
        call.accept(r);
        assertEquals(null, r.ok);
        Host.waitFor(() -> r.ok != null);
        assertTrue(r.onMain);
        return r;
    }

    private String path(String name) {
        return new File(tmp.getRoot(), name).getPath();
    }

    private static String graph(EpEditor.Job job) {
        return job.args.get(job.args.indexOf("-filter_complex") + 1);
    }

    @Test
    public void execClipsFiltersSpeedsAndDrawsAsOneGraph() {
        String in = Host.video(new File(path("v.mp4")), 4, 320, 240, true).getPath();
        String png = Host.picture(new File(path("p.png")), 40, 20, "red").getPath();
        EpDraw draw = new EpDraw(png, 10, 20, 80, 40, false);
        draw.setRotate(0);
        EpVideo video = new EpVideo(in).clip(1, 2).addFilter("hflip").speed(2f).addDraw(draw);
        EpEditor.OutputOption out = new EpEditor.OutputOption(path("o.mp4"));

        EpEditor.Job job = EpEditor.execJob(video, out);
        assertEquals(Arrays.asList("-ss", "1.0", "-t", "2.0", "-i", in, "-i", png), job.args.subList(4, 12));
        assertEquals("[0:v]hflip,setpts=PTS/2.0[v0];[1:v]scale=80:40[d0];[v0][d0]overlay=10:20[v1];[0:a]atempo=2.0[a]", graph(job));

        Result r = run(l -> EpEditor.exec(video, out, l));
        assertTrue(r.ok);
        assertTrue("progress " + r.progress, r.progress > 0.8f && r.progress <= 1f);
        assertEquals(1.0, Host.duration(path("o.mp4")), 0.15);
        assertEquals("h264\n320\n240\naac", Host.probe(path("o.mp4"), "stream=codec_name,width,height"));
    }

    @Test
    public void musicPutsTheTrackUnderThePictureForItsLength() {
        String in = Host.video(new File(path("v.mp4")), 3, 320, 240, true).getPath();
        String song = Host.audio(new File(path("a.mp3")), 5, 300).getPath();

        EpEditor.Job job = EpEditor.musicJob(in, song, path("o.mp4"), 0f, 1f);
        assertEquals("[0:a]volume=0.0[o];[1:a]volume=1.0[m];[o][m]amix=inputs=2:duration=first:normalize=0[a]", graph(job));
        assertTrue(job.args.containsAll(Arrays.asList("0:v", "[a]", "copy")));

        assertTrue(run(l -> EpEditor.music(in, song, path("o.mp4"), 0f, 1f, l)).ok);
        assertEquals(3.0, Host.duration(path("o.mp4")), 0.15);
        assertEquals("h264\naac", Host.probe(path("o.mp4"), "stream=codec_name"));
    }

    @Test
    public void audioConcatJoinsTheClipsInOrder() {
        String song = Host.audio(new File(path("a.mp3")), 3, 300).getPath();
        EpMedia first = new EpAudio(song);
        first.clip(0.5f, 1f);
        List<EpMedia> medias = new ArrayList<>(Arrays.asList(first, new EpAudio(song)));

        EpEditor.Job job = EpEditor.audioConcatJob(medias, path("o.mp3"));
        assertEquals(Arrays.asList("-ss", "0.5", "-t", "1.0", "-i", song, "-i", song), job.args.subList(4, 12));
        assertEquals("[0:a][1:a]concat=n=2:v=0:a=1[a]", graph(job));

        assertTrue(run(l -> EpEditor.audioConcat(medias, path("o.mp3"), l)).ok);
        assertEquals(4.0, Host.duration(path("o.mp3")), 0.15);
    }

    @Test
    public void execCmdKeepsQuotedPathsWhole() {
        String in = Host.video(new File(path("v.mp4")), 2, 320, 240, true).getPath();
        String out = path("my sound.m4a");
        String cmd = "ffmpeg -i \"" + in + "\" -vn \"" + out + "\"";

        assertEquals(Arrays.asList("-i", in, "-vn", out), EpEditor.cmdJob(cmd, 0).args.subList(4, 8));
        Result r = run(l -> EpEditor.execCmd(cmd, 0, l));
        assertTrue(r.ok);
        assertTrue(r.progress > 0.8f);
        assertEquals("aac", Host.probe(out, "stream=codec_name"));
    }

    @Test
    public void aMissingInputFailsAndTheScreenSaysSo() {
        String out = path("o.m4a");
        assertFalse(run(l -> EpEditor.execCmd("-i " + path("none.mp4") + " -vn " + out, 0, l)).ok);
        assertFalse(new File(out).exists());

        Host.media();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicExtractActivity.class)
                .putExtra("videoPath", path("none.mp4"));
        MusicExtractActivity extract = Robolectric.buildActivity(MusicExtractActivity.class, intent).setup().get();
        extract.findViewById(R.id.ivMusicExtractStart).performClick();
        Host.waitFor(extract::isFinishing);
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        assertEquals(extract.getString(R.string.extract_def), text);
    }
}
