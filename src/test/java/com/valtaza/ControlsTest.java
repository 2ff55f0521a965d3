/*
 * Robolectric tests for two widgets, each driven through a tiny host activity that implements the
 * widget's listener and records every call into a list. ExtractHost adds the extract-audio
 * fragment into a frame with a generated id using commitNow, so the panel's view exists as soon as
 * setup returns. MovieHost inflates the bottom bar directly as its content. Each test clicks real
 * views and then compares the recorded list with the exact sequence of calls expected.
 */
package com.valtaza;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.pmu.view.MovieBottomView;
import com.valtaza.ve.audio.ExtractAudioOperationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.media.audio.AudioFormat;

/** The two controls no screen of the app hosts (J23, J24), each shown by a small host of its own. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    /** Hosts the extract-audio panel and keeps every format its extract button hands over. */
    public static class ExtractHost extends FragmentActivity implements ExtractAudioOperationFragment.ExtractListener {
        final List<AudioFormat> extracted = new ArrayList<>();
        ExtractAudioOperationFragment panel;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout box = new FrameLayout(this);
            // The fragment transaction needs a container id, and a generated one can't clash with
            // ids from layouts.
            box.setId(View.generateViewId());
            setContentView(box);
            panel = new ExtractAudioOperationFragment();
            panel.setListener(this);
            // commitNow rather than commit, so panel.requireView works right after setup without
            // idling the looper.
            getSupportFragmentManager().beginTransaction().add(box.getId(), panel).commitNow();
        }

        @Override
        public void onExtractClick(AudioFormat audioFormat) {
            extracted.add(audioFormat);
        }
    }

    /** Hosts the movie bottom bar and writes down each action it reports. */
    public static class MovieHost extends FragmentActivity implements MovieBottomView.MovieBottomListener {
        final List<String> taps = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Inflated with a null parent, so the bar's own root layout params are dropped and
            // setContentView supplies its defaults.
            MovieBottomView bar = (MovieBottomView) getLayoutInflater().inflate(R.layout.layout_movie_bottom, null);
            bar.setCallback(this);
            setContentView(bar);
        }

        @Override
        public void onFilterClick() {
            taps.add("filter");
        }

        @Override
        public void onTransferClick() {
            taps.add("transfer");
        }

        @Override
        public void onMusicClick() {
            taps.add("music");
        }
    }

    @Test
    public void extractPanelHandsTheChosenFormatToItsHost() {
        ExtractHost host = Robolectric.buildActivity(ExtractHost.class).setup().get();
        View root = host.panel.requireView();
        // Measuring and laying out at 1080 px wide makes the RecyclerView bind its rows before
        // they are counted.
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Exactly one format row, MP3, and the format label already reads mp3 before any tap.
        assertEquals(1, list.getChildCount());
        assertEquals("MP3", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(host.getString(R.string.ve_extract_format, "mp3"),
                ((TextView) root.findViewById(R.id.tvFormat)).getText().toString());

        list.getChildAt(0).performClick();
        root.findViewById(R.id.btnExtract).performClick();
        // Delivers anything the clicks posted to the main looper before the recorded formats are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(AudioFormat.MP3), host.extracted);
    }

    @Test
    public void movieBarReportsEachIconAndLabelTap() {
        MovieHost host = Robolectric.buildActivity(MovieHost.class).setup().get();
        // Both the icon and the label of each item are tapped, so each action is expected twice,
        // in this order.
        int[] ids = {R.id.ivFilter, R.id.tvFilter, R.id.ivTransfer, R.id.tvTransfer, R.id.ivMusic, R.id.tvMusic};
        for (int id : ids) {
            host.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList("filter", "filter", "transfer", "transfer", "music", "music"), host.taps);
    }
}
