/*
 * Covers the photo-album movie path under Robolectric. Pictures generated in public Pictures are
 * picked in SelPictureActivity, MusicAlbumPreviewActivity renders them with a template, and saving
 * or importing the movie is checked against the real files through Host's duration and probe
 * helpers and the tone helper here. Each screen is built from the intent the screen before it
 * started. The preview's presenter is read by reflection, so the test can wait until the
 * template's music is loaded.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.pmu.PhotoMoviePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.MusicAlbumPreviewActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.activity.VideoEditActivity;
import shark.qingtian.editor.R;

/** J5 photo album movie: template button → picture picker → preview → save or import. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMovieJobTest {

    /** Taps the template button on the home screen and follows it into the picker. */
    private static SelPictureActivity picker(int button) {
        HomeActivity home = HomeJobsTest.launch();
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The class name is checked before the picker is built, so a template button that leads
        // elsewhere fails here.
        assertEquals(SelPictureActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelPictureActivity.class, intent).setup().get();
    }

    private static void tap(RecyclerView list, int position) {
        // Idles first so the rows are bound; a position with no holder gives null and a
        // NullPointerException.
        Host.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The preview for this intent, once its pictures and its template's music are loaded. */
    private static MusicAlbumPreviewActivity preview(Intent intent) throws Exception {
        Host.media();
        MusicAlbumPreviewActivity preview = Robolectric.buildActivity(MusicAlbumPreviewActivity.class, intent).setup().get();
        // Advances the main looper by a second of fake time so that delayed posts in the preview
        // run before the presenter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PhotoMoviePresenter presenter = presenter(preview);
        // The presenter's mMusicUri is checked until it is set, which marks the template's music
        // as loaded.
        Host.waitFor(() -> presenter.mMusicUri != null);
        Host.idle();
        return preview;
    }

    private static PhotoMoviePresenter presenter(MusicAlbumPreviewActivity preview) throws Exception {
        Field field = MusicAlbumPreviewActivity.class.getDeclaredField("mMoviePresenter");
        field.setAccessible(true);
        return (PhotoMoviePresenter) field.get(preview);
    }

    /** The sound's zero-crossing rate at 8 kHz, which tells the bundled tones apart. */
    private static double tone(String path) {
        // Both files are resampled to 8000 Hz before astats, so a tone and the movie's soundtrack
        // are measured alike.
        String out = Host.run(Arrays.asList("ffmpeg", "-hide_banner", "-i", path, "-vn", "-af", "aresample=8000,astats",
                "-f", "null", "-"));
        // astats prints a rate per channel and then an overall one, and lastIndexOf takes the
        // last, overall figure. The 20 skips the label itself, and the first word after it is
        // parsed.
        String rate = out.substring(out.lastIndexOf("Zero crossings rate:") + 20).trim().split("\\s+")[0];
        return Double.parseDouble(rate);
    }

    private static Intent saveOrImport(MusicAlbumPreviewActivity preview, int button) {
        preview.findViewById(button).performClick();
        // Save and import queue their next screen only after their work ends, so the test waits
        // until one is queued.
        Host.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        return shadowOf(preview).getNextStartedActivity();
    }

    @Test
    public void picturesBecomeATemplateMovieSavedAndImported() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        String[] colours = {"red", "green", "blue"};
        for (String colour : colours) {
            Host.picture(new File(pictures, colour + ".png"), 640, 480, colour);
        }
        // Template 4: slides up, with music2.
        SelPictureActivity picker = picker(R.id.ivTemp4);
        RecyclerView list = picker.findViewById(R.id.rvSelPictureList);
        for (int i = 0; i < colours.length; i++) {
            tap(list, i);
        }
        RecyclerView strip = picker.findViewById(R.id.rvSelPictureShow);
        // The strip holds every pick plus one more item: three picks give 4, and none gives 1 (see
        // pickingNothingOnlyPrompts).
        assertEquals(colours.length + 1, strip.getAdapter().getItemCount());
        picker.findViewById(R.id.tvSelPictureNext).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(MusicAlbumPreviewActivity.class.getName(), next.getComponent().getClassName());
        // The picked paths travel to the preview as a serializable list under "ListPath", one
        // entry for each picture.
        assertEquals(colours.length, ((List<?>) next.getSerializableExtra("ListPath")).size());

        MusicAlbumPreviewActivity preview = preview(next);
        // Saving returns to HomeActivity and leaves exactly one record in MyTempRecord.
        assertEquals(HomeActivity.class.getName(), saveOrImport(preview, R.id.ivPreviewSave).getComponent().getClassName());
        File[] records = new File(Host.root(), "MyTempRecord").listFiles();
        assertEquals(1, records.length);
        String movie = records[0].getPath();
        // Three seconds a picture, with the template's track under them.
        assertEquals(3.0 * colours.length, Host.duration(movie), 0.2);
        // One stream per line, in order: one video stream, then one audio stream.
        assertEquals("video\naudio", Host.probe(movie, "stream=codec_type"));
        // The movie's sound must match the template's own music2 within 0.005 of the zero-crossing
        // rate.
        assertEquals(tone("src/main/res/raw/music2.mp3"), tone(movie), 0.005);
        File[] gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, gallery.length);
        // The save also puts a single copy in public DCIM, as long as the record within 0.01 s.
        assertEquals(Host.duration(movie), Host.duration(gallery[0].getPath()), 0.01);

        Intent edit = saveOrImport(preview, R.id.ivPreviewImport);
        assertEquals(VideoEditActivity.class.getName(), edit.getComponent().getClassName());
        String imported = edit.getStringExtra("videoPath");
        // Import hands VideoEditActivity a file inside MyTempRecord, of the same length as the
        // saved record.
        assertTrue(imported.startsWith(new File(Host.root(), "MyTempRecord").getPath()));
        assertEquals(Host.duration(movie), Host.duration(imported), 0.01);

        // The record can't be written (a file stands in the folder's place): the save says so and stays.
        Host.block("MyTempRecord");
        preview.findViewById(R.id.ivPreviewSave).performClick();
        // The wait ends on the save_def toast, and a null next activity shows that the preview
        // started no screen.
        Host.waitFor(() -> preview.getString(R.string.save_def).equals(ListsJobsTest.toast()));
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void pickingNothingOnlyPrompts() {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Host.picture(new File(pictures, "one.png"), 320, 240, "red");
        SelPictureActivity picker = picker(R.id.ivTemp1);
        // Picked, then taken out again with the strip's ✕.
        tap(picker.findViewById(R.id.rvSelPictureList), 0);
        RecyclerView strip = picker.findViewById(R.id.rvSelPictureShow);
        Host.idle();
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSelAlbumShowItemCha).performClick();
        // Removing the only pick leaves the strip with just its extra item.
        assertEquals(1, strip.getAdapter().getItemCount());
        picker.findViewById(R.id.tvSelPictureNext).performClick();
        Host.idle();
        // utilcodex draws the toast's text in its own view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(picker.getString(R.string.sel_picture_none), toast.getText().toString());
        // Next with nothing picked only shows sel_picture_none and starts no screen.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }
}
