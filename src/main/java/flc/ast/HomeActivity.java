/*
 * Shows the template list fragment and a row of entry buttons, and sends every tap through
 * onClickCallback by view id. Each tap starts a screen, the screenshot tool or the system video
 * camera. A camera recording comes back through onActivityResult, which turns the returned uri
 * into a file and opens ShotCompActivity with the file path as "videoPath".
 */
package flc.ast;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.UriUtils;
import com.valtaza.screenshot.ScreenShotEntry;

import java.io.File;

import flc.ast.activity.AddOpinionActivity;
import flc.ast.activity.DraftsActivity;
import flc.ast.activity.MusicCutActivity;
import flc.ast.activity.MyWorksActivity;
import flc.ast.activity.ScreenRecActivity;
import flc.ast.activity.ShotCompActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.TempFragment;

import shark.qingtian.editor.R;

/**
 * Home screen: the template tab, plus one entry to each screen that no other screen starts.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Request code that lets onActivityResult tell the camera's result apart from any other result
     * that reaches this activity.
     */
    private static final int REQ_SHOOT = 100;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // commitNow runs the transaction synchronously, so the fragment is attached to flHomeTemp
        // before initView goes on.
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeTemp, new TempFragment()).commitNow();
        // Every entry uses the activity itself as its listener, so all taps arrive in
        // onClickCallback and are told apart by view id.
        mDataBinding.tvHomeScreenRec.setOnClickListener(this);
        mDataBinding.tvHomeScreenShot.setOnClickListener(this);
        mDataBinding.tvHomeShoot.setOnClickListener(this);
        mDataBinding.tvHomeMusic.setOnClickListener(this);
        mDataBinding.tvHomeDrafts.setOnClickListener(this);
        mDataBinding.tvHomeWorks.setOnClickListener(this);
        mDataBinding.tvHomeOpinion.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeScreenRec:
                startActivity(ScreenRecActivity.class);
                break;
            case R.id.tvHomeScreenShot:
                ScreenShotEntry.start();
                break;
            case R.id.tvHomeShoot:
                // Any camera app that answers the system video-capture intent returns its
                // recording to onActivityResult under REQ_SHOOT.
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQ_SHOOT);
                break;
            case R.id.tvHomeMusic:
                startActivity(MusicCutActivity.class);
                break;
            case R.id.tvHomeDrafts:
                startActivity(DraftsActivity.class);
                break;
            case R.id.tvHomeWorks:
                startActivity(MyWorksActivity.class);
                break;
            case R.id.tvHomeOpinion:
                startActivity(AddOpinionActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request code or a result without a uri is dropped silently.
        // For example, backing out of the camera gives RESULT_CANCELED and nothing opens.
        if (requestCode != REQ_SHOOT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The camera hands back a uri; the review screen plays a file path.
        File video = UriUtils.uri2File(data.getData());
        // uri2File gives null when the uri cannot be mapped to a file on disk; then no screen
        // opens.
        if (video == null) {
            return;
        }
        Intent intent = new Intent(mContext, ShotCompActivity.class);
        intent.putExtra("videoPath", video.getPath());
        startActivity(intent);
    }
}
