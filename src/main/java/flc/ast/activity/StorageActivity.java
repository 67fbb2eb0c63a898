/*
 * Routes from a storage menu to the sending screens: the picture and video buttons share
 * SendPicVideoActivity, and contacts go to SendContactsActivity.
 */
package flc.ast.activity;

import android.view.View;

import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityStorageBinding;

public class StorageActivity extends BaseAc<ActivityStorageBinding> {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mDataBinding.tvStorageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvStoragePicture.setOnClickListener(this);
        mDataBinding.tvStorageVideo.setOnClickListener(this);
        mDataBinding.tvStorageContacts.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvStoragePicture || id == R.id.tvStorageVideo) {
            // The static flag is set before the start because SendPicVideoActivity reads it during
            // its own setup; the picture button sets it false so an earlier video choice does not
            // carry over.
            SendPicVideoActivity.isVideo = id == R.id.tvStorageVideo;
            startActivity(SendPicVideoActivity.class);
        } else if (id == R.id.tvStorageContacts) {
            startActivity(SendContactsActivity.class);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_storage;
    }
}
