/*
 * Lists the video files kept in the MyTempRecord folder under the app's external-first files path
 * and lets the user play, delete, rename, save to the public gallery, or open one in
 * VideoEditActivity. Tapping a row stores its position, name and path in selPosition, videoName
 * and videoPath. Every dialog action afterwards works on those fields, so a row must be tapped
 * before its dialogs can act. Deleting re-reads the folder, while renaming patches the adapter
 * entry in place. The delete, more and rename dialogs send their button clicks back to
 * onClickCallback.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.DraftsAdapter;
import flc.ast.bean.DraftBean;
import flc.ast.databinding.ActivityTempRecordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class TempRecordActivity extends BaseAc<ActivityTempRecordBinding> {


    private DraftsAdapter recordAdapter;
    private Dialog myDeleteDialog;
    private Dialog myReNameDialog;
    /**
     * Folder scanned for recordings; it is computed when the activity object is created, before
     * any lifecycle call.
     */
    private String path = PathUtils.getFilesPathExternalFirst() + "/MyTempRecord";
    private List<DraftBean> listShow = new ArrayList<>();
    /**
     * Position of the last tapped row; the rename confirm writes the new name and path back into
     * the adapter item at this index.
     */
    private int selPosition = 0;
    private Dialog myMoreDialog;
    private EditText dialogRename;
    /**
     * Path and file name of the last tapped row, shared by the play, delete, save, rename and edit
     * actions.
     */
    private String videoPath;
    private String videoName;
    private Dialog myLoadDialog;
    private TextView dialogLoadNum;
    private SeekBar dialogLoad;

    @Override
    public int onCreate() {
        return R.layout.activity_temp_record;
    }

    @Override
    public void initData() {
        // A missing folder means nothing has been recorded yet, so the empty image is shown
        // without listing files.
        if (FileUtils.isFileExists(path)) {
            getTempRecordData();
        } else {
            mDataBinding.recordList.setVisibility(View.GONE);
            mDataBinding.noDataImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds listShow from every file in the folder, each wrapped in a DraftBean with its path,
     * name, last-modified time as yyyy-MM-dd HH:mm:ss, duration formatted with the pattern_ms
     * string, and size. It calls recordAdapter, so it depends on initView having created the
     * adapter. An empty folder switches to the empty image instead of the list.
     */
    private void getTempRecordData() {
        listShow.clear();
        List<File> listAll = FileUtils.listFilesInDir(path);
        if (listAll.size() > 0) {
            for (File file : listAll) {
                DraftBean bean = new DraftBean(file.getPath(), file.getName(),
                        TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()), "yyyy-MM-dd HH:mm:ss"), TimeUtils.millis2String(MediaUtil.getDuration(file.getPath()), getString(R.string.pattern_ms)), FileUtils.getSize(file.getPath()), false);
                listShow.add(bean);
            }
        }

        if (listShow != null && listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.recordList.setVisibility(View.VISIBLE);
            mDataBinding.noDataImage.setVisibility(View.GONE);
        } else {
            mDataBinding.recordList.setVisibility(View.GONE);
            mDataBinding.noDataImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.containerLayout);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Taps on a row's play area, delete icon and more icon are registered as child clicks and,
        // like whole-row clicks, are delivered to this activity.
        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new DraftsAdapter();
        mDataBinding.recordList.setAdapter(recordAdapter);
        recordAdapter.addChildClickViewIds(R.id.llDraftsItemPlay, R.id.ivDraftsItemDelete, R.id.ivDraftsItemMore);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);

        deleteDialog();
        moreDialog();
        renameDialog();
        loadDialog();
    }

    /**
     * Same layout as the other centred dialogs, 80% of the screen width (e.g. 720 px wide on a 900
     * px screen). The progress views are kept for gotoEdit.
     */
    private void loadDialog() {
        myLoadDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_load, null);
        myLoadDialog.setContentView(view);
        myLoadDialog.setCancelable(true);
        Window window = myLoadDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(params);
        dialogLoadNum = view.findViewById(R.id.tvDialogLoadNum);
        dialogLoad = view.findViewById(R.id.sbDialogLoad);
    }

    /**
     * Confirmation for deleting videoPath; the confirm button starts deleteVideo and cancel only
     * dismisses.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(view);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(params);
        TextView tvDialogDeleteCancel = view.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = view.findViewById(R.id.tvDialogDeleteRight);
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Rename prompt; dialogRename is kept so the more menu can prefill it and the confirm branch
     * can read it.
     */
    private void renameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(view);
        myReNameDialog.setCancelable(true);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(params);
        dialogRename = view.findViewById(R.id.etDialogRename);
        TextView tvDialogRenameCancel = view.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameRight = view.findViewById(R.id.tvDialogRenameRight);
        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameRight.setOnClickListener(this);
    }

    /**
     * Bottom sheet spanning the full screen width. Its delete entry is hidden, so deleting is
     * reachable only from the row's own delete icon.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_more2, null);
        myMoreDialog.setContentView(view);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = d.widthPixels;
        window.setAttributes(params);
        ImageView ivDialogMore2Import = view.findViewById(R.id.ivDialogMore2Import);
        ImageView ivDialogMore2Save = view.findViewById(R.id.ivDialogMore2Save);
        ImageView ivDialogMore2Rename = view.findViewById(R.id.ivDialogMore2Rename);
        ImageView ivDialogMore2Delete = view.findViewById(R.id.ivDialogMore2Delete);
        ivDialogMore2Delete.setVisibility(View.GONE);
        ivDialogMore2Import.setOnClickListener(this);
        ivDialogMore2Save.setOnClickListener(this);
        ivDialogMore2Rename.setOnClickListener(this);
    }

    /**
     * Deletes the file on a background thread. On the result callback it closes the dialog, shows
     * the success message and re-reads the folder, so the row disappears because the file is gone
     * rather than by being removed from the adapter.
     */
    private void deleteVideo() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(FileUtils.delete(videoPath));
            }

            @Override
            public void accept(Boolean state) {
                myDeleteDialog.dismiss();
                ToastUtils.showShort(R.string.delete_suc);
                getTempRecordData();
            }
        });
    }

    /**
     * Shows the busy dialog and waits one second. It then copies videoPath into public storage in
     * the background with FileP2pUtil and, once the copy call returns, closes the dialog and
     * reports success.
     */
    private void saveToAlbum() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) throws Exception {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);//拷贝到公开目录
                        emitter.onNext(true);

                    }

                    @Override
                    public void accept(Boolean state) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                deleteVideo();
                break;
            case R.id.ivDialogMore2Import:
                myMoreDialog.dismiss();
                gotoEdit(videoPath);
                break;
            case R.id.ivDialogMore2Save:
                myMoreDialog.dismiss();
                saveToAlbum();
                break;
            case R.id.ivDialogMore2Rename:
                myMoreDialog.dismiss();
                // Prefills the field with the name up to its last dot, e.g. clip01.mp4 becomes
                // clip01, so the user edits only the base name.
                int index = videoName.lastIndexOf(".");
                dialogRename.setText(videoName.substring(0, index));
                myReNameDialog.show();
                break;
            case R.id.tvDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                // An empty entry is refused and the dialog stays open. The unit_mp4 string is
                // appended as the extension, and a failed rename also leaves the dialog open.
                String dialogRenameTxt = dialogRename.getText().toString();
                if (TextUtils.isEmpty(dialogRenameTxt)) {
                    ToastUtils.showShort(R.string.please_input_new_name);
                    return;
                }
                if (!FileUtils.rename(videoPath, dialogRenameTxt + getString(R.string.unit_mp4))) {
                    ToastUtils.showShort(R.string.rename_def);
                    return;
                }
                // The file is renamed inside the same folder, so the item's path is rebuilt from
                // path plus the new name. Only that row is refreshed, without re-reading the
                // folder.
                recordAdapter.getData().get(selPosition).name = dialogRenameTxt + getString(R.string.unit_mp4);
                recordAdapter.getData().get(selPosition).path = path + "/" + dialogRenameTxt + getString(R.string.unit_mp4);
                recordAdapter.notifyItemChanged(selPosition);
                myReNameDialog.dismiss();
                break;
        }
    }

    /**
     * Opens ScreenPreviewActivity, which reads the same videoPath extra and can send the file on
     * to the editor.
     */
    private void gotoPlayVideo() {
        Intent intent = new Intent(mContext, ScreenPreviewActivity.class);
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
    }

    /**
     * Fake progress with timers posted together: 30% at 200 ms, 60% at 600 ms, and at 1000 ms
     * 100%. VideoEditActivity then opens with filePath and the dialog closes.
     */
    private void gotoEdit(String filePath) {
        dialogLoad.setProgress(0);
        dialogLoadNum.setText("0%");
        myLoadDialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogLoad.setProgress(30);
                dialogLoadNum.setText("30%");
            }
        }, 200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogLoad.setProgress(60);
                dialogLoadNum.setText("60%");
            }
        }, 600);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogLoad.setProgress(100);
                dialogLoadNum.setText("100%");
                Intent intent = new Intent(mContext, VideoEditActivity.class);
                intent.putExtra("videoPath", filePath);
                startActivity(intent);
                myLoadDialog.dismiss();
            }
        }, 1000);

    }


    //响应列表条目及其内部控件的点击
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Records the row before dispatching on the view id, so every dialog opened here acts on
        // this row.
        selPosition = position;
        videoName = recordAdapter.getItem(position).name;
        videoPath = recordAdapter.getItem(position).path;
        switch (view.getId()) {
            case R.id.llDraftsItemPlay:
                gotoPlayVideo();
                break;
            case R.id.ivDraftsItemDelete:
                myDeleteDialog.show();
                break;
            case R.id.ivDraftsItemMore:
                myMoreDialog.show();
                break;
        }
    }
}
