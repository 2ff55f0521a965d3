/*
 * Checks three framework helpers the screens rest on. DraftsActivity's base class must route
 * clicks to its callbacks and reuse a single loading dialog. RxUtil must run work off the main
 * thread and deliver the result on it. FileUtil.generateFilePath must give distinct paths in the
 * external-first files folder, which it creates.
 */
package stark.common.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import flc.ast.Host;
import flc.ast.activity.DraftsActivity;
import io.reactivex.rxjava3.core.ObservableEmitter;
import shark.qingtian.editor.R;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/** The framework rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /** An item-child click and a plain view click reach the screen's callbacks; one loading dialog at most. */
    @Test
    public void baseAcRoutesClicksAndKeepsOneLoadingDialog() {
        File dir = new File(Host.root(), "MyDrafts");
        dir.mkdirs();
        Host.video(new File(dir, "a.mp4"), 1, 160, 120, false);
        DraftsActivity ac = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        Host.idle();
        RecyclerView rv = ac.findViewById(R.id.rvDraftsList);
        // The list is measured and laid out at 1080x1920 so that row 0 gets a holder; without a
        // layout, findViewHolderForAdapterPosition gives null.
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);

        // item-child click (BRVAH) -> onItemClickCallback -> the delete dialog
        holder.itemView.findViewById(R.id.ivDraftsItemDelete).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(delete.isShowing());
        // view click with the screen as listener -> onClickCallback -> cancel
        delete.findViewById(R.id.tvDialogDeleteCancel).performClick();
        assertFalse(delete.isShowing());
        // Cancel closes the delete dialog and leaves the file in place.
        assertTrue(new File(dir, "a.mp4").exists());

        // The count is taken first, so the delete dialog already shown does not matter.
        int shown = ShadowDialog.getShownDialogs().size();
        ac.showDialog("10%");
        Dialog loading = ShadowDialog.getLatestDialog();
        ac.showDialog("20%");
        // A second showDialog adds no dialog: the one already showing takes the new text, "20%".
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(loading.isShowing());
        assertTrue(hasText(loading.getWindow().getDecorView(), "20%"));
        ac.dismissDialog();
        assertFalse(loading.isShowing());
    }

    /**
     * Depth-first over the view tree, looking for a TextView whose text equals text exactly; false
     * if none has it.
     */
    private static boolean hasText(android.view.View v, String text) {
        if (v instanceof TextView) {
            return text.contentEquals(((TextView) v).getText());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void rxUtilWorksOffTheMainThreadAndAnswersOnIt() {
        // AtomicReferences carry the two threads out of the callbacks. worker is set before
        // onNext, so it is filled by the time accept has filled answer.
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> answer = new AtomicReference<>();
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) throws Throwable {
                worker.set(Thread.currentThread());
                emitter.onNext("done");
            }

            @Override
            public void accept(String s) {
                answer.set(Thread.currentThread());
            }
        });
        Host.waitFor(() -> answer.get() != null);
        Thread main = Looper.getMainLooper().getThread();
        assertNotEquals(main, worker.get());
        assertEquals(main, answer.get());
    }

    @Test
    public void generatedPathsLieUnderTheFilesRootAndDiffer() {
        String a = FileUtil.generateFilePath("/MyWorks", ".mp4");
        String b = FileUtil.generateFilePath("/MyWorks", ".mp4");
        String dir = PathUtils.getFilesPathExternalFirst() + "/MyWorks";
        // The test never creates this folder, so the call must have created it.
        assertTrue(new File(dir).isDirectory());
        assertEquals(dir, new File(a).getParent());
        assertTrue(a.endsWith(".mp4"));
        // Two calls with the same folder and extension must still give different names.
        assertNotEquals(a, b);
    }
}
