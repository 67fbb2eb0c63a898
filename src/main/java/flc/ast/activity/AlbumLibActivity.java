/*
 * Shows the albums stored in preferences that match the static privacy flag, and lets the user
 * either build a new album from imported file paths or, when isAdd is set, merge the static
 * listPath into a tapped album. Every album change reads the whole List<AlbumBean> through SPUtil
 * with a Gson TypeToken, edits it and writes the full list back. The static fields must be set
 * before this screen starts, because initView and initData read them once. Creating an album runs
 * in order: the add button, then the placeholder tap, then ImportFileActivity returning with
 * request 1001, then the confirm button, then addAlbumData.
 */
package flc.ast.activity;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AddDataAdapter;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.AlbumBean;
import flc.ast.bean.ImageBean;
import flc.ast.databinding.ActivityAlbumLibBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRecycleView;

public class AlbumLibActivity extends BaseAc<ActivityAlbumLibBinding> {
    /**
     * Paths merged into the tapped album by addToAlbum when isAdd is true; this class only reads
     * it.
     */
    public static List<String> listPath = new ArrayList<>();
    /**
     * Chooses which stored albums are listed and is also saved as the privacy value of newly
     * created albums.
     */
    public static boolean isPrivacy;
    /**
     * Changes what tapping an album does: merge listPath into it instead of opening its details.
     */
    public static boolean isAdd;
    private EditText createName;
    private Dialog myCreateDialog;
    private Dialog myAddComDialog;
    private ImageView comClose;
    private AddDataAdapter dataAdapter;
    private AlbumAdapter albumAdapter;
    private List<AlbumBean> listShow = new ArrayList<>();
    // The first entry is an empty placeholder that acts as the "add" cell.
    private List<String> listSel = new ArrayList<>();

