/*
 * Picks pictures for an album movie. initData scans the two folders into DraftBean rows for a
 * three-column grid. A tap on a grid cell or on a strip ✕ flips that bean's isSelect and adds it
 * to or removes it from picked. picked is the single ordered source for both the strip, which
 * showPicked rebuilds, and the path list that next sends. The grid and picked hold the same bean
 * objects, so a change made from either side shows in both after a refresh.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeDraftsAdapter;
import flc.ast.adapter.SelAlbumShowAdapter;
import flc.ast.bean.AlbumShowItem;
import flc.ast.bean.DraftBean;
import flc.ast.databinding.ActivitySelPictureBinding;

import shark.qingtian.editor.R;

/**
 * Picks pictures from the device's public DCIM and Pictures folders for a photo album movie. The picked
 * ones show, in the order they were picked, in the strip below, followed by the free slot the next one
 * goes to; next hands them to MusicAlbumPreviewActivity as "ListPath".
 */
public class SelPictureActivity extends BaseAc<ActivitySelPictureBinding> {

    private HomeDraftsAdapter pictureAdapter;
    private SelAlbumShowAdapter showAdapter;
    /**
     * Beans in the order they were picked. They are the very objects in the grid, so a bean is in
     * this list exactly when its isSelect is true.
     */
    private final List<DraftBean> picked = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_picture;
    }

    @Override
    public void initView() {
        mDataBinding.tvSelPictureBack.setOnClickListener(this);
        mDataBinding.tvSelPictureNext.setOnClickListener(this);
        mDataBinding.rvSelPictureList.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new HomeDraftsAdapter();
        pictureAdapter.showSelectMode = true;
        // The grid and the strip both report to this activity; onItemClickCallback tells them
        // apart by comparing adapter identity.
        pictureAdapter.setOnItemClickListener(this);
        mDataBinding.rvSelPictureList.setAdapter(pictureAdapter);
        mDataBinding.rvSelPictureShow.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        showAdapter = new SelAlbumShowAdapter();
        // Only the ✕ view of a strip item is registered, so a tap anywhere else on a strip item
        // does nothing.
        showAdapter.addChildClickViewIds(R.id.ivSelAlbumShowItemCha);
        showAdapter.setOnItemChildClickListener(this);
        mDataBinding.rvSelPictureShow.setAdapter(showAdapter);
    }

    @Override
    public void initData() {
        List<DraftBean> list = new ArrayList<>();
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            // Scans each folder recursively (true) and keeps files whose lower-cased name ends in
            // a listed extension, so "IMG.JPG" counts. matches needs the whole name to fit, hence
            // the leading ".*".
            List<File> files = FileUtils.listFilesInDirWithFilter(Environment.getExternalStoragePublicDirectory(folder),
                    file -> file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp|bmp)"), true);
            for (File file : files) {
                String path = file.getPath();
                // The image's width and height go into DraftBean's length text as "WxH", for
                // example "1080x1920".
                int[] size = ImageUtils.getSize(path);
                list.add(new DraftBean(path, file.getName(), "", size[0] + "x" + size[1], FileUtils.getSize(path), false));
            }
        }
        // The empty hint shows only when neither folder holds a matching image.
        mDataBinding.tvSelPictureEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        pictureAdapter.setList(list);
        // Runs even with nothing picked, so the strip starts with just its free slot, numbered 1.
        showPicked();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSelPictureBack:
                finish();
                break;
            case R.id.tvSelPictureNext:
                next();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        DraftBean bean;
        if (adapter == pictureAdapter) {
            bean = pictureAdapter.getItem(position);
        } else {
            // The ✕ of a picked picture in the strip.
            bean = picked.get(position);
        }
        // Flipping the flag and then adding or removing keeps picked equal to the selected beans
        // in tap order. A strip ✕ always hits a selected bean, so it always removes. For example,
        // picking A, B and C and then tapping ✕ on B leaves [A, C], numbered 1 and 2.
        bean.isSelect = !bean.isSelect;
        if (bean.isSelect) {
            picked.add(bean);
        } else {
            // DraftBean defines no equals, so this removes by identity, which is right because
            // picked holds the grid's own objects.
            picked.remove(bean);
        }
        // The whole grid is refreshed because a strip ✕ changes a grid bean whose grid position
        // isn't known here.
        pictureAdapter.notifyDataSetChanged();
        showPicked();
    }

    /** The strip: the picked pictures numbered in order, then the selected free slot. */
    private void showPicked() {
        List<AlbumShowItem> items = new ArrayList<>();
        for (DraftBean bean : picked) {
            // items.size() before each add is the count of earlier items, so the numbers run 1, 2,
            // 3 in pick order.
            items.add(new AlbumShowItem(bean.path, false, items.size() + 1));
        }
        // The trailing free slot has an empty path, is marked selected and is numbered one past
        // the last pick, for example 3 when two are picked.
        items.add(new AlbumShowItem("", true, items.size() + 1));
        showAdapter.setList(items);
    }

    private void next() {
        ArrayList<String> paths = new ArrayList<>();
        for (DraftBean bean : picked) {
            paths.add(bean.path);
        }
        // With nothing picked, next only shows a toast and stays on this screen.
        if (paths.isEmpty()) {
            ToastUtils.showShort(R.string.sel_picture_none);
            return;
        }
        Intent intent = new Intent(mContext, MusicAlbumPreviewActivity.class);
        // ArrayList is Serializable, so this resolves to the Serializable overload of putExtra
        // under "ListPath".
        intent.putExtra("ListPath", paths);
        startActivity(intent);
        // Finishing here means that going back from the preview skips the picker.
        finish();
    }
}
