/*
 * Compresses a batch of videos, given as a path list, to one of four resolution and bitrate
 * presets, then hands the results to a success screen. Picking a preset disables the preset
 * buttons, resets comNum and starts videoCompress on the first file. Each success copies the
 * output under the chosen extension, records it on the matching bean, and starts the next file
 * with the same settings until comNum reaches allNum. The format buttons only set selFormat, which
 * is read when each file finishes and again on save.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CompressAdapter;
import flc.ast.bean.CompressBean;
import flc.ast.bean.CompressItem;
import flc.ast.databinding.ActivityCompressBinding;

import com.valtaza.ve.core.VideoCompressListener;
import com.valtaza.ve.core.epeditor.EpEditor2;
import com.valtaza.ve.VideoEditorHolder;

import java.util.ArrayList;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

public class CompressActivity extends BaseAc<ActivityCompressBinding> {
    /**
     * Set by the caller before this screen starts, and shown as its title. Because it is static,
     * it keeps its last value across launches.
     */
    public static String title = "";
    private List<String> listPath = new ArrayList<>();
    private CompressAdapter compressAdapter;
    private List<CompressBean> listCom = new ArrayList<>();

    private String selFormat;
    /**
     * Preset 1 to 4 last picked, or -1 when none is picked or after an error. Save is refused
     * while it is -1, and picking the same preset again is ignored.
     */
    private int selType = -1;

    /**
     * comNum is both the index of the file being compressed and the count already finished; allNum
     * is the batch size. The run ends when they are equal.
     */
    private int comNum = 0;
    private int allNum = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_compress;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.compressBtn);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivCompressFbl1.setOnClickListener(this);
        mDataBinding.ivCompressFbl2.setOnClickListener(this);
        mDataBinding.ivCompressFbl3.setOnClickListener(this);
        mDataBinding.ivCompressFbl4.setOnClickListener(this);

        mDataBinding.ivCompressF1.setOnClickListener(this);
        mDataBinding.ivCompressF2.setOnClickListener(this);
        mDataBinding.ivCompressF3.setOnClickListener(this);
        mDataBinding.ivCompressF4.setOnClickListener(this);
        mDataBinding.ivCompressSave.setOnClickListener(this);

        // The caller passes a serialized list of paths under ListPath. initData needs at least one
        // path, because the first item is read directly.
        listPath = (List<String>) getIntent().getSerializableExtra("ListPath");
        mDataBinding.titleText.setText(title);
    }

    @Override
    public void initData() {
        for (String path : listPath) {
            String pathName = FileUtils.getFileName(path);
            // Extension with its dot, e.g. clip.mov gives .mov.
            String format = pathName.substring(pathName.lastIndexOf("."), pathName.length());
            // Each bean gets the source path, size and duration twice, plus two empty strings.
            // onSuccess later overwrites compressedPath, compressedSize and compressedBitrate.
            listCom.add(new CompressBean(
                    path, FileUtils.getSize(path),
                    "", TimeUtils.millis2String(MediaUtil.getDuration(path), getString(R.string.pattern_ms)),
                    path, FileUtils.getSize(path),
                    "", TimeUtils.millis2String(MediaUtil.getDuration(path), getString(R.string.pattern_ms)),
                    format));
        }
        mDataBinding.comList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        compressAdapter = new CompressAdapter();
        mDataBinding.comList.setAdapter(compressAdapter);
        compressAdapter.addChildClickViewIds(R.id.ivComItemLeftPlay, R.id.ivComItemRightPlay);
        compressAdapter.setOnItemClickListener(this);
        compressAdapter.setOnItemChildClickListener(this);
        compressAdapter.setList(listCom);
        // selFormat starts as the first file's extension, so saving without touching a format
        // button keeps it.
        selFormat = listCom.get(0).format;
        comNum = 0;
        allNum = listCom.size();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent;
        switch (view.getId()) {
            // The left play button opens the player on the source file, the right one on
            // compressedPath.
            case R.id.ivComItemLeftPlay:
                intent = new Intent(mContext, PlayActivity.class);
                intent.putExtra("videoPath", compressAdapter.getItem(position).path);
                intent.putExtra("videoName", "原视频");
                startActivity(intent);
                break;
            case R.id.ivComItemRightPlay:
                intent = new Intent(mContext, PlayActivity.class);
                intent.putExtra("videoPath", compressAdapter.getItem(position).compressedPath);
                intent.putExtra("videoName", "压缩后视频");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the MyEdit folder under the app's external-first files path whenever this screen
        // is destroyed.
        FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/MyEdit");
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCompressFbl1:
                if (selType == 1) {
                    return;
                }
                selType = 1;
                resetPresets();
                mDataBinding.ivCompressFbl1.setImageResource(R.drawable.iv_fbl1_on);
                // Bitrates are in bits per second: 3,000,000 here, then 1,500,000, 900,000 and
                // 400,000 for the smaller presets. Every preset starts the run from the first
                // file.
                videoCompress(listCom.get(0).path, 1920, 1080, 3 * 1000 * 1000);
                break;
            case R.id.ivCompressFbl2:
                if (selType == 2) {
                    return;
                }
                selType = 2;
                resetPresets();
                mDataBinding.ivCompressFbl2.setImageResource(R.drawable.iv_fbl2_on);
                videoCompress(listCom.get(0).path, 1280, 720, (int) (1.5 * 1000 * 1000));
                break;
            case R.id.ivCompressFbl3:
                if (selType == 3) {
                    return;
                }
                selType = 3;
                resetPresets();
                mDataBinding.ivCompressFbl3.setImageResource(R.drawable.iv_fbl3_on);
                videoCompress(listCom.get(0).path, 960, 540, (int) (0.9 * 1000 * 1000));
                break;
            case R.id.ivCompressFbl4:
                if (selType == 4) {
                    return;
                }
                selType = 4;
                resetPresets();
                mDataBinding.ivCompressFbl4.setImageResource(R.drawable.iv_fbl4_on);
                videoCompress(listCom.get(0).path, 640, 360, (int) (0.4 * 1000 * 1000));
                break;
            case R.id.ivCompressF1:
                // An empty selFormat means keep the source's own extension, which onSuccess fills
                // in.
                selFormat = "";
                resetFormats();
                mDataBinding.ivCompressF1.setImageResource(R.drawable.iv_format_on);
                break;
            case R.id.ivCompressF2:
                selFormat = ".mp4";
                resetFormats();
                mDataBinding.ivCompressF2.setImageResource(R.drawable.iv_format_mp4_on);
                break;
            case R.id.ivCompressF3:
                selFormat = ".mov";
                resetFormats();
                mDataBinding.ivCompressF3.setImageResource(R.drawable.iv_format_mov_on);
                break;
            case R.id.ivCompressF4:
                selFormat = ".mkv";
                resetFormats();
                mDataBinding.ivCompressF4.setImageResource(R.drawable.iv_format_mkv_on);
                break;
            case R.id.ivCompressSave:
                if (selType == -1) {
                    ToastUtils.showShort(R.string.please_sel_com_value);
                    return;
                }
                // Pairs each source path with its compressed path.
                ArrayList<CompressItem> items = new ArrayList<>();
                for (CompressBean bean : listCom) {
                    items.add(new CompressItem(bean.path, bean.compressedPath));
                }
                // The format goes to CompressSucActivity in a static field rather than in the
                // intent. The pairs go as a serializable ArrayList under ListPath.
                CompressSucActivity.selFormat = selFormat;
                Intent intent = new Intent(this, CompressSucActivity.class);
                intent.putExtra("ListPath", items);
                startActivity(intent);
                break;
        }
    }

    private void videoCompress(String path, int width, int height, int bps) {
        VideoCompressListener listener = new VideoCompressListener() {
            @Override
            public void onProgress(int progress) {
                // Example: with three files and the second at 40%, comNum is 1 and the dialog
                // reads ( 1/3 | 40% ).
                showDialog("( " + comNum + "/" + allNum + " | " + progress + "% )");
            }

            @Override
            public void onError(String error) {
                // After an error comNum is not advanced and no further file is started. No preset
                // stays picked and the buttons are enabled again, so the run can be tried again.
                ToastUtils.showShort(R.string.set_value_def);
                dismissDialog();
                selType = -1;
                mDataBinding.ivCompressFbl1.setEnabled(true);
                mDataBinding.ivCompressFbl2.setEnabled(true);
                mDataBinding.ivCompressFbl3.setEnabled(true);
                mDataBinding.ivCompressFbl4.setEnabled(true);
            }

            @Override
            public void onSuccess(String outPath) {
                // With the keep-format choice, the current file's extension is written into
                // selFormat. Later files in this run and the save step then reuse that extension
                // rather than their own.
                if (TextUtils.isEmpty(selFormat)) {
                    selFormat = listCom.get(comNum).format;
                }
                String compressedPath = FileUtil.generateFilePath("/MyEdit", selFormat);
                // The encoder output is copied to a new file under /MyEdit with the chosen
                // extension, and only that copy is recorded on the bean.
                FileUtils.copy(outPath, compressedPath);
                listCom.get(comNum).compressedPath = compressedPath;
                listCom.get(comNum).compressedSize = FileUtils.getSize(compressedPath);
                // Bitrate text is bps divided by 1000 followed by the unit_kbps string, e.g.
                // 1,500,000 gives 1500.
                listCom.get(comNum).compressedBitrate = (bps / 1000) + getString(R.string.unit_kbps);
                comNum++;
                // After the last file, the adapter shows its right-hand column and the preset
                // buttons are enabled again. Otherwise the next file is compressed with the same
                // width, height and bitrate.
                if (comNum == allNum) {
                    dismissDialog();
                    compressAdapter.setList(listCom);
                    compressAdapter.showRightFbl = true;
                    compressAdapter.notifyDataSetChanged();
                    mDataBinding.ivCompressFbl1.setEnabled(true);
                    mDataBinding.ivCompressFbl2.setEnabled(true);
                    mDataBinding.ivCompressFbl3.setEnabled(true);
                    mDataBinding.ivCompressFbl4.setEnabled(true);
                } else {
                    videoCompress(listCom.get(comNum).path, width, height, bps);
                }
            }
        };
        ((EpEditor2) VideoEditorHolder.editor).videoCompress(path, width, height, bps, listener);
    }

    /**
     * Disables the preset buttons until the run ends or fails, so a second run cannot start over
     * the first. It also restarts the file counter at 0 and sets all four images to off.
     */
    private void resetPresets() {
        comNum = 0;
        mDataBinding.ivCompressFbl1.setEnabled(false);
        mDataBinding.ivCompressFbl2.setEnabled(false);
        mDataBinding.ivCompressFbl3.setEnabled(false);
        mDataBinding.ivCompressFbl4.setEnabled(false);
        mDataBinding.ivCompressFbl1.setImageResource(R.drawable.iv_fbl1_off);
        mDataBinding.ivCompressFbl2.setImageResource(R.drawable.iv_fbl2_off);
        mDataBinding.ivCompressFbl3.setImageResource(R.drawable.iv_fbl3_off);
        mDataBinding.ivCompressFbl4.setImageResource(R.drawable.iv_fbl4_off);
    }

    /**
     * Only restores the off images; the caller sets selFormat and the on image.
     */
    private void resetFormats() {
        mDataBinding.ivCompressF1.setImageResource(R.drawable.iv_format_off);
        mDataBinding.ivCompressF2.setImageResource(R.drawable.iv_format_mp4_off);
        mDataBinding.ivCompressF3.setImageResource(R.drawable.iv_format_mov_off);
        mDataBinding.ivCompressF4.setImageResource(R.drawable.iv_format_mkv_off);
    }
}
