/*
 * Hosts three tab fragments in one container and switches between them by showing one and hiding
 * the others, so each keeps its state while hidden. initView creates the fragments, adds them all
 * at once with the first one shown, wires the three tab labels and highlights tab 0. A tab click
 * maps its view id to an index in the fragments list.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.tapquick.lsxx.R;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.TranFragment;
import flc.ast.fragment.ZipFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: three tabs, transfer, files and zip, each a fragment in flHomeContainer.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Order matters: index 0 is transfer, 1 files and 2 zip, matching the indexes passed to
     * setTab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        fragments.add(new TranFragment());
        fragments.add(new FileFragment());
        fragments.add(new ZipFragment());
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.flHomeContainer, 0);
        mDataBinding.tvHomeTran.setOnClickListener(this);
        mDataBinding.tvHomeFile.setOnClickListener(this);
        mDataBinding.tvHomeZip.setOnClickListener(this);
        setTab(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvHomeTran) {
            setTab(0);
        } else if (id == R.id.tvHomeFile) {
            setTab(1);
        } else if (id == R.id.tvHomeZip) {
            setTab(2);
        }
    }

    /**
     * Shows fragments[index], hides the rest and recolours all three labels, e.g. index 1 gives
     * the file label the primary background and light text while the other two get the card
     * background and normal text.
     */
    private void setTab(int index) {
        FragmentUtils.showHide(index, fragments);
        TextView[] tabs = {mDataBinding.tvHomeTran, mDataBinding.tvHomeFile, mDataBinding.tvHomeZip};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundResource(i == index ? R.color.primary : R.color.card);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.text_light : R.color.text));
        }
    }
}
