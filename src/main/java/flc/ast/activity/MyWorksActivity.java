/*
 * Lists the video files in the MyWorks folder under the app's external-first files directory and
 * lets the user play, delete, copy or rename each one. The three dialogs are built once in
 * initView and reused. Every item tap stores its index in selPosition, and each dialog action
 * later works on draftsAdapter.getItem(selPosition). getWorksData rebuilds listShow from disk and
 * runs after each copy or delete, so the list and the count in the title match the folder. Rename
 * instead patches the existing item in place. File work for copy and delete runs in RxUtil
 * background callbacks, and the results are handled in accept.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.DraftsAdapter;
import flc.ast.bean.DraftBean;
import flc.ast.databinding.ActivityMyWorksBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class MyWorksActivity extends BaseAc<ActivityMyWorksBinding> {

    private Dialog myDeleteDialog;
    private Dialog myMoreDialog;
    private Dialog myReNameDialog;

    private EditText dialogRename;

    private DraftsAdapter draftsAdapter;

    /**
     * This is the folder getWorksData scans; it is also used to rebuild an item's path after a
     * rename.
     */
    private String path = PathUtils.getFilesPathExternalFirst() + "/MyWorks";

    /**
     * The same list is reused across reloads: getWorksData clears it and refills it on each call.
     */
    private List<DraftBean> listShow = new ArrayList<>();

    /**
     * Index of the last tapped row. onItemClickCallback must set it before any dialog action reads
     * it.
     */
    private int selPosition = 0;

    private void copyVideo() {
        showDialog(getString(R.string.copy_works_ing));
        // The copy waits 1000 ms after the progress dialog appears, then runs off the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // The destination file name comes from generateFilePath, in the MyWorks
                        // folder, with the unit_mp4 suffix.
                        String filePath = FileUtil.generateFilePath("/MyWorks", getString(R.string.unit_mp4));
                        emitter.onNext(FileUtils.copy(draftsAdapter.getItem(selPosition).path, filePath));
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        // The copy result is not checked. The dialogs close and the list reloads,
                        // which picks up the new file if the copy worked.
                        dismissDialog();
                        getWorksData();
                        myMoreDialog.dismiss();
                    }
                });
            }
        }, 1000);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);

        // Centered and 80% of the screen width, e.g. 1080 px gives 864 px.
        myDeleteDialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = myDeleteDialog.getWindow().getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        myDeleteDialog.getWindow().setAttributes(attributes);

        TextView tvDialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        // Both buttons go to onClickCallback, where their ids choose between cancel and delete.
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Used by the delete dialog's confirm button: deletes the selected file in the background. The
     * toast and the reload run whatever the delete returned.
     */
    private void deleteVideo() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(FileUtils.delete(draftsAdapter.getItem(selPosition).path));
            }

            @Override
            public void accept(Boolean aBoolean) {
                myDeleteDialog.dismiss();
                ToastUtils.showShort(R.string.delete_suc);
                getWorksData();
            }
        });
    }

    /**
     * Used from the more dialog. That dialog closes first, a progress dialog appears, and the
     * delete starts after a 1000 ms delay.
     */
    private void deleteVideoFromMore() {
        myMoreDialog.dismiss();
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        emitter.onNext(FileUtils.delete(draftsAdapter.getItem(selPosition).path));
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.delete_suc);
                        getWorksData();
                    }
                });
            }
        }, 1000);
    }

    /**
     * Reads every file in path, builds one DraftBean per file, and then shows either the list or
     * the empty-state image.
     */
    private void getWorksData() {
        listShow.clear();
        List<File> fileList = FileUtils.listFilesInDir(path);
        if (fileList.size() > 0) {
            for (File file : fileList) {
                // Each bean holds the path, the name, the last-modified time as yyyy-MM-dd
                // HH:mm:ss, the duration formatted with the pattern_ms string, the size, and false
                // as its last flag.
                listShow.add(new DraftBean(file.getPath(), file.getName(), TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()), "yyyy-MM-dd HH:mm:ss"), TimeUtils.millis2String(MediaUtil.getDuration(file.getPath()), getString(R.string.pattern_ms)), FileUtils.getSize(file.getPath()), false));
            }
        }
        if (listShow != null && listShow.size() > 0) {
            draftsAdapter.setList(listShow);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.ivNoData.setVisibility(View.GONE);
            // The title shows the count followed by a closing bracket, e.g. three files give "3)".
            mDataBinding.tvTitle.setText("" + listShow.size() + ")");
        } else {
            // When the folder has no files the adapter is not given the empty list; the recycler
            // view is hidden and the empty image is shown instead.
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            mDataBinding.tvTitle.setText("");
        }
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);

        // Anchored to the bottom and 90% wide (1080 px gives 972 px); with bottom gravity, y = 60
        // lifts the dialog 60 px off the bottom edge.
        myMoreDialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = myMoreDialog.getWindow().getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        attributes.y = 60;
        myMoreDialog.getWindow().setAttributes(attributes);

        TextView tvDialogMoreUpdate = inflate.findViewById(R.id.tvDialogMoreUpdate);
        // The labels are set here so the dialog_more layout reads as rename works and copy works.
        tvDialogMoreUpdate.setText(R.string.update_works_name);
        TextView tvDialogMoreCopy = inflate.findViewById(R.id.tvDialogMoreCopy);
        tvDialogMoreCopy.setText(R.string.copy_works);
        TextView tvDialogMoreCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        TextView tvDialogMoreDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        tvDialogMoreUpdate.setOnClickListener(this);
        tvDialogMoreCopy.setOnClickListener(this);
        tvDialogMoreCancel.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);
    }

    private void renameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(inflate);
        myReNameDialog.setCancelable(true);

        myReNameDialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = myReNameDialog.getWindow().getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        myReNameDialog.getWindow().setAttributes(attributes);

        // Kept as a field so the rename branch can prefill it and later read the new name from it.
        dialogRename = inflate.findViewById(R.id.etDialogRename);
        TextView tvDialogRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameRight = inflate.findViewById(R.id.tvDialogRenameRight);
        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameRight.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_my_works;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        draftsAdapter = new DraftsAdapter();
        mDataBinding.rvList.setAdapter(draftsAdapter);
        // Taps on these three child views reach this activity through the child click listener set
        // below.
        draftsAdapter.addChildClickViewIds(R.id.llDraftsItemPlay, R.id.ivDraftsItemDelete, R.id.ivDraftsItemMore);
        draftsAdapter.setOnItemClickListener(this);
        draftsAdapter.setOnItemChildClickListener(this);

        // The dialogs are created once here; later clicks only show and dismiss them.
        deleteDialog();
        moreDialog();
        renameDialog();
    }

    @Override
    public void initData() {
        // A missing folder is treated like an empty one, so listFilesInDir is only called when the
        // folder exists.
        if (FileUtils.isFileExists(path)) {
            getWorksData();
        } else {
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            mDataBinding.tvTitle.setText("");
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDialogDeleteCancel: //取消删除
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight: //删除
                deleteVideo();
                break;
            case R.id.tvDialogMoreUpdate: //重命名
                myMoreDialog.dismiss();
                // The prefill strips only the last extension, e.g. "trip.2.mp4" gives "trip.2";
                // the name is expected to contain a dot.
                int dotIndex = draftsAdapter.getItem(selPosition).name.lastIndexOf(".");
                dialogRename.setText(draftsAdapter.getItem(selPosition).name.substring(0, dotIndex));
                myReNameDialog.show();
                break;
            case R.id.tvDialogMoreCopy: //复制
                copyVideo();
                break;
            case R.id.tvDialogMoreCancel: //取消
                myMoreDialog.dismiss();
                break;
            case R.id.tvDialogMoreDelete: //删除
                deleteVideoFromMore();
                break;
            case R.id.tvDialogRenameCancel: //取消重命名
                myReNameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight: //重命名
                String renameNew = dialogRename.getText().toString();
                // Blank input keeps the rename dialog open and shows a prompt.
                if (TextUtils.isEmpty(renameNew)) {
                    ToastUtils.showShort(R.string.please_input_new_name);
                    return;
                }
                //源路径
                String videoPathOld = draftsAdapter.getItem(selPosition).path;
                //新文件名
                String videoPathNew = renameNew + getString(R.string.unit_mp4);
                // rename takes the old full path and a bare file name, so the file stays in the
                // same folder. When it fails, nothing in the list changes.
                if (!FileUtils.rename(videoPathOld, videoPathNew)) {
                    ToastUtils.showShort(R.string.rename_def);
                    return;
                }
                //改属性值
                draftsAdapter.getData().get(selPosition).name = renameNew + getString(R.string.unit_mp4);
                // The bean in memory is patched with the new name and path instead of reloading
                // from disk, and only that row is redrawn.
                draftsAdapter.getData().get(selPosition).path = path + "/" + renameNew + getString(R.string.unit_mp4);
                draftsAdapter.notifyItemChanged(selPosition);
                myReNameDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
        // The index is stored before branching so the dialogs opened below act on this row.
        selPosition = position;
        Intent intent = null;
        switch (view.getId()) {
            case R.id.llDraftsItemPlay: //播放
                // PlayActivity receives the file's path and name as extras.
                intent = new Intent(this, PlayActivity.class);
                intent.putExtra("videoPath", draftsAdapter.getItem(position).path);
                intent.putExtra("videoName", draftsAdapter.getItem(position).name);
                startActivity(intent);
                break;
            case R.id.ivDraftsItemDelete: //删除
                myDeleteDialog.show();
                break;
            case R.id.ivDraftsItemMore: //更多
                myMoreDialog.show();
                break;
        }
    }

}
