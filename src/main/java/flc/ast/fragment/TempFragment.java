/*
 * Shows the template tab, with a looping banner of three images and seven tiles that each open
 * another activity. Choices are passed on only by writing static fields on other activity classes
 * (SelVideoActivity.kind, CompressActivity.title, MusicAlbumPreviewActivity.style) just before
 * startActivity, so each write must stay ahead of its start call. initView registers the fragment
 * as the click listener for the seven tiles, whose ids onClickCallback switches on, and initData
 * builds the banner through setBanner.
 */
package flc.ast.fragment;

import android.view.View;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import flc.ast.activity.CompressActivity;
import flc.ast.activity.MusicAlbumPreviewActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.TempRecordActivity;
import flc.ast.databinding.FragmentTempBinding;

import java.util.ArrayList;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class TempFragment extends BaseNoModelFragment<FragmentTempBinding> {

    /**
     * Writes the static field first, then starts SelPictureActivity; the field keeps the last
     * style until another tile overwrites it.
     */
    private void gotoSelPicture(int style) {
        MusicAlbumPreviewActivity.style = style;
        startActivity(SelPictureActivity.class);
    }

    private void setBanner() {
        // Banner items are drawable resource ids, and a slide's position in this list is the
        // position OnBannerClick receives, so reordering the list changes which action each slide
        // triggers.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.iv_temp_more_compress);
        list.add(R.drawable.iv_temp_one_compress);
        list.add(R.drawable.iv_temp_format);
        // The calls chain on the returned Banner: the adapter binds each id, a CircleIndicator
        // shows the current page, and slides advance every 3000 ms.
        mDataBinding.tempBanner.setAdapter(new BannerImageAdapter(list) {
            @Override
            public void onBindView(Object holder, Object data, int position, int size) {
                BannerImageHolder bannerImageHolder = (BannerImageHolder) holder;
                // data is one Integer resource id from the list, which Glide loads into the
                // holder's ImageView.
                Glide.with(bannerImageHolder.itemView)
                    .load(data)
                    .into(bannerImageHolder.imageView);
            }
        }).setIndicator(new CircleIndicator(getContext()))
            .setLoopTime(3000)
            .setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Position 0 (the more-compress image) sets kind 7 and position 1 (the
                    // one-compress image) sets kind 6, each with its own title. Position 2 (the
                    // format image) sets kind 8 and leaves CompressActivity.title at whatever it
                    // last held, and any other position does nothing.
                    if (position == 0) {
                        SelVideoActivity.kind = 7;
                        CompressActivity.title = "批量压缩";
                        startActivity(SelVideoActivity.class);
                    } else if (position == 1) {
                        SelVideoActivity.kind = 6;
                        CompressActivity.title = "单次压缩";
                        startActivity(SelVideoActivity.class);
                    } else if (position == 2) {
                        SelVideoActivity.kind = 8;
                        startActivity(SelVideoActivity.class);
                    }
                }
            });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_temp;
    }

    @Override
    public void initView() {
        // Hands container and container5, together with the host activity, to EventStatProxy.
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        mDataBinding.ivTempRecord.setOnClickListener(this);
        mDataBinding.ivTemp1.setOnClickListener(this);
        mDataBinding.ivTemp2.setOnClickListener(this);
        mDataBinding.ivTemp3.setOnClickListener(this);
        mDataBinding.ivTemp4.setOnClickListener(this);
        mDataBinding.ivTemp5.setOnClickListener(this);
        mDataBinding.ivTemp6.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setBanner();
    }

    @Override
    public void onClickCallback(View v) {
        // ivTemp1 to ivTemp6 pass their own number, styles 1 to 6. ivTempRecord sets
        // no style and starts TempRecordActivity directly.
        switch (v.getId()) {
            case R.id.ivTempRecord:
                startActivity(TempRecordActivity.class);
                break;
            case R.id.ivTemp1:
                gotoSelPicture(1);
                break;
            case R.id.ivTemp2:
                gotoSelPicture(2);
                break;
            case R.id.ivTemp3:
                gotoSelPicture(3);
                break;
            case R.id.ivTemp4:
                gotoSelPicture(4);
                break;
            case R.id.ivTemp5:
                gotoSelPicture(5);
                break;
            case R.id.ivTemp6:
                gotoSelPicture(6);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