    /**
     * Expects listSel to still hold the "" placeholder at index 0, which onClickCallback
     * guarantees by only calling this when size > 1. For example, ["", a, b] yields an album with
     * images a and b, each flagged false, keyed by the current time in milliseconds.
     */
    private void addAlbumData(String albumName) {
        listSel.remove(0);
        ArrayList<ImageBean> list = new ArrayList<>();
        for (String str : listSel) {
            list.add(new ImageBean(str, false));
        }
        ArrayList<AlbumBean> arr = new ArrayList<>();
        AlbumBean albumBean = new AlbumBean(TimeUtils.getNowMills(), isPrivacy, albumName, list);
        arr.add(albumBean);
        List<AlbumBean> albumBeanList = SPUtil.getObject(mContext, new TypeToken<List<AlbumBean>>() {
        }.getType());
        // A missing or empty stored list is replaced by a one-element list holding only the new
        // album; otherwise the album is appended to the end.
        if (albumBeanList != null && albumBeanList.size() > 0) {
            albumBeanList.addAll(arr);
            SPUtil.putObject(mContext, albumBeanList, new TypeToken<List<AlbumBean>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, arr, new TypeToken<List<AlbumBean>>() {
            }.getType());
        }

        // After 500 ms the loading dialog started in onClickCallback is dismissed and the new
        // album opens through the static myBean handoff.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                AlbumDetailsActivity.myBean = albumBean;
                startActivity(AlbumDetailsActivity.class);
            }
        }, 500);
    }

    /**
     * Builds the non-cancelable "done" dialog for the add-to-album flow; its close button
     * dismisses it and finishes the activity.
     */
    private void addComDialog() {
        myAddComDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_com, null);
        myAddComDialog.setContentView(inflate);
        myAddComDialog.setCancelable(false);
        Window window = myAddComDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 90% of the screen, so 1080 px gives 972 px.
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);
        comClose = inflate.findViewById(R.id.ivDialogComClose);
        comClose.setOnClickListener(this);
    }

    /**
     * Merges listPath into every stored album named albumName; when several share the name, all of
     * them are changed.
     */
    private void addToAlbum(String albumName) {
        // Close stays disabled while the save runs and is re-enabled with a new icon 500 ms later,
        // so the user cannot leave early.
        comClose.setEnabled(false);
        myAddComDialog.show();
        List<AlbumBean> albumBeanList = SPUtil.getObject(mContext, new TypeToken<List<AlbumBean>>() {
        }.getType());
        // When nothing is stored, nothing is written, yet the dialog still shows and close is
        // re-enabled.
        if (albumBeanList != null && albumBeanList.size() > 0) {
            for (AlbumBean albumBean : albumBeanList) {
                if (albumBean.name.equals(albumName)) {
                    // New paths go first and existing ones after; LinkedHashSet keeps each path's
                    // first position. For example, listPath [c, a] with existing [a, b] gives [c,
                    // a, a, b], which becomes [c, a, b]. Every ImageBean is rebuilt with flag
                    // false.
                    ArrayList<String> arrayList = new ArrayList<>(listPath);
                    for (ImageBean imageBean : albumBean.images) {
                        arrayList.add(imageBean.path);
                    }
                    LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(arrayList);
                    ArrayList<String> paths = new ArrayList<>(linkedHashSet);
                    ArrayList<ImageBean> images = new ArrayList<>();
                    for (String str : paths) {
                        images.add(new ImageBean(str, false));
                    }
                    albumBean.images = images;
                }
            }
            SPUtil.putObject(mContext, albumBeanList, new TypeToken<List<AlbumBean>>() {
            }.getType());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                comClose.setEnabled(true);
                comClose.setImageResource(R.drawable.awanc);
            }
        }, 500);
    }

    /**
     * Builds the bottom sheet for naming a new album; its three-column grid shows listSel, with
     * the placeholder acting as the add cell.
     */
    private void createDialog() {
        myCreateDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_create, null);
        myCreateDialog.setContentView(inflate);
        Window window = myCreateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        // With BOTTOM gravity this lifts the dialog 50 px above the screen edge.
        attributes.y = 50;
        window.setAttributes(attributes);
        createName = inflate.findViewById(R.id.etDialogCreateText);
        ImageView cancel = inflate.findViewById(R.id.ivDialogCreateCancel);
        ImageView right = inflate.findViewById(R.id.ivDialogCreateRight);
        cancel.setOnClickListener(this);
        right.setOnClickListener(this);
        StkRecycleView addData = inflate.findViewById(R.id.rvDialogCreateList);
        addData.setLayoutManager(new GridLayoutManager(mContext, 3));
        dataAdapter = new AddDataAdapter();
        addData.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(this);
    }

    /**
     * Rebuilds listShow from storage, keeping albums whose privacy equals isPrivacy. When none
     * match, the adapter keeps its old items but the list is hidden behind the empty view.
     */
    private void getAlbumData() {
        listShow.clear();
        List<AlbumBean> albumBeanList = SPUtil.getObject(mContext, new TypeToken<List<AlbumBean>>() {
        }.getType());
        if (albumBeanList != null && albumBeanList.size() > 0) {
            for (AlbumBean albumBean : albumBeanList) {
                if (albumBean.privacy == isPrivacy) {
                    listShow.add(albumBean);
                }
            }
        }
        if (listShow.size() > 0) {
            albumAdapter.setList(listShow);
            mDataBinding.albumList.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
        } else {
            mDataBinding.albumList.setVisibility(View.GONE);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        mDataBinding.titleText.setText(isPrivacy ? R.string.privacy_album : R.string.album_lib);
    }

    @Override
    public void initView() {
        // Tapping the title closes the screen.
        mDataBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivAlbumLibAdd.setOnClickListener(this);
        mDataBinding.albumList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.albumList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        // The adapter gets the same privacy flag used for filtering.
        albumAdapter.privacy = isPrivacy;
        // Both dialogs are created here, so they exist before any click or result callback uses
        // them.
        createDialog();
        addComDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request started from the placeholder cell; the returned "ListPath" list
        // is appended after the placeholder without removing duplicates.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            List<String> serializableExtra = (List<String>) data.getSerializableExtra("ListPath");
            if (serializableExtra != null && serializableExtra.size() > 0) {
                listSel.addAll(serializableExtra);
                dataAdapter.setList(listSel);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivAlbumLibAdd) {
            // Each opening resets the selection to only the "" placeholder, restoring the index-0
            // invariant that addAlbumData relies on.
            listSel.clear();
            listSel.add("");
            dataAdapter.setList(listSel);
            myCreateDialog.show();
        } else if (id == R.id.ivDialogCreateCancel) {
            myCreateDialog.dismiss();
        } else if (id == R.id.ivDialogCreateRight) {
            String name = createName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.please_input_album_name);
            } else if (listSel.size() <= 1) {
                ToastUtils.showShort(R.string.please_import_file);
            } else {
                myCreateDialog.dismiss();
                showDialog(getString(R.string.add_album_ing));
                addAlbumData(name);
            }
        } else if (id == R.id.ivDialogComClose) {
            // Closing the completion dialog also ends this screen.
            myAddComDialog.dismiss();
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both adapters share this callback, so the adapter reference decides which flow runs.
        if (adapter == albumAdapter) {
            if (isAdd) {
                // Albums are matched by name, so every stored album with this name receives the
                // paths.
                addToAlbum(albumAdapter.getItem(position).name);
            } else {
                AlbumDetailsActivity.myBean = albumAdapter.getItem(position);
                startActivity(AlbumDetailsActivity.class);
            }
        } else if (adapter == dataAdapter) {
            // The empty-string item is the add cell. Any other tap removes that path by value, and
            // List.remove(Object) drops only the first equal entry.
            if (TextUtils.isEmpty(dataAdapter.getItem(position))) {
                startActivityForResult(new Intent(this, ImportFileActivity.class), 1001);
            } else {
                listSel.remove(dataAdapter.getItem(position));
                dataAdapter.setList(listSel);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows albums created or changed on other screens.
        getAlbumData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_album_lib;
    }
}
