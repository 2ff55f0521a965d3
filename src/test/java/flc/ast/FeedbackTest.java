/*
 * Checks that the opinion screen sends its text to a local FeedbackServer and reports the result
 * by toast. Before each test a server starts, the manifest meta-data is rewritten to its URL and
 * the screen is opened from home; each test's server is stopped afterwards. send types the text,
 * taps commit and runs the looper until a toast appears.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import feedback.FeedbackServer;
import flc.ast.activity.AddOpinionActivity;
import shark.qingtian.editor.R;

/** J22 feedback, sent to the feedback server running on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private FeedbackServer server;
    private AddOpinionActivity screen;

    @Before
    public void start() throws Exception {
        // Given 0, the server takes a port of its own, which the URL below reads back with port().
        server = new FeedbackServer(0);
        // The app's setting, the manifest meta-data, points at this run's port.
        Context app = RuntimeEnvironment.getApplication();
        // The package info Robolectric holds is edited in place before the screen is opened.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("feedback_server", "http://127.0.0.1:" + server.port() + "/feedback");
        screen = ListsJobsTest.open(R.id.tvHomeOpinion, AddOpinionActivity.class);
    }

    @After
    public void stop() {
        // Runs after every test, so the next test starts with a fresh server.
        server.stop();
    }

    private String send(String text) {
        // Clearing earlier toasts makes the wait end only on the toast this commit produces.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.etAddOpinionText)).setText(text);
        screen.findViewById(R.id.ivAddOpinionCommit).performClick();
        Host.waitFor(() -> ListsJobsTest.toast() != null);
        return ListsJobsTest.toast();
    }

    @Test
    public void eachTextReachesTheServerAnEmptyOneIsNotSent() {
        // An empty text gets please_input_problem, and the texts check below shows it never
        // reached the server.
        assertEquals(screen.getString(R.string.please_input_problem), send(""));
        assertEquals(screen.getString(R.string.commit_suc), send("第一条意见"));
        assertEquals(Arrays.asList("第一条意见"), server.texts);
    }

    @Test
    public void stoppedServerGivesTheFailureToastAndClosesTheDialog() {
        server.stop();
        // With no server listening the commit fails with commit_def, and the progress dialog is
        // dismissed afterwards.
        assertEquals(screen.getString(R.string.commit_def), send("没人听"));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
    }
}
