/*
 * Lists eight bundled tracks, lets the user preview one at a time, and returns the chosen track to
 * the caller. Preview state lives in three fields: mPlayer holds the single MediaPlayer,
 * playPosition holds the previewed row or -1, and isOpenMusic tells whether playback is running.
 * Only playMusic and closeMusic change the player. A track can be chosen only from the row that is
 * previewing. Its raw bytes are copied to a generated file, and that path and the track name go
 * back in a RESULT_OK intent before the screen finishes.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.AddMusicAdapter;
import flc.ast.bean.AddMusicBean;
import flc.ast.databinding.ActivityAddMusicBinding;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.LogUtil;

public class AddMusicActivity extends BaseAc<ActivityAddMusicBinding> {

    private AddMusicAdapter musicAdapter;
    private MediaPlayer mPlayer;
    /**
     * Row index of the track being previewed, or -1 when none. It is compared with the tapped row
     * to tell a repeat tap from a switch.
     */
    private int playPosition = -1;
    /**
     * Set from playMusic until closeMusic. A second tap on the playing row and onDestroy call
     * closeMusic only while it is true.
     */
    private boolean isOpenMusic = false;

    @Override
    public int onCreate() {
        return R.layout.activity_add_music;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // getRawFileVoiceTime prepares a player for each track here, so all eight lengths are read
        // before the list shows, and every row starts not playing.
        List<AddMusicBean> list = new ArrayList<>();
        list.add(new AddMusicBean(R.drawable.iv_m1,
                "安静温柔", R.raw.m1,
                getRawFileVoiceTime(R.raw.m1), false));
        list.add(new AddMusicBean(R.drawable.iv_m2,
                "欢快明亮", R.raw.m2,
                getRawFileVoiceTime(R.raw.m2), false));
        list.add(new AddMusicBean(R.drawable.iv_m3,
                "活泼夏日", R.raw.m3,
                getRawFileVoiceTime(R.raw.m3), false));
        list.add(new AddMusicBean(R.drawable.iv_m4,
                "浪漫萨克斯", R.raw.m4,
                getRawFileVoiceTime(R.raw.m4), false));
        list.add(new AddMusicBean(R.drawable.iv_m5,
                "轻松哼唱", R.raw.m5,
                getRawFileVoiceTime(R.raw.m5), false));
        list.add(new AddMusicBean(R.drawable.iv_m6,
                "清晨之光", R.raw.m6,
                getRawFileVoiceTime(R.raw.m6), false));
        list.add(new AddMusicBean(R.drawable.iv_m7,
                "趣味小调", R.raw.m7,
                getRawFileVoiceTime(R.raw.m7), false));
        list.add(new AddMusicBean(R.drawable.iv_m8,
                "抒情浪漫", R.raw.m8,
                getRawFileVoiceTime(R.raw.m8), false));

        mDataBinding.musicList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        musicAdapter = new AddMusicAdapter();
        mDataBinding.musicList.setAdapter(musicAdapter);
        // Only these two child views produce child clicks. The switch in onItemClickCallback acts
        // on these two ids and no others.
        musicAdapter.addChildClickViewIds(R.id.llAddMusicItemPlay, R.id.ivAddMusicItemUse);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.setOnItemChildClickListener(this);
        musicAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llAddMusicItemPlay:
                // All flags are cleared first, so at most one row shows as playing after this tap.
                for (AddMusicBean music : musicAdapter.getData()) {
                    music.isPlaying = false;
                }
                musicAdapter.notifyDataSetChanged();
                // A tap on the row already previewing stops playback. A tap on any other row
                // replaces the player. Example: with row 2 previewing, a tap on row 5 releases the
                // old player, starts row 5 and sets playPosition to 5.
                if (playPosition == position) {
                    if (isOpenMusic) {
                        closeMusic();
                    }
                } else {
                    playMusic(musicAdapter.getItem(position).rawId);
                    musicAdapter.getItem(position).isPlaying = true;
                    musicAdapter.notifyDataSetChanged();
                    playPosition = position;
                }
                break;
            case R.id.ivAddMusicItemUse:
                // Use works only on the row that is currently previewing; on any other row the tap
                // does nothing.
                if (musicAdapter.getItem(position).isPlaying) {
                    // musicPath is null if the copy failed; then nothing is chosen.
                    String musicPath = saveToSDCard(musicAdapter.getItem(position).rawId);
                    if (musicPath == null) {
                        ToastUtils.showShort(R.string.save_def);
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("musicPath", musicPath);
                    intent.putExtra("musicName", musicAdapter.getItem(position).name);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

        }
    }

    /**
     * Any earlier player is released before the next is created, so only one is held. The track
     * loops until closeMusic.
     */
    private void playMusic(int musicId) {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = MediaPlayer.create(mContext, musicId);
        mPlayer.setLooping(true);
        mPlayer.start();
        isOpenMusic = true;
    }

    /**
     * Clears every row's flag, then stops and releases the player and resets playPosition, so the
     * next tap on any row starts playback again.
     */
    private void closeMusic() {
        for (AddMusicBean music : musicAdapter.getData()) {
            music.isPlaying = false;
        }
        musicAdapter.notifyDataSetChanged();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            playPosition = -1;
        }
        isOpenMusic = false;
    }

    /**
     * 获取音频时间
     *
     * @param resId 音频
     */
    public String getRawFileVoiceTime(int resId) {
        // A temporary player, prepared synchronously from an android.resource URI, reads the
        // length in milliseconds. If anything throws, duration stays 0 and that value is formatted
        // instead.
        MediaPlayer player = new MediaPlayer();
        long duration = 0;
        try {
            Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + resId);
            player.setDataSource(mContext, uri);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();
            duration = player.getDuration();
        } catch (Exception e) {
            LogUtil.i("", e.getMessage());
        }
        player.stop();
        player.reset();
        player.release();
        return TimeUtils.millis2String(duration, getString(R.string.pattern_ms));
    }

    /**
     * 保存音频到本地
     */
    private String saveToSDCard(int resId) {
        InputStream inputStream;
        // Returns the path of a new file in /MyEdit whose extension comes from the unit_mp4
        // string. Any IOException returns null.
        String musicPath = null;
        try {
            inputStream = getResources().openRawResource(resId);
            musicPath = FileUtil.generateFilePath("/MyEdit", getString(R.string.unit_mp4));
            FileOutputStream fileOutputStream = new FileOutputStream(musicPath);
            // The whole track is collected in memory through 10-byte reads, then written to the
            // file in one call.
            byte[] buffer = new byte[10];
            int count;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while ((count = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, count);
            }
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            byteArrayOutputStream.close();
            inputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return musicPath;
    }

    @Override
    public void onDestroy() {
        // Stops the preview when the screen is destroyed, so playback does not outlive it.
        super.onDestroy();
        if (isOpenMusic) {
            closeMusic();
        }
    }
}
