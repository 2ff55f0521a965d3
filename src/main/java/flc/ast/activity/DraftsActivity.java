/*
 * Lists the video files in the MyDrafts folder under the app's external-first files path and lets
 * the user play, rename, copy or delete each one. The list is read from disk by getDraftsData,
 * which initData calls and which each delete or copy calls again when done, so the adapter follows
 * the folder. Three dialogs are built once in initView and reused; a tap on a row stores its
 * position in selPosition, and the dialog buttons, all routed to onClickCallback, act on that
 * position. File work runs in background tasks, some after a one-second delay behind a loading
 * dialog.
 */
package flc.ast.activity;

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
import flc.ast.databinding.ActivityDraftsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class DraftsActivity extends BaseAc<ActivityDraftsBinding> {

    private Dialog myDeleteDialog;
    private Dialog myMoreDialog;
    private Dialog myReNameDialog;
    private DraftsAdapter draftsAdapter;
    private List<DraftBean> listShow = new ArrayList<>();
    /**
     * Folder that is scanned, and the parent used when a renamed row's path is rebuilt.
     */
    private String path = PathUtils.getFilesPathExternalFirst() + "/MyDrafts";
    /**
     * Row last tapped; set before any dialog opens so every dialog action reads the same item.
     */
    private int selPosition = 0;
    /**
     * Rename field kept from renameDialog so onClickCallback can prefill it and read it back.
     */
    private EditText dialogRename;

    @Override
    public int onCreate() {
        return R.layout.activity_drafts;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivDraftsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvDrafts.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        draftsAdapter = new DraftsAdapter();
        mDataBinding.rvDrafts.setAdapter(draftsAdapter);
        // Only these child views raise child clicks; item and child clicks both go to
        // onItemClickCallback, which sorts them by view id.
        draftsAdapter.addChildClickViewIds(R.id.llDraftsItemPlay, R.id.ivDraftsItemDelete, R.id.ivDraftsItemMore);
        draftsAdapter.setOnItemClickListener(this);
        draftsAdapter.setOnItemChildClickListener(this);
        // The dialogs are created once here, and the activity listens to all their buttons.
        deleteDialog();
        moreDialog();
        renameDialog();
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dialog width is 80% of the screen width, truncated to int, e.g. 1080 px gives 864.
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // This sheet is 90% wide, e.g. 1080 px gives 972, and sits at the bottom raised by 60 px.
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 60;
        window.setAttributes(attributes);
        TextView tvReName = inflate.findViewById(R.id.tvDialogMoreUpdate);
        TextView tvCopy = inflate.findViewById(R.id.tvDialogMoreCopy);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        TextView tvDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        tvReName.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    private void renameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        myReNameDialog.setCancelable(true);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        dialogRename = inflate.findViewById(R.id.etDialogRename);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogRenameRight);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A missing folder goes straight to the empty state without scanning.
        if (FileUtils.isFileExists(path)) {
            getDraftsData();
        } else {
            mDataBinding.rvDrafts.setVisibility(View.GONE);
            mDataBinding.llDraftsEmpty.setVisibility(View.VISIBLE);
            mDataBinding.tvDraftsCount.setText("");
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stored first because the dialogs opened below act on this row later.
        selPosition = position;
        int id = view.getId();
        if (id == R.id.ivDraftsItemMore) {
            myMoreDialog.show();
        } else if (id == R.id.ivDraftsItemDelete) {
            myDeleteDialog.show();
        } else if (id == R.id.llDraftsItemPlay) {
            Intent intent = new Intent(this, PlayActivity.class);
            // Play passes the row's path and name to PlayActivity.
            intent.putExtra("videoPath", draftsAdapter.getItem(selPosition).path);
            intent.putExtra("videoName", draftsAdapter.getItem(selPosition).name);
            startActivity(intent);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                deleteVideo();
                break;
            case R.id.tvDialogMoreUpdate:
                myMoreDialog.dismiss();
                // The name must contain a dot; the part before the last one is prefilled, e.g.
                // trip.mp4 gives trip.
                int index = draftsAdapter.getItem(selPosition).name.lastIndexOf(".");
                dialogRename.setText(draftsAdapter.getItem(selPosition).name.substring(0, index));
                myReNameDialog.show();
                break;
            case R.id.tvDialogMoreCopy:
                copyVideo();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.tvDialogMoreDelete:
                deleteVideoFromMore();
                break;
            case R.id.tvDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                String reName = dialogRename.getText().toString();
                // An empty name keeps the dialog open and shows a prompt.
                if (TextUtils.isEmpty(reName)) {
                    ToastUtils.showShort(R.string.please_input_new_name);
                    return;
                }
                // The typed name plus the mp4 suffix becomes the new file name; on failure the
                // dialog stays open and the row is unchanged.
                if (!FileUtils.rename(draftsAdapter.getItem(selPosition).path, reName + getString(R.string.unit_mp4))) {
                    ToastUtils.showShort(R.string.rename_def);
                    return;
                }
                // On success the row is updated in place instead of rescanned, its path rebuilt
                // under the drafts folder from the new name, e.g. trip2 gives MyDrafts/trip2 plus
                // the suffix.
                draftsAdapter.getData().get(selPosition).name = reName + getString(R.string.unit_mp4);
                draftsAdapter.getData().get(selPosition).path = path + File.separator + reName + getString(R.string.unit_mp4);
                draftsAdapter.notifyItemChanged(selPosition);
                myReNameDialog.dismiss();
                break;
        }
    }

    //获取草稿箱的数据
    private void getDraftsData() {
        // Cleared first so a rescan replaces the previous rows instead of adding to them.
        listShow.clear();
        List<File> filePaths = FileUtils.listFilesInDir(path);
        if (filePaths.size() > 0) {
            for (File f : filePaths) {
                // Each row keeps path, name, last-modified time as yyyy-MM-dd HH:mm:ss, duration
                // formatted with the pattern_ms resource, size, and false for the last field.
                listShow.add(new DraftBean(f.getPath(), f.getName(),
                        TimeUtils.millis2String(FileUtils.getFileLastModified(f.getPath()), "yyyy-MM-dd HH:mm:ss"),
                        TimeUtils.millis2String(MediaUtil.getDuration(f.getPath()), getString(R.string.pattern_ms)),
                        FileUtils.getSize(f.getPath()), false));
            }
        }
        // An empty folder ends in the empty state: list hidden, placeholder shown, count cleared.
        if (listShow != null && listShow.size() > 0) {
            draftsAdapter.setList(listShow);
            mDataBinding.rvDrafts.setVisibility(View.VISIBLE);
            mDataBinding.llDraftsEmpty.setVisibility(View.GONE);
            // The count label is the number of rows followed by a closing bracket, e.g. 3 rows
            // give 3).
            mDataBinding.tvDraftsCount.setText("" + listShow.size() + ")");
        } else {
            mDataBinding.rvDrafts.setVisibility(View.GONE);
            mDataBinding.llDraftsEmpty.setVisibility(View.VISIBLE);
            mDataBinding.tvDraftsCount.setText("");
        }
    }

    //删除草稿
    private void deleteVideo() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                // Deletes the selected row's file; accept does not read the emitted result, and
                // the rescan shows what is left in the folder.
                emitter.onNext(FileUtils.delete(draftsAdapter.getItem(selPosition).path));
            }

            @Override
            public void accept(Boolean aBoolean) {
                myDeleteDialog.dismiss();
                ToastUtils.showShort(R.string.delete_suc);
                getDraftsData();
            }
        });
    }

    //删除草稿
    private void deleteVideoFromMore() {
        // Closes the more sheet first, then shows a loading dialog for the one-second delay and
        // the delete.
        myMoreDialog.dismiss();
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                        emitter.onNext(FileUtils.delete(draftsAdapter.getItem(selPosition).path));
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.delete_suc);
                        getDraftsData();
                    }
                });
            }
        }, 1000);
    }

    //复制视频
    private void copyVideo() {
        showDialog(getString(R.string.copy_draft_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                        // The copy target comes from FileUtil.generateFilePath with the MyDrafts
                        // folder name and the mp4 suffix.
                        String copyVideoPath = FileUtil.generateFilePath("/MyDrafts", getString(R.string.unit_mp4));
                        emitter.onNext(FileUtils.copy(draftsAdapter.getItem(selPosition).path, copyVideoPath));
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        // The rescan lists the copy if it lands in the scanned folder; the more
                        // sheet stays open during the copy and closes last.
                        dismissDialog();
                        getDraftsData();
                        myMoreDialog.dismiss();
                    }
                });
            }
        }, 1000);
    }
}
