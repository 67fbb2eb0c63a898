package flc.ast.activity;

import android.view.View;

import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityStorageBinding;

public class StorageActivity extends BaseAc<ActivityStorageBinding> {

    /**
     * The storage figures start blank; this screen sets only empty text and a back button.
     */
    @Override
    public void initData() {
        mDataBinding.tvStorageUsed.setText("");
        mDataBinding.tvStorageFree.setText("");
        mDataBinding.tvStorageTotal.setText("");
    }

    @Override
    public void initView() {
        mDataBinding.ivStorageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_storage;
    }
}
