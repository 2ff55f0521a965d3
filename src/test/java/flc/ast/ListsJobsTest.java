/*
 * Exercises the list screens opened from the home screen under Robolectric. Each test seeds a
 * folder under Host.root() with generated videos or tones, opens the screen through the intent its
 * home entry sends, then works the rows of its RecyclerView and the dialogs those rows raise. The
 * static helpers are shared: folder builds the data, open and list reach the screen and its list,
 * and path, row and count read the adapter. dialog and toast read what Robolectric showed last,
 * and rename and renameAndDelete replay the dialog sequences the screens have in common.
 * PhotoMovieJobTest reuses toast.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.banshengyanyu.bottomtrackviewlib.widget.StkAudioTrackView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import flc.ast.activity.*;
import shark.qingtian.editor.R;

/** J6 template records, J17 drafts, J18 my works, J19 my music, J21 music cut; empty folders and names. */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {

    /** The screen a home entry starts, built from the intent the entry sent. */
    static <T extends Activity> T open(int entry, Class<T> screen) {
        // The entry is clicked on a freshly launched home screen, and the intent it started is
        // checked before the screen is built. A wrong entry therefore fails on the class name
        // rather than later on a cast, and building from that very intent keeps whatever extras
        // the entry put in it.
        HomeActivity home = HomeJobsTest.launch();
        home.findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Files are numbered from 0: music gives m0.mp3, m1.mp3 and so on, each with a different last
     * argument (440, 540, …); videos give v0.mp4, v1.mp4 and so on. The music test later expects
     * each tone to last about 4000 ms. mkdirs may find the folder already there, which is fine.
     * Returns the folder so tests can count its files on disk.
     */
    public static File folder(String name, int files, boolean music) {
        File dir = new File(Host.root(), name);
        dir.mkdirs();
        for (int i = 0; i < files; i++) {
            if (music) {
                Host.audio(new File(dir, "m" + i + ".mp3"), 4, 440 + 100 * i);
            } else {
                Host.video(new File(dir, "v" + i + ".mp4"), 2, 160, 120, true);
            }
        }
        return dir;
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, or null if
     * there is none. The instanceof check sits in the loop condition, so a plain View skips the
     * loop and gives null.
     */
    static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    static RecyclerView list(Activity a) {
        // Idles first, so every helper built on this one reads the list only after pending
        // main-thread work has run.
        Host.idle();
        return list(a.findViewById(android.R.id.content));
    }

    public static String path(Activity a, int pos) throws Exception {
        // The item's public field "path" is read by reflection, so this works for any item type
        // the screen's BaseQuickAdapter holds, as long as that type has the field. A type without
        // it throws NoSuchFieldException and ends the test.
        Object item = ((BaseQuickAdapter<?, ?>) list(a).getAdapter()).getItem(pos);
        return (String) item.getClass().getField("path").get(item);
    }

    public static View row(Activity a, int pos, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so asking
        // for such a row stops the test with a NullPointerException.
        return list(a).findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    public static int count(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    public static View dialog(int id) {
        // Only the dialog shown last is searched, so this must be called right after the click
        // that opened the wanted dialog.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** utilcodex shows its toasts in a view of its own, with the text in android:id/message. */
    public static String toast() {
        // Null until some toast has been shown. Afterwards it keeps returning the latest toast, so
        // a click that shows no new toast still reads the text of the one before.
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A shown rename dialog: an empty name shows its prompt and renames nothing; a name renames the file. */
    public static void rename(Activity a, String path) {
        EditText name = (EditText) dialog(R.id.etDialogRename);
        // The field is cleared first so the empty-name branch is what gets tested, whatever text
        // the dialog started with.
        name.setText("");
        dialog(R.id.tvDialogRenameRight).performClick();
        assertEquals(a.getString(R.string.please_input_new_name), toast());
        assertTrue(new File(path).exists());
        name.setText("新名字");
        dialog(R.id.tvDialogRenameRight).performClick();
        Host.idle();
        assertFalse(new File(path).exists());
        // The new name keeps the old extension and folder, so ".../v0.mp4" becomes ".../新名字.mp4".
        // lastIndexOf('.') takes it that the path has an extension.
        assertTrue(new File(new File(path).getParent(), "新名字" + path.substring(path.lastIndexOf('.'))).exists());
    }

    /** Two videos in the folder are listed with their dates; returns row 0's path. */
    static String listed(Activity a) throws Exception {
        assertEquals(2, count(a));
        // Matches "更新于 " followed by a yyyy-MM-dd date, a space and at least one more character.
        assertTrue(((TextView) row(a, 0, R.id.tvDraftsItemDate)).getText().toString().matches("更新于 \\d{4}-\\d\\d-\\d\\d .+"));
        return path(a, 0);
    }

    /** Row 0 renamed from its more dialog (renameId), then deleted, leaving left files. */
    static void renameAndDelete(Activity a, String path, int renameId, int left) {
        row(a, 0, R.id.ivDraftsItemMore).performClick();
        dialog(renameId).performClick();
        rename(a, path);
        row(a, 0, R.id.ivDraftsItemDelete).performClick();
        dialog(R.id.tvDialogDeleteRight).performClick();
        // The folder is taken from the path given, which stays valid after the rename because a
        // rename never leaves the folder.
        File dir = new File(path).getParentFile();
        // Both the folder and the adapter must reach the count, so the test does not pass while
        // the file is already gone and the list has not yet refreshed.
        Host.waitFor(() -> dir.list().length == left && count(a) == left);
    }

    /**
     * Seeds name with two videos and plays row 0 in PlayActivity, checking that its title is the
     * file name and that its VideoView is playing that path. Then it copies row 0, tries a
     * clashing rename, and finally renames and deletes through the more dialog.
     */
    static void draftsJob(int entry, Class<? extends Activity> screen, String name) throws Exception {
        File dir = folder(name, 2, false);
        Activity a = open(entry, screen);
        String path = listed(a);
        row(a, 0, R.id.llDraftsItemPlay).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        assertEquals(new File(path).getName(), ((TextView) player.findViewById(R.id.tvPlayTitle)).getText().toString());
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(path, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());

        row(a, 0, R.id.ivDraftsItemMore).performClick();
        dialog(R.id.tvDialogMoreCopy).performClick();
        // The copy adds one file, so the folder and the list both go from 2 to 3.
        Host.waitFor(() -> dir.list().length == 3 && count(a) == 3);
        // Another file's name: the rename fails, says so, and the row keeps its file.
        String first = path(a, 0), taken = new File(path(a, 1)).getName();
        row(a, 0, R.id.ivDraftsItemMore).performClick();
        dialog(R.id.tvDialogMoreUpdate).performClick();
        ((EditText) dialog(R.id.etDialogRename)).setText(taken.substring(0, taken.lastIndexOf('.')));
        // The extension is cut off the taken name because the dialog adds the row's own extension
        // back (see rename), so "v1.mp4" is typed as "v1" and clashes with that file.
        dialog(R.id.tvDialogRenameRight).performClick();
        assertEquals(a.getString(R.string.rename_def), toast());
        assertEquals(first, path(a, 0));
        // Row 0's path is read again here. left is 2 because there were 3 files after the copy,
        // the rename keeps the count, and one file is deleted.
        renameAndDelete(a, path(a, 0), R.id.tvDialogMoreUpdate, 2);
    }

    @Test
    public void draftsAndWorksAreListedPlayedCopiedRenamedDeleted() throws Exception {
        // Both screens use the same row ids (tvDraftsItemDate, llDraftsItemPlay, …), which lets
        // one job serve them with only the folder name changed.
        draftsJob(R.id.tvHomeDrafts, DraftsActivity.class, "MyDrafts");
        draftsJob(R.id.tvHomeWorks, MyWorksActivity.class, "MyWorks");
    }

    @Test
    public void templateRecordsArePlayedSavedImportedRenamedDeleted() throws Exception {
        folder("MyTempRecord", 2, false);
        TempRecordActivity a = open(R.id.ivTempRecord, TempRecordActivity.class);
        String path = listed(a);
        row(a, 0, R.id.llDraftsItemPlay).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        // Template records are not played in PlayActivity; they go to ScreenPreviewActivity, which
        // receives the path as the "videoPath" extra.
        assertEquals(ScreenPreviewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(path, play.getStringExtra("videoPath"));

        row(a, 0, R.id.ivDraftsItemMore).performClick();
        dialog(R.id.ivDialogMore2Save).performClick();
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), new File(path).getName());
        // The wait ends only when the copy in public DCIM, under the same file name, has reached
        // the source's full length, so a copy still being written does not pass.
        Host.waitFor(() -> gallery.length() == new File(path).length());

        row(a, 0, R.id.ivDraftsItemMore).performClick();
        dialog(R.id.ivDialogMore2Import).performClick();
        // Import does not start its screen at once, so the test waits until one is queued before
        // taking it.
        Host.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(path, edit.getStringExtra("videoPath"));
        // left is 1 because nothing was copied in this test: 2 records minus the one deleted.
        renameAndDelete(a, path, R.id.ivDialogMore2Rename, 1);
    }

    @Test
    public void emptyFoldersShowTheirEmptyState() {
        assertEquals(View.VISIBLE, open(R.id.tvHomeDrafts, DraftsActivity.class).findViewById(R.id.ivDraftsNoData).getVisibility());
        assertEquals(View.VISIBLE, open(R.id.tvHomeWorks, MyWorksActivity.class).findViewById(R.id.ivWorksNoData).getVisibility());
        // Drafts and works are opened with no folder at all, while the template folder is made and
        // left empty, so both a missing folder and an empty one are covered.
        new File(Host.root(), "MyTempRecord").mkdirs();
        assertEquals(View.VISIBLE, open(R.id.ivTempRecord, TempRecordActivity.class).findViewById(R.id.ivTempRecordNoData).getVisibility());
        MusicCutActivity music = open(R.id.tvHomeMusic, MusicCutActivity.class);
        music.findViewById(R.id.llMusicCutImport).performClick();
        assertEquals(SelVideoActivity.class.getName(), shadowOf(music).getNextStartedActivity().getComponent().getClassName());
        // Besides starting the video picker, the import tap leaves the static
        // SelVideoActivity.kind at 9.
        assertEquals(9, SelVideoActivity.kind);
    }

    static int pro(Activity a) {
        // The value is compared with playback positions in milliseconds (1000, 2500, 3500).
        return ((SeekBar) row(a, 0, R.id.sbMusicItemPro)).getProgress();
    }

    @Test
    public void musicIsPlayedPausedSeekedRenamedAndDeleted() throws Exception {
        File dir = folder("MyMusic", 2, true);
        MusicCutActivity a = open(R.id.tvHomeMusic, MusicCutActivity.class);
        assertEquals(2, count(a));
        // Tapping the top both expands the row and starts playback: after 1000 ms of fake time the
        // bar reads 1000.
        row(a, 0, R.id.llMusicItemTop).performClick();
        Host.later(1000);
        assertEquals(View.VISIBLE, row(a, 0, R.id.llMusicItemBottom).getVisibility());
        assertEquals(1000, pro(a));
        // The play icon pauses here, so two more seconds leave the progress at 1000.
        row(a, 0, R.id.ivMusicItemPlay).performClick();
        Host.later(2000);
        assertEquals(1000, pro(a));

        SeekBar bar = (SeekBar) row(a, 0, R.id.sbMusicItemPro);
        // The listener is called directly with fromUser true, as a drag by the user would call it,
        // and the player moves to 2500.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2500, true);
        Field player = MusicCutActivity.class.getDeclaredField("mPlayer");
        player.setAccessible(true);
        Host.idle();
        assertEquals(2500, ((MediaPlayer) player.get(a)).getCurrentPosition());
        // Playback resumes from 2500, so one second later the bar reads 3500.
        row(a, 0, R.id.ivMusicItemPlay).performClick();
        Host.later(1000);
        assertEquals(3500, pro(a));

        // Left and come back to: the play icon leaves the player that the stop released alone
        // (a released player throws on the platform).
        shadowOf((MediaPlayer) player.get(a)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnStop(a);
        host.callActivityOnRestart(a);
        host.callActivityOnStart(a);
        row(a, 0, R.id.ivMusicItemPlay).performClick();
        // A file the platform can't open says so.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path(a, 1)), new IOException("damaged"));
        // Row 1's path was registered to throw an IOException when the player opens it, so tapping
        // the row only raises the play_def toast.
        row(a, 1, R.id.llMusicItemTop).performClick();
        assertEquals(a.getString(R.string.play_def), toast());

        row(a, 1, R.id.ivMusicItemRename).performClick();
        rename(a, path(a, 1));
        // Renaming keeps both rows in the list.
        assertEquals(2, count(a));
        // Edit mode, select all, delete and confirm together empty the folder. The wait also needs
        // the import view to be visible again, which is the empty state.
        a.findViewById(R.id.tvMusicCutEdit).performClick();
        a.findViewById(R.id.llMusicCutAllSel).performClick();
        a.findViewById(R.id.tvMusicCutDelete).performClick();
        dialog(R.id.tvDialogDeleteRight).performClick();
        Host.waitFor(() -> dir.list().length == 0 && a.findViewById(R.id.llMusicCutImport).getVisibility() == View.VISIBLE);
    }

    @Test
    public void musicCutByDraggingTheTrackGivesThePickedLength() {
        File dir = folder("MyMusic", 1, true);
        MusicCutActivity list = open(R.id.tvHomeMusic, MusicCutActivity.class);
        row(list, 0, R.id.ivMusicItemCut).performClick();
        MusicEditCutActivity a = Robolectric.buildActivity(MusicEditCutActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Host.later(300);
        StkAudioTrackView track = a.findViewById(R.id.trackView);
        // The generated tone lasts 4 s; the track reports its length in ms, within 100 ms.
        assertEquals(4000, track.getDuration(), 100);

        // Saving before any drag only prompts the user to pick again. Back then shows a dialog and
        // leaves the screen running, so the dialog is dismissed before going on.
        a.findViewById(R.id.tvMusicEditCutSave).performClick();
        assertEquals(a.getString(R.string.please_re_sel_music), toast());
        a.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        int w = track.getWidth();
        // The left handle goes from 0 to a quarter of the width and the right one from the full
        // width to three quarters, which picks the middle half of the track.
        drag(track, 0, w / 4f);
        drag(track, w, w * 3 / 4f);
        a.findViewById(R.id.tvMusicEditCutSave).performClick();
        Host.waitFor(a::isFinishing);
        // The original m0.mp3 stays, and the cut is added as a second file.
        assertEquals(2, dir.list().length);
        for (File f : dir.listFiles()) {
            if (!f.getName().equals("m0.mp3")) {
                // Half of the track in seconds: 4000 ms / 2000.0 gives 2.0 s, within 0.1.
                assertEquals(track.getDuration() / 2000.0, Host.duration(f.getPath()), 0.1);
            }
        }
    }

    static void drag(View v, float from, float to) {
        // The three events share downTime t and are 50 ms apart. They run along the view's
        // vertical middle, with one move at the midpoint between from and to.
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }
}
