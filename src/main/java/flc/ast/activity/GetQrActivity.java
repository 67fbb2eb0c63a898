/*
 * Shows a GetQrFragment: initView adds a new instance into the flContainer view of the
 * activity_get_qr layout, and initData loads nothing.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FragmentUtils;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGetQrBinding;
import flc.ast.fragment.GetQrFragment;

public class GetQrActivity extends BaseAc<ActivityGetQrBinding> {
    @Override
    public void initView() {
        GetQrFragment getQrFragment = new GetQrFragment();
        FragmentUtils.add(getSupportFragmentManager(), getQrFragment, R.id.flContainer);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_get_qr;
    }
}
