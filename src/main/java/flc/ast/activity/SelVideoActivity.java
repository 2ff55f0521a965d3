/*
 * Lists the videos of the two folders as DraftBean rows, with each length text showing the
 * duration as mm:ss. A tap flips isSelect on the bean itself, and next collects the selected beans
 * in list order. kind is static, so the starter must write it before this screen opens; it keeps
 * that value for later opens until it is written again.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeDraftsAdapter;
import flc.ast.bean.DraftBean;
import flc.ast.databinding.ActivitySelVideoBinding;

import shark.qingtian.editor.R;

import stark.common.basic.utils.MediaUtil;

/**
 * Picks videos from the device's public DCIM and Movies folders. The static kind, written by the
 * starter, decides how many may be picked and which screen gets them: 6 one video and 7 several go
 * to CompressActivity, 8 to VideoFormatActivity, 9 to MusicExtractActivity.
 */
public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {

    /**
     * Shared by every instance. Any value other than 6, 7 or 8 sends the single pick to
     * MusicExtractActivity.
     */
    public static int kind;

    private HomeDraftsAdapter videoAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        mDataBinding.tvSelVideoBack.setOnClickListener(this);
        mDataBinding.tvSelVideoNext.setOnClickListener(this);
        mDataBinding.rvSelVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new HomeDraftsAdapter();
        videoAdapter.showSelectMode = true;
        videoAdapter.setOnItemClickListener(this);
        mDataBinding.rvSelVideoList.setAdapter(videoAdapter);
    }

    @Override
    public void initData() {
        List<DraftBean> list = new ArrayList<>();
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES}) {
            // Scans each folder recursively and keeps names whose lower-cased form ends in a
            // listed video extension.
            List<File> files = FileUtils.listFilesInDirWithFilter(Environment.getExternalStoragePublicDirectory(folder),
                    file -> file.isFile() && file.getName().toLowerCase().matches(".*\\.(mp4|mkv|mov|3gp|avi|webm)"), true);
            for (File file : files) {
                String path = file.getPath();
                // MediaUtil's duration, in milliseconds, is turned into minutes and seconds; the
                // date text is left empty.
                list.add(new DraftBean(path, file.getName(), "", TimeUtils.millis2String(MediaUtil.getDuration(path), "mm:ss"),
                        FileUtils.getSize(path), false));
            }
        }
        mDataBinding.tvSelVideoEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        videoAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSelVideoBack:
                finish();
                break;
            case R.id.tvSelVideoNext:
                next();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        DraftBean bean = videoAdapter.getItem(position);
        if (kind != 7) {
            // Only batch compress takes several videos; elsewhere a tap moves the one choice.
            for (DraftBean other : videoAdapter.getValidData()) {
                if (other != bean) {
                    other.isSelect = false;
                }
            }
        }
        // The others are cleared first and the tapped bean flips last, so tapping the chosen video
        // again leaves nothing chosen.
        bean.isSelect = !bean.isSelect;
        videoAdapter.notifyDataSetChanged();
    }

    private void next() {
        ArrayList<String> paths = new ArrayList<>();
        // Paths are gathered in list order, not in tap order.
        for (DraftBean bean : videoAdapter.getValidData()) {
            if (bean.isSelect) {
                paths.add(bean.path);
            }
        }
        if (paths.isEmpty()) {
            ToastUtils.showShort(R.string.please_sel_video);
            return;
        }
        Intent intent;
        // Kinds 6 and 7 both send the whole list under "ListPath"; with kind 6 it holds exactly
        // one path.
        if (kind == 6 || kind == 7) {
            intent = new Intent(mContext, CompressActivity.class);
            intent.putExtra("ListPath", paths);
        } else {
            intent = new Intent(mContext, kind == 8 ? VideoFormatActivity.class : MusicExtractActivity.class);
            // Only the first path is sent. Outside kind 7 the single-choice tap leaves at most one
            // video selected anyway.
            intent.putExtra("videoPath", paths.get(0));
        }
        startActivity(intent);
        // Finishing here means that going back from the next screen skips the picker.
        finish();
    }
}
