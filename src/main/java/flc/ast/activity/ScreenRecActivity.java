/*
 * Screen for recording the screen and managing the finished recordings kept in the MyScreen
 * folder. The record button starts or stops ScreenRecordService through ScreenShotEntry. The state
 * listener on the shared ScreenRecorder shows the elapsed time while recording and, once recording
 * ends, copies the output into MyScreen and reloads the three-column grid. A settings dialog saves
 * orientation and three seek bar positions in SPUtil and pushes them into SettingManager. The grid
 * has a manage mode for deleting or saving several videos at once, and a per-item more dialog for
 * edit, save-to-album, rename and delete. Every dialog is built once in initView, and
 * initScreenData and the click handlers read the views those builders store.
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
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.screenshot.RecordState;
import com.valtaza.screenshot.ResolutionMode;
import com.valtaza.screenshot.ScreenRecordAction;
import com.valtaza.screenshot.ScreenRecordService;
import com.valtaza.screenshot.ScreenRecorder;
import com.valtaza.screenshot.ScreenShotEntry;
import com.valtaza.screenshot.SettingManager;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeDraftsAdapter;
import flc.ast.bean.DraftBean;
import flc.ast.databinding.ActivityScreenRecBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.container.StkLinearLayout;

public class ScreenRecActivity extends BaseAc<ActivityScreenRecBinding> {
    /**
     * Folder that getScreenRecord lists and that rename uses to rebuild an item's path; addRecord
     * passes the same "/MyScreen" segment to FileUtil.generateFilePath.
     */
    private String path = PathUtils.getFilesPathExternalFirst() + "/MyScreen";
    /**
     * Passed to SettingManager.setIsLandscape and saved under "ScreenScale"; true matches the ori1
     * icon being highlighted.
     */
    private boolean isOri = false;
    /**
     * Shared recorder singleton; this screen reads its state, recording duration and outputPath,
     * and adds and removes mStateListener on it.
     */
    private ScreenRecorder mScreenRecorder;
    /**
     * Rebuilt from the folder on every getScreenRecord call and handed to the adapter;
     * updateAllSel compares its size with the selection to decide whether everything is selected.
     */
    private List<DraftBean> listScreen = new ArrayList<>();
    private HomeDraftsAdapter screenAdapter;
    private Dialog mySettingDialog;
    private ImageView dialogOri1, dialogOri2;
    private SeekBar dialogSbFbl, dialogSbZl, dialogSbMl;
    private TextView dialogFbl;
    /**
     * When true, tapping an item toggles its selection instead of opening the more dialog or the
     * player.
     */
    private boolean isManage = false;
    /**
     * Drives the select-all button: selOrNoSel clears everything when it is true and selects
     * everything when it is false.
     */
    private boolean isAll = false;
    /**
     * Paths of the selected items, used by the multi-delete and multi-save actions; rebuilt by
     * updateAllSel and selOrNoSel and emptied by cancelManage.
     */
    private List<String> listSel = new ArrayList<>();
    private Dialog myMoreDialog, myReNameDialog, myDeleteDialog, myLoadDialog;
    /**
     * Set together with videoName when an item's more button is tapped; the more, rename and
     * delete dialogs all act on this path.
     */
    private String videoPath;
    private String videoName;
    private TextView dialogLoadNum;
    private SeekBar dialogLoad;
    private EditText dialogRename;
    /**
     * Position of the last tapped item; a successful rename updates the adapter entry at this
     * index in place.
     */
    private int selPosition = 0;

    /**
     * Created in the instance initializer, so it is bound to the looper of the thread that
     * constructs the activity and runs the timer on that thread.
     */
    private Handler mHandler;
    private Runnable mTaskUpdateTime;
    private ScreenRecorder.StateListener mStateListener;

    {
        mScreenRecorder = ScreenRecorder.getInstance();
        mHandler = new Handler();
        // Shows the recording duration as mm:ss, then reposts itself every 500 ms, so the label
        // refreshes about twice a second until removeCallbacks stops it.
        mTaskUpdateTime = new Runnable() {
            @Override
            public void run() {
                mDataBinding.tvScreenRecState.setText(TimeUtil.getMmss(mScreenRecorder.getRecordDuration()));
                mHandler.postDelayed(this, 500);
            }
        };
        // RECORDING hides the settings entry and starts the timer, PAUSE only stops the timer so
        // the last time stays shown, and every other state restores the idle UI and imports the
        // finished file.
        mStateListener = new ScreenRecorder.StateListener() {
            @Override
            public void onStateChanged(RecordState state) {
                if (state == RecordState.RECORDING) {
                    mDataBinding.llScreenRecSetting.setVisibility(View.INVISIBLE);
                    mHandler.post(mTaskUpdateTime);
                } else if (state == RecordState.PAUSE) {
                    mHandler.removeCallbacks(mTaskUpdateTime);
                } else {
                    mDataBinding.llScreenRecSetting.setVisibility(View.VISIBLE);
                    mDataBinding.tvScreenRecState.setText(R.string.start_screen);
                    mHandler.removeCallbacks(mTaskUpdateTime);
                    // An empty output path means there is no file to import, so the list is left
                    // as it is.
                    String recRet = mScreenRecorder.outputPath;
                    if (TextUtils.isEmpty(recRet)) {
                        return;
                    }
                    //结束录屏
                    addRecord(recRet);
                }
            }
        };
    }

    /**
     * Shows a saving dialog, waits 1000 ms, then copies the recording to a newly generated .mp4
     * path in the background. The list reloads and the dialog closes whether or not the copy
     * worked; only a failed copy shows the save_def toast.
     */
    private void addRecord(String filePath) {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                        String copyPath = FileUtil.generateFilePath("/MyScreen", getString(R.string.unit_mp4));
                        // FileUtils.copy returns false on failure, and that value becomes aBoolean
                        // in accept.
                        emitter.onNext(FileUtils.copy(filePath, copyPath));
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        getScreenRecord();
                        dismissDialog();
                        if (!aBoolean) {
                            ToastUtils.showShort(R.string.save_def);
                        }
                    }
                });
            }
        }, 1000);
    }

    /**
     * Leaves manage mode. It restores the manage icon, hides the manage and bottom bars, resets
     * the select-all label and clears every item's flag, so selection starts empty the next time
     * manage mode opens.
     */
    private void cancelManage() {
        listSel.clear();
        mDataBinding.ivScreenRecManage.setVisibility(View.VISIBLE);
        mDataBinding.llScreenRecManage.setVisibility(View.GONE);
        mDataBinding.llScreenRecBottom.setVisibility(View.GONE);
        isManage = false;
        screenAdapter.showSelectMode = false;
        mDataBinding.tvScreenRecAllSel.setText(R.string.all_sel);
        for (DraftBean data : screenAdapter.getValidData()) {
            data.isSelect = false;
        }
        screenAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the centered confirm dialog once; both buttons route to onClickCallback, where
     * confirm always calls deleteVideo for the item held in videoPath.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(view);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 80% of the screen, for example 1080 px wide gives (int)(864.0) = 864 px.
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);
        TextView dialogDeleteCancel = view.findViewById(R.id.tvDialogDeleteCancel);
        TextView dialogDeleteRight = view.findViewById(R.id.tvDialogDeleteRight);
        dialogDeleteCancel.setOnClickListener(this);
        dialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Deletes every selected file in the background with no confirmation step; with nothing
     * selected it only shows a toast.
     */
    private void deleteMoreVideo() {
        if (listSel.size() == 0) {
            ToastUtils.showShort(R.string.please_sel_video);
            return;
        }
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                // Results of the individual deletes are not checked, and true is always emitted
                // afterwards.
                for (String p : listSel) {
                    FileUtils.delete(p);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                // Reloading from disk drops the deleted entries, and cancelManage then leaves
                // manage mode with an empty selection.
                getScreenRecord();
                myDeleteDialog.dismiss();
                ToastUtils.showShort(R.string.delete_suc);
                cancelManage();
            }
        });
    }

    /**
     * Deletes the single file held in videoPath in the background, then reloads the list and
     * closes the confirm dialog.
     */
    private void deleteVideo() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                emitter.onNext(FileUtils.delete(videoPath));
            }

            @Override
            public void accept(Boolean aBoolean) {
                getScreenRecord();
                myDeleteDialog.dismiss();
                ToastUtils.showShort(R.string.delete_suc);
            }
        });
    }

    /**
     * Rebuilds the list from the files in the folder. Each DraftBean gets the path, name,
     * last-modified time as yyyy-MM-dd HH:mm:ss, media duration formatted with the pattern_ms
     * resource, size, and an unselected flag.
     */
    private void getScreenRecord() {
        //获取本地草稿数据
        listScreen.clear();
        List<File> files = FileUtils.listFilesInDir(path);
        if (files.size() > 0) {
            for (File file : files) {
                DraftBean draftBean = new DraftBean(file.getPath(),
                        file.getName(),
                        TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()), "yyyy-MM-dd HH:mm:ss"),
                        TimeUtils.millis2String(MediaUtil.getDuration(file.getPath()), getString(R.string.pattern_ms)),
                        FileUtils.getSize(file.getPath()),
                        false);
                listScreen.add(draftBean);
            }
        }
        if (listScreen != null && listScreen.size() > 0) {
            // Reverses the directory listing order before handing the list to the adapter; with no
            // files, the grid is hidden and the empty view is shown.
            Collections.reverse(listScreen);
            screenAdapter.setList(listScreen);
            mDataBinding.rvScreenRecList.setVisibility(View.VISIBLE);
            mDataBinding.llScreenRecNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvScreenRecList.setVisibility(View.GONE);
            mDataBinding.llScreenRecNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a timed progress dialog: 0% at once, 30% at 200 ms, 60% at 600 ms and 100% at 1000 ms.
     * At 100% it opens VideoEditActivity with the path under the "videoPath" extra and closes the
     * dialog.
     */
    private void gotoEdit(final String videoPath) {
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
                intent.putExtra("videoPath", videoPath);
                startActivity(intent);
                myLoadDialog.dismiss();
            }
        }, 1000);
    }

    /**
     * Opens ScreenPreviewActivity for the tapped video, passing its path under the same
     * "videoPath" extra key that the editor uses.
     */
    private void gotoPlayVideo(String videoPath) {
        Intent intent = new Intent(mContext, ScreenPreviewActivity.class);
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
    }

    /**
     * Restores the saved settings into the dialog views, so settingDialog must have run first.
     * Orientation is pushed to SettingManager directly. The seek bars reach SettingManager only
     * through their listeners, which SeekBar calls when setProgress changes the bar's current
     * position.
     */
    private void initScreenData() {
        isOri = SPUtil.getBoolean(mContext, "ScreenScale", false);
        if (isOri) {
            dialogOri1.setImageResource(R.drawable.iv_screen_ori1_on);
            dialogOri2.setImageResource(R.drawable.iv_screen_ori2_off);
        } else {
            dialogOri1.setImageResource(R.drawable.iv_screen_ori1_off);
            dialogOri2.setImageResource(R.drawable.iv_screen_ori2_on);
        }
        SettingManager.setIsLandscape(isOri);

        // Defaults when nothing is saved are 1, 2 and 2. For example, a saved ScreenFbl of 2 sets
        // the bar to 2 and both labels to fbl_1080, while a value outside 0 to 2 leaves the labels
        // unchanged.
        int numF = SPUtil.getInt(mContext, "ScreenFbl", 1);
        dialogSbFbl.setProgress(numF);
        int numZ = SPUtil.getInt(mContext, "ScreenZl", 2);
        dialogSbZl.setProgress(numZ);
        int numM = SPUtil.getInt(mContext, "ScreenMl", 2);
        dialogSbMl.setProgress(numM);
        if (numF == 0) {
            dialogFbl.setText(R.string.fbl_480);
            mDataBinding.tvScreenRecFbl.setText(R.string.fbl_480);
        } else if (numF == 1) {
            dialogFbl.setText(R.string.fbl_720);
            mDataBinding.tvScreenRecFbl.setText(R.string.fbl_720);
        } else if (numF == 2) {
            dialogFbl.setText(R.string.fbl_1080);
            mDataBinding.tvScreenRecFbl.setText(R.string.fbl_1080);
        }
    }

    /**
     * Recomputes the selection from the item flags after a single toggle. With 3 of 3 items
     * selected, isAll becomes true and the button reads all_no_sel; with 2 of 3 it reads all_sel.
     */
    private void updateAllSel() {
        listSel.clear();
        for (DraftBean data : screenAdapter.getValidData()) {
            if (data.isSelect) listSel.add(data.path);
        }
        if (listSel.size() == listScreen.size()) {
            isAll = true;
            mDataBinding.tvScreenRecAllSel.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvScreenRecAllSel.setText(R.string.all_sel);
        }
    }

    /**
     * Builds the progress dialog used by gotoEdit and keeps its percentage label and bar in fields
     * so they can be reset on each use.
     */
    private void loadDialog() {
        myLoadDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_load, null);
        myLoadDialog.setContentView(view);
        myLoadDialog.setCancelable(true);
        Window window = myLoadDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);

        dialogLoadNum = view.findViewById(R.id.tvDialogLoadNum);
        dialogLoad = view.findViewById(R.id.sbDialogLoad);
    }

    /**
     * Builds the per-item action sheet, pinned to the bottom at full screen width; its four icons
     * are handled in onClickCallback against videoPath and videoName.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_more2, null);
        myMoreDialog.setContentView(view);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);
        ImageView ivImport = view.findViewById(R.id.ivDialogMore2Import);
        ImageView ivSave = view.findViewById(R.id.ivDialogMore2Save);
        ImageView ivRename = view.findViewById(R.id.ivDialogMore2Rename);
        ImageView ivDelete = view.findViewById(R.id.ivDialogMore2Delete);
        ivImport.setOnClickListener(this);
        ivSave.setOnClickListener(this);
        ivRename.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    /**
     * Builds the rename dialog; onClickCallback prefills dialogRename with the name minus its
     * extension before showing it.
     */
    private void renameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(view);
        myReNameDialog.setCancelable(true);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);
        dialogRename = view.findViewById(R.id.etDialogRename);
        TextView dialogRenameCancel = view.findViewById(R.id.tvDialogRenameCancel);
        TextView dialogRenameRight = view.findViewById(R.id.tvDialogRenameRight);
        dialogRenameCancel.setOnClickListener(this);
        dialogRenameRight.setOnClickListener(this);
    }

    /**
     * With at least one item selected, shows a saving dialog and, after 1000 ms, copies each
     * selected private file to public storage in the background. Manage mode and the selection
     * stay as they are afterwards.
     */
    private void saveMoreToAlbum() {
        if (listSel.size() == 0) {
            ToastUtils.showShort(R.string.please_sel_video);
            return;
        } else {
            showDialog(getString(R.string.save_video_ing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RxUtil.create(new RxUtil.Callback<Boolean>() {
                        @Override
                        public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                            // Each copy's result is not checked, and true is always emitted, so
                            // the success toast always follows.
                            for (String p : listSel) {
                                FileP2pUtil.copyPrivateVideoToPublic(mContext, p);
                            }
                            emitter.onNext(true);
                        }

                        @Override
                        public void accept(Boolean aBoolean) {
                            dismissDialog();
                            ToastUtils.showShort(R.string.save_suc);
                        }
                    });
                }
            }, 1000);
        }
    }

    /**
     * Same flow as saveMoreToAlbum but for the single item held in videoPath, started from the
     * more dialog.
     */
    private void saveToAlbum() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                        //拷贝至公有目录
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Toggles between all and none. It starts from an empty listSel and refills it only in the
     * select-all branch, so listSel always matches the flags afterwards.
     */
    private void selOrNoSel() {
        listSel.clear();
        if (isAll) {
            isAll = false;
            mDataBinding.tvScreenRecAllSel.setText(R.string.all_sel);
            for (DraftBean data : screenAdapter.getValidData()) {
                data.isSelect = false;
            }
        } else {
            isAll = true;
            mDataBinding.tvScreenRecAllSel.setText(R.string.all_no_sel);
            for (DraftBean data : screenAdapter.getValidData()) {
                data.isSelect = true;
                listSel.add(data.path);
            }
        }
        screenAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the settings dialog, pinned to the top at full width. Tapping its root layout
     * llDialogScreenSet dismisses it, and each seek bar listener applies its value at once and
     * saves the position.
     */
    private void settingDialog() {
        mySettingDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_screen_setting, null);
        mySettingDialog.setContentView(view);
        mySettingDialog.setCancelable(true);
        Window window = mySettingDialog.getWindow();
        window.setGravity(Gravity.TOP);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);
        dialogOri1 = view.findViewById(R.id.ivDialogScreenSetOri1);
        dialogOri2 = view.findViewById(R.id.ivDialogScreenSetOri2);
        StkLinearLayout dialogAll = view.findViewById(R.id.llDialogScreenSet);
        dialogFbl = view.findViewById(R.id.tvDialogScreenSetFbl);
        dialogOri1.setOnClickListener(this);
        dialogOri2.setOnClickListener(this);
        dialogAll.setOnClickListener(this);
        dialogSbFbl = view.findViewById(R.id.sbDialogScreenSetFbl);
        dialogSbZl = view.findViewById(R.id.sbDialogScreenSetZl);
        dialogSbMl = view.findViewById(R.id.sbDialogScreenSetMl);
        // dialogSbFbl maps positions 0, 1 and 2 to 480p, 720p and 1080p and updates both labels.
        // The raw position is saved even when it matches none of these.
        dialogSbFbl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0) {
                    SettingManager.setResolutionMode(ResolutionMode.RES_480P);
                    dialogFbl.setText(R.string.fbl_480);
                    mDataBinding.tvScreenRecFbl.setText(R.string.fbl_480);
                } else if (progress == 1) {
                    SettingManager.setResolutionMode(ResolutionMode.RES_720P);
                    dialogFbl.setText(R.string.fbl_720);
                    mDataBinding.tvScreenRecFbl.setText(R.string.fbl_720);
                } else if (progress == 2) {
                    SettingManager.setResolutionMode(ResolutionMode.RES_1080P);
                    dialogFbl.setText(R.string.fbl_1080);
                    mDataBinding.tvScreenRecFbl.setText(R.string.fbl_1080);
                }
                SPUtil.putInt(mContext, "ScreenFbl", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // dialogSbZl maps positions 0 to 4 to 24, 25, 30, 50 and 60 frames per second; the default
        // position 2 gives 30.
        dialogSbZl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0) {
                    SettingManager.setFrameRate(24);
                } else if (progress == 1) {
                    SettingManager.setFrameRate(25);
                } else if (progress == 2) {
                    SettingManager.setFrameRate(30);
                } else if (progress == 3) {
                    SettingManager.setFrameRate(50);
                } else if (progress == 4) {
                    SettingManager.setFrameRate(60);
                }
                SPUtil.putInt(mContext, "ScreenZl", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // dialogSbMl maps positions to bitrates in multiples of 1024 * 1024 = 1,048,576. For
        // example, position 2 gives 4,194,304 and position 4 gives 12,582,912.
        dialogSbMl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0) {
                    SettingManager.setBitrate(1024 * 1024);
                } else if (progress == 1) {
                    SettingManager.setBitrate(1024 * 1024 * 2);
                } else if (progress == 2) {
                    SettingManager.setBitrate(1024 * 1024 * 4);
                } else if (progress == 3) {
                    SettingManager.setBitrate(1024 * 1024 * 8);
                } else if (progress == 4) {
                    SettingManager.setBitrate(1024 * 1024 * 12);
                }
                SPUtil.putInt(mContext, "ScreenMl", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Enters manage mode only when there is at least one recording; the adapter's showSelectMode
     * flag lets items show their selection state.
     */
    private void startManage() {
        if (listScreen.size() == 0) return;
        mDataBinding.ivScreenRecManage.setVisibility(View.GONE);
        mDataBinding.llScreenRecManage.setVisibility(View.VISIBLE);
        mDataBinding.llScreenRecBottom.setVisibility(View.VISIBLE);
        isManage = true;
        screenAdapter.showSelectMode = true;
        screenAdapter.notifyDataSetChanged();
    }

    /**
     * FastClickUtil drops rapid repeat taps. From IDLE it starts a new recording; from any other
     * state, including PAUSE, it sends STOP_REC to the service.
     */
    private void startScreenPlay() {
        if (FastClickUtil.isFastClick()) return;
        if (mScreenRecorder.state == RecordState.IDLE) {
            ScreenShotEntry.screenRecStartRecord(ScreenRecordService.class);
        } else {
            ScreenShotEntry.screenRecExcCmd(ScreenRecordService.class, ScreenRecordAction.STOP_REC);
        }
    }

    /**
     * The listener is registered first. When the activity opens during an active recording, no
     * RECORDING event arrives, so the settings entry is hidden and the timer is started here.
     */
    @Override
    public void initData() {
        mScreenRecorder.addStateListener(mStateListener);
        if (mScreenRecorder.state == RecordState.RECORDING) { //已经是录制状态
            mDataBinding.llScreenRecSetting.setVisibility(View.INVISIBLE);
            mHandler.post(mTaskUpdateTime);
        }
        initScreenData();
        getScreenRecord();
    }

    @Override
    public void initView() {
        ScreenShotEntry.sNotifyEnterActivityClass = ScreenRecActivity.class;
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivScreenRecBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.llScreenRecSetting.setOnClickListener(this);
        mDataBinding.ivScreenRecStart.setOnClickListener(this);
        mDataBinding.ivScreenRecManage.setOnClickListener(this);
        mDataBinding.tvScreenRecAllSel.setOnClickListener(this);
        mDataBinding.tvScreenRecComplete.setOnClickListener(this);
        mDataBinding.ivScreenRecSave.setOnClickListener(this);
        mDataBinding.ivScreenRecDelete.setOnClickListener(this);

        // Three-column grid. The play area and the more button are registered as child click
        // targets so taps on them report those view ids.
        mDataBinding.rvScreenRecList.setLayoutManager(new GridLayoutManager(mContext, 3));
        screenAdapter = new HomeDraftsAdapter();
        mDataBinding.rvScreenRecList.setAdapter(screenAdapter);
        screenAdapter.addChildClickViewIds(R.id.llHomeDraftsItemPlay, R.id.ivHomeDraftsItemMore);
        screenAdapter.setOnItemClickListener(this);
        screenAdapter.setOnItemChildClickListener(this);

        // Every dialog is created once here and then reused with show and dismiss; later handlers
        // depend on the views these builders store in fields.
        settingDialog();
        moreDialog();
        renameDialog();
        deleteDialog();
        loadDialog();
    }

    /**
     * Single click dispatcher for the activity's own views and for every dialog button wired with
     * setOnClickListener(this).
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogMore2Delete:
                myMoreDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.ivDialogMore2Import:
                myMoreDialog.dismiss();
                gotoEdit(videoPath);
                break;
            case R.id.ivDialogMore2Rename:
                myMoreDialog.dismiss();
                // Strips the extension for editing, for example "clip.mp4" becomes "clip"; the
                // extension is added back on confirm.
                int dotIndex = videoName.lastIndexOf(".");
                dialogRename.setText(videoName.substring(0, dotIndex));
                myReNameDialog.show();
                break;
            case R.id.ivDialogMore2Save:
                myMoreDialog.dismiss();
                saveToAlbum();
                break;
            case R.id.ivDialogScreenSetOri1:
                isOri = true;
                dialogOri1.setImageResource(R.drawable.iv_screen_ori1_on);
                dialogOri2.setImageResource(R.drawable.iv_screen_ori2_off);
                SPUtil.putBoolean(mContext, "ScreenScale", isOri);
                SettingManager.setIsLandscape(isOri);
                break;
            case R.id.ivDialogScreenSetOri2:
                isOri = false;
                dialogOri1.setImageResource(R.drawable.iv_screen_ori1_off);
                dialogOri2.setImageResource(R.drawable.iv_screen_ori2_on);
                SPUtil.putBoolean(mContext, "ScreenScale", isOri);
                SettingManager.setIsLandscape(isOri);
                break;
            case R.id.ivScreenRecDelete:
                deleteMoreVideo();
                break;
            case R.id.ivScreenRecManage:
                startManage();
                break;
            case R.id.ivScreenRecSave:
                saveMoreToAlbum();
                break;
            case R.id.ivScreenRecStart:
                startScreenPlay();
                break;
            case R.id.llDialogScreenSet:
                mySettingDialog.dismiss();
                break;
            case R.id.llScreenRecSetting:
                initScreenData();
                mySettingDialog.show();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                deleteVideo();
                break;
            case R.id.tvDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            // Rejects an empty name. Otherwise it renames the file to name plus unit_mp4 and
            // patches the adapter item's name and path in place, without reloading the folder.
            case R.id.tvDialogRenameRight:
                String name = dialogRename.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_new_name);
                    return;
                }
                if (!FileUtils.rename(videoPath, name + getString(R.string.unit_mp4))) {
                    ToastUtils.showShort(R.string.rename_def);
                    return;
                }
                screenAdapter.getData().get(selPosition).name = name + getString(R.string.unit_mp4);
                // The new path is rebuilt from the folder field, so this entry stays correct only
                // while videoPath lies directly inside path.
                screenAdapter.getData().get(selPosition).path = path + "/" + name + getString(R.string.unit_mp4);
                screenAdapter.notifyItemChanged(selPosition);
                myReNameDialog.dismiss();
                break;
            case R.id.tvScreenRecAllSel:
                selOrNoSel();
                break;
            case R.id.tvScreenRecComplete:
                cancelManage();
                break;
        }
    }

    /**
     * The screenRec work folder is cleared only when the recorder is idle, so an unfinished
     * recording keeps its files. Removing the listener and the timer stops callbacks from reaching
     * this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mScreenRecorder.state == RecordState.IDLE) {
            FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/work/screenRec");
        }
        mScreenRecorder.removeStateListener(mStateListener);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * In manage mode any tap toggles the item, refreshes the grid and recomputes the selection.
     * Otherwise the clicked view id picks the more dialog or the player, and other ids do nothing.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selPosition = position;
        if (isManage) {
            screenAdapter.getItem(position).isSelect = !screenAdapter.getItem(position).isSelect;
            screenAdapter.notifyDataSetChanged();
            updateAllSel();
        } else {
            switch (view.getId()) {
                case R.id.ivHomeDraftsItemMore:
                    videoName = screenAdapter.getItem(position).name;
                    videoPath = screenAdapter.getItem(position).path;
                    myMoreDialog.show();
                    break;
                case R.id.llHomeDraftsItemPlay:
                    gotoPlayVideo(screenAdapter.getItem(position).path);
                    break;
            }
        }
    }

    /**
     * Returns the layout resource that BaseAc inflates for this activity.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_screen_rec;
    }
}
