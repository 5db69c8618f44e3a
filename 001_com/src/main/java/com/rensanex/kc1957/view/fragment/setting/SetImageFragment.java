/*
 * Lets the user pick a picture for one position from the .jpg and .png files in the rangeImg and
 * useImg folders on external storage, shown in a three-column grid. On a tap, the listener copies
 * the picture into useImg if it is not there yet. It then records the picture's name and useImg
 * path for this position in a list, which is saved as JSON under RANGE_BEAN_LIST. Finally it
 * reports through the callback, so getData must be called before any tap. initView must run before
 * initData, because readImg fills the pathList that initView creates.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.os.Environment;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.SetImageAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.HouseRangeBean;
import com.rensanex.kc1957.databinding.FragmentSetImageBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetImageFragment extends BaseNoModelFragment<FragmentSetImageBinding> {
    private SetImageAdapter adapter;
    private CallBack callBack;
    private List<HouseRangeBean> houseRangeBeanList;
    private RecyclerView recyclerView;
    private List<String> pathList;
    private String selectedImg = null;
    private static final String PATH = Environment.getExternalStorageDirectory().getPath() + "/rangeImg";
    private static final String USE_PATH = Environment.getExternalStorageDirectory().getPath() + "/useImg";
    private boolean isExist = false;

    private SetImageAdapter.OnItemClickListener listener = imgPath -> {
        // For "/sdcard/rangeImg/sea.jpg", imgName is "sea" (between the last slash and the last
        // dot) and str is "sea.jpg", so usePath ends in "/useImg/sea.jpg".
        String imgName = imgPath.substring(imgPath.lastIndexOf("/") + 1, imgPath.lastIndexOf("."));
        String str = imgPath.substring(imgPath.lastIndexOf("/") + 1);
        String usePath = USE_PATH + File.separator + str;
        File usePathFile = new File(usePath);
        HouseRangeBean houseRangeBean = new HouseRangeBean();
        // An image is copied into useImg only the first time it is chosen. If a file of that name
        // is already there, that copy is stored.
        if (!usePathFile.exists()) {
            new File(USE_PATH).mkdir();
            FileUtils.saveFile(usePath, imgPath);
            houseRangeBean.setPath(usePath);
        } else {
            houseRangeBean.setPath(usePath);
        }
        houseRangeBean.setName(imgName);
        houseRangeBean.setPosition(this.curIndex);
        // A stored entry with the same position is updated in place, otherwise a new one is
        // appended, so taps here leave at most one entry per position.
        if (houseRangeBeanList != null && houseRangeBeanList.size() > 0) {
            for (HouseRangeBean item : houseRangeBeanList) {
                if (item.getPosition() == this.curIndex) {
                    isExist = true;
                    item.setName(imgName);
                    item.setPath(usePath);
                    break;
                }
            }
            if (!isExist) {
                houseRangeBeanList.add(houseRangeBean);
            }
        } else {
            houseRangeBeanList.add(houseRangeBean);
        }
        // isExist is a field that outlives each tap, so it must be cleared here or the next tap to
        // a new position would skip the append.
        isExist = false;
        SharedPreferencesTool.putString("RANGE_BEAN_LIST", new Gson().toJson(houseRangeBeanList));
        // The whole list is saved before the callback is told, and the callback is given the fixed
        // value 11.
        callBack.getPosition(11);
    };

    /**
     * Position given to the constructor; it keys which stored entry this screen reads and writes.
     */
    private int curIndex;

    public SetImageFragment(int position) {
        curIndex = position;
    }

    @Override
    protected void initView() {
        pathList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        // An empty or missing saved value gives a fresh empty list; otherwise selectedImg is the
        // name stored for this position, or null, and the adapter uses it to mark the current
        // choice.
        String str = SharedPreferencesTool.getString("RANGE_BEAN_LIST", "");
        if (!TextUtils.isEmpty(str)) {
            houseRangeBeanList = new Gson().fromJson(str, new TypeToken<List<HouseRangeBean>>() {
            }.getType());
            selectedImg = null;
            for (HouseRangeBean item : houseRangeBeanList) {
                if (item.getPosition() == curIndex) {
                    selectedImg = item.getName();
                    break;
                }
            }
        } else {
            houseRangeBeanList = new ArrayList<>();
        }
        recyclerView = dataBinding.rvTfImg;
        readImg();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new SetImageAdapter(getContext(), pathList, selectedImg, listener);
        recyclerView.setAdapter(adapter);
    }

    private void readImg() {
        File file = new File(PATH);
        File img = new File(USE_PATH);
        // listFiles returns null when a folder is missing or unreadable; if both are, a notice is
        // shown and the grid stays empty.
        if (file.listFiles() == null && img.listFiles() == null) {
            NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance(false, false, true, "", "",
                                                                                   getString(R.string.confirm2),
                                                                                   getString(R.string.pic_not_find));
            dialogFragment.showDialog(getChildFragmentManager());
            return;
        }
        // rangeImg files are added first, so a copy in useImg with the same file name is dropped
        // as a duplicate below.
        if (file.listFiles() != null) {
            File[] imgList =file.listFiles();
            for (File imgItem : imgList) {
                String path = imgItem.getAbsolutePath();
                if (path.endsWith(".jpg") || path.endsWith(".png")) {
                    pathList.add(path);
                }
            }
        }
        if (img.listFiles() != null) {
            for (File imgItem : img.listFiles()) {
                String path = imgItem.getAbsolutePath();
                if (path.endsWith(".jpg") || path.endsWith(".png")) {
                    if (!isRepeated(path)) {
                        pathList.add(path);
                    }
                }
            }
        }
    }

    /**
     * Matches on the file name after the last slash only, by a linear scan of everything added so
     * far.
     */
    private boolean isRepeated(String imgPath) {
        // 判定存储大图的文件夹中是否有重复图片，true代表有，false代表没有
        for (String item : pathList) {
            if (item.substring(item.lastIndexOf("/") + 1).equals(imgPath.substring(imgPath.lastIndexOf("/") + 1))) {
                return true;
            }
        }
        return false;
    }

    public void getData(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void getPosition(int position);
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_set_image;
    }
}
