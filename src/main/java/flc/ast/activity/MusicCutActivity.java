/*
 * Lists the audio files in the MyMusic folder under the app's external-first files path, plays one
 * of them at a time, and lets the user rename or delete files or open one for cutting. Each
 * onResume rescans the folder through getMusicData, which rebuilds listShow and hands it to the
 * adapter. Playback state is split between mPlayer, isOpenMusic, playSecond and oldPlaySecond and
 * the adapter's isPlay, isPause, playProgress and playFinished fields, and a Runnable reposted on
 * mHandler moves the shown progress forward. Edit mode switches the rows to selection, keeps the
 * chosen paths in listDel, and after the delete dialog is confirmed it removes those files in the
 * background and rescans.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MusicAdapter;
import flc.ast.bean.MusicBean;
import flc.ast.databinding.ActivityMusicCutBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class MusicCutActivity extends BaseAc<ActivityMusicCutBinding> {

    /**
     * Folder that getMusicData scans; whether it exists and holds files decides whether the list
     * or the import prompt is shown.
     */
    private String path = PathUtils.getFilesPathExternalFirst() + "/MyMusic";
    private MusicAdapter musicAdapter;
    private Dialog myReNameDialog;
    private EditText dialogRename;

    private Dialog myDeleteDialog;

    /**
     * Files found by the last scan, in reversed listing order. Its size decides whether Edit
     * responds and whether every row counts as selected.
     */
    private List<MusicBean> listShow = new ArrayList<>();

    private MediaPlayer mPlayer;
    /**
     * True only from a successful play() until closeMusic; seekTo and onStop check it before they
     * touch mPlayer.
     */
    private boolean isOpenMusic = false;

    /**
     * Holds the shown position in milliseconds and grows by 1000 on each tick. oldPlaySecond keeps
     * the position from the last pause or seek so that a resume carries on from there.
     */
    private int playSecond = 0;
    private int oldPlaySecond = 0;

    /**
     * Path of the row whose rename dialog is open; the dialog's confirm button renames this file.
     */
    private String musicPath = "";

    private boolean isEdit = false;
    private boolean isAll = false;
    /**
     * Paths of the selected rows. Select-all and addDeleteList rebuild it from scratch, and
     * deleteMusic deletes every entry.
     */
    private List<String> listDel = new ArrayList<>();

    /**
     * Created with the activity on the main thread, so each tick runs on the UI thread, where the
     * adapter can be notified.
     */
    private Handler mHandler = new Handler();

    // Advances the shown play position once a second until the adapter reports the track finished
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // For example, three ticks after a start from 0 give playSecond 3000, which the
            // adapter reads as playProgress.
            playSecond += 1000;
            musicAdapter.playProgress = playSecond;
            // The runnable reposts itself before it checks for the end. When playFinished is set,
            // stopTime removes that pending post, which ends the loop, and the position is reset
            // to 0.
            mHandler.postDelayed(this, 1000L);
            if (musicAdapter.playFinished) {
                stopTime();
                playSecond = 0;
                oldPlaySecond = playSecond;
                musicAdapter.playProgress = playSecond;
            }
            musicAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_music_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivMusicCutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The activity handles these clicks itself; they reach onClickCallback, which switches on
        // the view id.
        mDataBinding.tvMusicCutEdit.setOnClickListener(this);
        mDataBinding.llMusicCutImport.setOnClickListener(this);
        mDataBinding.ivMusicCutImport.setOnClickListener(this);
        mDataBinding.tvMusicCutCancel.setOnClickListener(this);
        mDataBinding.llMusicCutAllSel.setOnClickListener(this);
        mDataBinding.tvMusicCutDelete.setOnClickListener(this);

        mDataBinding.rvMusicCutList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.rvMusicCutList.setAdapter(musicAdapter);
        // onItemClickCallback switches on these child ids to choose between play or stop, pause or
        // resume, cut and rename.
        musicAdapter.addChildClickViewIds(R.id.llMusicItemTop, R.id.ivMusicItemPlay, R.id.ivMusicItemCut,
                R.id.ivMusicItemRename);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.setOnItemChildClickListener(this);

        // Both dialogs are built once here and reused; their buttons also report to
        // onClickCallback.
        renameDialog();
        deleteDialog();
    }

    /**
     * Builds a centered rename dialog at 80% of the screen width, for example 864 px on a screen
     * 1080 px wide. dialogRename is kept so that the rename row can prefill it and the confirm
     * button can read it.
     */
    private void renameDialog() {
        myReNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewRename = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myReNameDialog.setContentView(viewRename);
        myReNameDialog.setCancelable(true);
        Window window = myReNameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(lp);
        dialogRename = viewRename.findViewById(R.id.etDialogRename);
        TextView tvDialogRenameCancel = viewRename.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameRight = viewRename.findViewById(R.id.tvDialogRenameRight);
        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameRight.setOnClickListener(this);
    }

    /**
     * Builds the centered delete confirmation dialog with the same 80% width; its confirm button
     * deletes the paths in listDel.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewDelete = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(viewDelete);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(lp);
        TextView tvDialogDeleteCancel = viewDelete.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = viewDelete.findViewById(R.id.tvDialogDeleteRight);
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rescans every time the screen comes back, so changes made on screens opened from here
        // show up on return.
        if (FileUtils.isFileExists(path)) {
            getMusicData();
        } else {
            // With no folder, the import prompt replaces the list and the Edit label is greyed
            // out.
            mDataBinding.rvMusicCutList.setVisibility(View.GONE);
            mDataBinding.llMusicCutImport.setVisibility(View.VISIBLE);
            mDataBinding.ivMusicCutImport.setVisibility(View.GONE);
            mDataBinding.tvMusicCutEdit.setTextColor(Color.parseColor("#A2A2A4"));
        }
    }

    /**
     * Clears listShow and refills it with one MusicBean per file: path, name, duration, size and
     * last-modified time formatted as yyyy-MM-dd HH:mm:ss, with all three flags false. Callers
     * reach it only after the folder has been seen to exist.
     */
    private void getMusicData() {
        listShow.clear();
        List<File> listMusic = FileUtils.listFilesInDir(path);
        if (listMusic.size() > 0) {
            for (File file : listMusic) {
                listShow.add(new MusicBean(file.getPath(), file.getName(),
                        MediaUtil.getDuration(file.getPath()), FileUtils.getSize(file.getPath()),
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                                .format(
                                        new Date(FileUtils.getFileLastModified(file.getPath()))
                                ),
                        false, false, false)
                );
            }
        }
        if (listShow != null && listShow.size() > 0) {
            // Reverses the listing order in place before the list goes to the adapter.
            Collections.reverse(listShow);
            musicAdapter.setList(listShow);
            mDataBinding.rvMusicCutList.setVisibility(View.VISIBLE);
            mDataBinding.llMusicCutImport.setVisibility(View.GONE);
            mDataBinding.ivMusicCutImport.setVisibility(View.VISIBLE);
            mDataBinding.tvMusicCutEdit.setTextColor(Color.BLACK);
        } else {
            // An empty folder is shown in the same way as a missing one.
            mDataBinding.rvMusicCutList.setVisibility(View.GONE);
            mDataBinding.llMusicCutImport.setVisibility(View.VISIBLE);
            mDataBinding.ivMusicCutImport.setVisibility(View.GONE);
            mDataBinding.tvMusicCutEdit.setTextColor(Color.parseColor("#A2A2A4"));
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvMusicCutEdit:
                // Edit does nothing while there are no files.
                if (listShow.size() == 0) {
                    return;
                }
                // Entering or leaving edit mode stops any playing track and marks every row as
                // paused and not playing, so selection rows carry no live player.
                if (isOpenMusic) {
                    closeMusic();
                    for (MusicBean bean : musicAdapter.getValidData()) {
                        bean.isPlay = false;
                        bean.isPause = true;
                    }
                    musicAdapter.playFinished = false;
                    musicAdapter.notifyDataSetChanged();
                }
                clickEdit();
                break;
            case R.id.ivMusicCutImport:
            // The empty-state prompt and the toolbar icon both open the same import screen.
            case R.id.llMusicCutImport:
                SelVideoActivity.kind = 9;
                startActivity(SelVideoActivity.class);
                break;
            case R.id.tvMusicCutCancel:
                cancelEdit();
                break;
            case R.id.llMusicCutAllSel:
                clickAllSel();
                break;
            case R.id.tvMusicCutDelete:
                // With nothing selected, Delete does not open the dialog.
                if (listDel.size() == 0) {
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                // The confirm dialog is dismissed before deleteMusic shows its own progress
                // dialog.
                myDeleteDialog.dismiss();
                deleteMusic();
                break;
            case R.id.tvDialogRenameCancel:
                myReNameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                String renameTo = dialogRename.getText().toString();
                // Empty input shows a toast and leaves the dialog open so the user can type again.
                if (TextUtils.isEmpty(renameTo)) {
                    ToastUtils.showShort(R.string.please_input_new_name);
                    return;
                }
                // The new name is the user's text plus the unit_mp3 string, so the original
                // extension is always replaced. For example, renaming "song.wav" to "x" gives "x"
                // followed by that suffix. The rescan then rebuilds every row with cleared flags.
                FileUtils.rename(musicPath, renameTo + getString(R.string.unit_mp3));
                getMusicData();
                myReNameDialog.dismiss();
                break;
        }
    }

    /**
     * Toggles between selecting all rows and selecting none. listDel is cleared first, so
     * select-all lists each path exactly once and select-none leaves it empty. The label always
     * offers the opposite action.
     */
    private void clickAllSel() {
        listDel.clear();
        if (isAll) {
            isAll = false;
            for (MusicBean bean : musicAdapter.getValidData()) {
                bean.isSelected = false;
            }
            mDataBinding.ivMusicCutAllSel.setImageResource(R.drawable.iv_select_off);
            mDataBinding.tvMusicCutAllSel.setText(R.string.all_sel);
        } else {
            isAll = true;
            for (MusicBean bean : musicAdapter.getValidData()) {
                bean.isSelected = true;
                listDel.add(bean.path);
            }
            mDataBinding.ivMusicCutAllSel.setImageResource(R.drawable.iv_select_on);
            mDataBinding.tvMusicCutAllSel.setText(R.string.all_no_sel);
        }
        musicAdapter.notifyDataSetChanged();
    }

    /**
     * Restores the normal toolbar, hides the bottom bar and clears every row's selection and the
     * select-all state. listDel is not emptied here; clickEdit clears it when edit mode is next
     * entered.
     */
    private void cancelEdit() {
        isEdit = false;
        mDataBinding.ivMusicCutBack.setVisibility(View.VISIBLE);
        mDataBinding.tvMusicCutCancel.setVisibility(View.GONE);
        mDataBinding.tvMusicCutTitle.setText(R.string.music_cut);
        mDataBinding.tvMusicCutEdit.setText(R.string.edit);
        mDataBinding.tvMusicCutEdit.setTextColor(Color.BLACK);
        mDataBinding.ivMusicCutImport.setVisibility(View.VISIBLE);
        mDataBinding.llMusicCutBottom.setVisibility(View.GONE);
        mDataBinding.ivMusicCutAllSel.setImageResource(R.drawable.iv_select_off);
        mDataBinding.tvMusicCutAllSel.setText(R.string.all_sel);
        isAll = false;
        for (MusicBean bean : musicAdapter.getValidData()) {
            bean.isSelected = false;
        }
        musicAdapter.showSelectMode = false;
        musicAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a progress dialog, waits one second, then deletes the files through RxUtil. accept
     * then shows a toast, leaves edit mode and rescans the folder.
     */
    private void deleteMusic() {
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void accept(Boolean bl) {
                        ToastUtils.showShort(R.string.delete_suc);
                        dismissDialog();
                        cancelEdit();
                        getMusicData();
                    }

                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // This loop variable hides the musicPath field, so the rename target is
                        // not affected.
                        for (String musicPath : listDel) {
                            FileUtils.delete(musicPath);
                        }
                        // Emits a single true; accept does not read the value.
                        emitter.onNext(true);
                    }
                });
            }
        }, 1000);
    }

    /**
     * The second press, labelled Complete, goes through cancelEdit. The first press shows Cancel
     * and the bottom bar, hides back and import, and puts the adapter in select mode.
     */
    private void clickEdit() {
        listDel.clear();
        if (isEdit) {
            cancelEdit();
        } else {
            isEdit = true;
            mDataBinding.ivMusicCutBack.setVisibility(View.GONE);
            mDataBinding.tvMusicCutCancel.setVisibility(View.VISIBLE);
            mDataBinding.tvMusicCutTitle.setText(R.string.music_edit);
            mDataBinding.tvMusicCutEdit.setText(R.string.complete);
            mDataBinding.tvMusicCutEdit.setTextColor(Color.parseColor("#349EF5"));
            mDataBinding.ivMusicCutImport.setVisibility(View.GONE);
            mDataBinding.llMusicCutBottom.setVisibility(View.VISIBLE);
            musicAdapter.showSelectMode = true;
            musicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode, a click anywhere on a row flips that row's selection, and listDel is then
        // rebuilt.
        if (isEdit) {
            musicAdapter.getItem(position).isSelected = !musicAdapter.getItem(position).isSelected;
            addDeleteList();
        } else {
            switch (view.getId()) {
                case R.id.llMusicItemTop:
                    // Tapping the playing row stops it and releases the player. Tapping any other
                    // row resets every row, then starts that track from 0.
                    if (musicAdapter.getItem(position).isPlay) {
                        musicAdapter.getItem(position).isPlay = false;
                        if (isOpenMusic) {
                            closeMusic();
                        }
                        stopTime();
                    } else {
                        for (MusicBean bean : musicAdapter.getValidData()) {
                            bean.isPause = true;
                            bean.isPlay = false;
                        }
                        // The old tick is removed before startTime posts a new one, so only one
                        // chain runs; two chains would add 2000 each second.
                        stopTime();
                        musicAdapter.getItem(position).isPlay = true;
                        musicAdapter.getItem(position).isPause = false;
                        playSecond = 0;
                        musicAdapter.playFinished = false;
                        isOpenMusic = true;
                        play(Uri.parse(musicAdapter.getItem(position).path));
                        startTime();
                    }

                    break;
                case R.id.ivMusicItemPlay:
                    // mPlayer was created by an earlier tap on a row's top area; leaving the screen
                    // or a file that can't be opened leaves none. On resume the position saved at
                    // pause is restored.
                    if (mPlayer == null) {
                        break;
                    }
                    // A paused row resumes from oldPlaySecond; a row that is playing is paused and
                    // keeps its position. For example, a pause at 7000 followed by a resume shows
                    // 8000 after the next tick.
                    if (musicAdapter.getItem(position).isPause) {
                        playSecond = oldPlaySecond;
                        musicAdapter.getItem(position).isPause = false;
                        musicAdapter.playFinished = false;
                        mPlayer.start();
                        startTime();
                    } else {
                        oldPlaySecond = playSecond;
                        musicAdapter.getItem(position).isPause = true;
                        mPlayer.pause();
                        stopTime();
                    }
                    break;
                case R.id.ivMusicItemCut:
                    // Passes the file path as the musicPath extra that MusicEditCutActivity reads.
                    Intent intent = new Intent(this, MusicEditCutActivity.class);
                    intent.putExtra("musicPath", musicAdapter.getItem(position).path);
                    startActivity(intent);
                    break;
                case R.id.ivMusicItemRename:
                    musicPath = musicAdapter.getItem(position).path;
                    // The rename dialog shows the file name without its extension
                    int dotIndex = musicAdapter.getItem(position).name.lastIndexOf(".");
                    // Cuts at the last dot, so "a.b.mp3" shows "a.b". Precondition: the name has a
                    // dot. With none, lastIndexOf returns -1 and substring throws.
                    dialogRename.setText(musicAdapter.getItem(position).name.substring(0, dotIndex));
                    myReNameDialog.show();
                    break;
            }
        }
        // Redraws the rows after every branch, including the selection toggle.
        musicAdapter.notifyDataSetChanged();
    }

    /**
     * Releases any previous player before it creates the new one, so only one player exists at a
     * time.
     */
    private void play(Uri uri) {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = MediaPlayer.create(mContext, uri);
        // null when the platform can't open the file.
        if (mPlayer == null) {
            isOpenMusic = false;
            ToastUtils.showShort(R.string.play_def);
            return;
        }
        // Looping is off, so the track plays once.
        mPlayer.setLooping(false);
        mPlayer.start();
        isOpenMusic = true;
    }

    /**
     * Seeks the playing track to ms (the expanded row's SeekBar); the tick and a later resume go on from there.
     */
    public void seekTo(int ms) {
        // For example, seekTo(30000) sets both positions to 30000, and the next tick shows 31000.
        if (isOpenMusic) {
            mPlayer.seekTo(ms);
            playSecond = oldPlaySecond = ms;
        }
    }

    /**
     * Stops and releases the player and then nulls it, so later pause or resume taps stop at the
     * null check.
     */
    private void closeMusic() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        isOpenMusic = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
        if (isOpenMusic) {
            closeMusic();
        }
    }

    /**
     * Removes the pending tick; does nothing when none is posted.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Rebuilds listDel from the isSelected flags, then sets the select-all state by comparing its
     * size with listShow. For example, with 3 files and all 3 selected, the label offers to select
     * none; unselecting one row switches it back.
     */
    private void addDeleteList() {
        listDel.clear();
        for (MusicBean bean : musicAdapter.getValidData()) {
            if (bean.isSelected) {
                listDel.add(bean.path);
            }
        }
        if (listDel.size() == listShow.size()) {
            isAll = true;
            mDataBinding.ivMusicCutAllSel.setImageResource(R.drawable.iv_select_on);
            mDataBinding.tvMusicCutAllSel.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.ivMusicCutAllSel.setImageResource(R.drawable.iv_select_off);
            mDataBinding.tvMusicCutAllSel.setText(R.string.all_sel);
        }
    }

    private void startTime() {
        // The first tick runs a second after the start, so the shown progress keeps pace with the track.
        mHandler.postDelayed(mTaskUpdateTime, 1000);
    }
}
