/*
 * Binds MusicBean rows with name, a duration formatted by pattern_ms, size, and a date shown
 * relative to now. Select mode adds a selection icon per row. Rows whose isPlay is set also show a
 * progress bar and a play or pause icon. playProgress and playFinished belong to the whole
 * adapter, not to a row: the owner sets playProgress and rebinds, and convert sets playFinished
 * once progress passes the track's duration. Each bind attaches a fresh MusicSeekBarListener to
 * the row's bar.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MusicBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Locale;

import shark.qingtian.editor.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MediaUtil;

public class MusicAdapter extends StkProviderMultiAdapter<MusicBean> {

    public boolean showSelectMode = false;

    /**
     * Applied to every row with isPlay set; its unit has to match MediaUtil.getDuration, which
     * sets the bar's maximum.
     */
    public int playProgress = 0;

    /**
     * Only set to true in this class; it is never reset here.
     */
    public boolean playFinished = false;

    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(135));
        addItemProvider(new MusicItemProvider());
    }

    public class MusicItemProvider extends BaseItemProvider<MusicBean> {

        @Override
        public void convert(@NonNull BaseViewHolder helper, MusicBean item) {
            helper.setText(R.id.tvMusicItemName, item.name);
            helper.setText(R.id.tvMusicItemLength, TimeUtils.millis2String(item.duration, getContext().getString(R.string.pattern_ms)));
            helper.setText(R.id.tvMusicItemSize, item.size);

            long datetime;
            // item.date must match this pattern. A parse failure sets datetime to -1, which lands in
            // the plain-date branch.
            DateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                datetime = format.parse(item.date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                datetime = -1;
            }
            long now = System.currentTimeMillis();
            // A later parsed time gives a negative elapsed value, which the first branch shows as
            // the full date and time (%tc).
            long elapsed = now - datetime;
            String res;
            if (elapsed < 0) {
                res = String.format("%tc", datetime);
            } else if (elapsed < 1000) { // 小于1秒
                res = "刚刚";
            } else if (elapsed < 60000) { // 小于1分钟
                // Whole seconds, rounded down; for example 45900 ms gives "45秒前".
                res = String.format(Locale.getDefault(), "%d秒前", elapsed / 1000);
            } else if (elapsed < 3600000) { // 小于1小时
                // For example 125000 ms / 60000 = 2, giving "2分钟前".
                res = String.format(Locale.getDefault(), "%d分钟前", elapsed / 60000);
            } else {
                // Midnight at the start of today in the default time zone; the today and yesterday
                // checks compare against it.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, 0); // 时
                cal.set(Calendar.SECOND, 0); // 秒
                cal.set(Calendar.MINUTE, 0); // 分
                cal.set(Calendar.MILLISECOND, 0); // 毫秒
                long today = cal.getTimeInMillis();
                if (datetime >= today) { // 今天
                    res = String.format("今天%tR", datetime);
                } else if (datetime >= today - 86400000) { // 昨天
                    res = String.format("昨天%tR", datetime);
                } else { // 其他
                    res = String.format("%tF", datetime);
                }
            }
            helper.setText(R.id.tvMusicItemDate, res);

            if (showSelectMode) {
                helper.getView(R.id.ivMusicItemSel).setVisibility(View.VISIBLE);
                if (item.isSelected) {
                    helper.setImageResource(R.id.ivMusicItemSel, R.drawable.iv_select_on);
                } else {
                    helper.setImageResource(R.id.ivMusicItemSel, R.drawable.iv_select_off);
                }
            } else {
                // INVISIBLE keeps the icon's space, so names stay aligned whether or not select
                // mode is on.
                helper.getView(R.id.ivMusicItemSel).setVisibility(View.INVISIBLE);
            }

            SeekBar sb = helper.getView(R.id.sbMusicItemPro);

            if (item.isPlay) {
                helper.getView(R.id.llMusicItemBottom).setVisibility(View.VISIBLE);
                // The maximum is read from the file on each bind and cast to int.
                sb.setMax((int) MediaUtil.getDuration(item.path));
                sb.setProgress(playProgress);

                if (item.isPause) {
                    helper.setImageResource(R.id.ivMusicItemPlay, R.drawable.iv_music_play_start);
                } else {
                    helper.setImageResource(R.id.ivMusicItemPlay, R.drawable.iv_music_play_stop);
                }

                // Compares playProgress rather than sb.getProgress(), because SeekBar clamps its
                // progress to the maximum. For example, with a maximum of 180000 and a
                // playProgress of 180500, this sets the finished flag, shows the start icon, and
                // writes isPause into the bean.
                if (playProgress > sb.getMax()) {
                    playFinished = true;
                    helper.setImageResource(R.id.ivMusicItemPlay, R.drawable.iv_music_play_start);
                    item.isPause = true;
                }
            } else {
                // Rows that are not playing hide the bar. The listener below is still attached to
                // them.
                helper.getView(R.id.llMusicItemBottom).setVisibility(View.GONE);
            }

            // A SeekBar keeps only one change listener, so each bind replaces the one left by the
            // row's previous item.
            sb.setOnSeekBarChangeListener(new MusicSeekBarListener(this, helper));
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }
    }
}
