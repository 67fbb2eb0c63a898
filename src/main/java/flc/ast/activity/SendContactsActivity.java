/*
 * Lets the user select contacts and send them through the file transfer flow. After the contacts
 * permission is granted, contacts load in the background, sorted by the pinyin of each name's
 * first character. A side letter list scrolls to the first contact whose first character matches
 * the tapped letter. Selected contacts are kept in listInfo, which the select-all button, row taps
 * and isAllSel keep in step with the adapter's flags. Sending wraps the selection into one
 * transferable, stores it, and opens GetQrActivity.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;
import com.tapquick.lsxx.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ContactAdapter;
import flc.ast.adapter.LetterAdapter;
import flc.ast.bean.LetterBean;
import flc.ast.databinding.ActivitySendContactsBinding;
import flc.ast.utils.LetterIndexArray;
import flc.ast.utils.PinyinUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 发送通讯录
 */
public class SendContactsActivity extends BaseAc<ActivitySendContactsBinding> {

    /**
     * The current selection, in the order it was picked; every change must also set the contact's
     * selected flag so the rows and this list agree.
     */
    private List<ContactInfo> listInfo = new ArrayList<>();
    private ContactAdapter contactAdapter;
    /**
     * Whether the select-all toggle is on; isAllSel also recomputes it after single taps.
     */
    private boolean isAll = false;
    private LetterAdapter letterAdapter;
    /**
     * Index of the highlighted letter; it starts at 0 to match the first letter that initData
     * preselects.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_send_contacts;
    }


    @Override
    public void initData() {
        List<LetterBean> list = new ArrayList<>();
        // Builds one unselected entry per letter and then marks the first one, so a letter is
        // always highlighted.
        for (String str : LetterIndexArray.letters) {
            list.add(new LetterBean(str, false));
        }
        list.get(0).selected = true;
        // letterAdapter is created in initView, so this relies on initView running before
        // initData.
        letterAdapter.setList(list);
        getPermission();
    }

    private void getPermission() {
        // 权限申请
        StkPermissionHelper.permission("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")
                .reqPermissionDesc(getString(R.string.get_contacts_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean forever) {
                        // On refusal the letter bar is hidden and the no-data text shown; the
                        // contact list keeps its default visibility.
                        mDataBinding.rvSendContactsLetter.setVisibility(View.GONE);
                        mDataBinding.tvSendContactsNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                })
                .request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<ContactInfo>>() {
            @SuppressLint("MissingPermission")
            @Override
            public void doBackground(ObservableEmitter<List<ContactInfo>> emitter) {
                List<ContactInfo> allContact = ContactUtil.getAllContact();
                // The sort compares the pinyin of the first character only, so names that start
                // alike keep no defined order among themselves.
                Collections.sort(allContact, new Comparator<ContactInfo>() {
                    @Override
                    public int compare(ContactInfo contactInfo1, ContactInfo contactInfo2) {
                        String name1 = PinyinUtil.toPinyin("" + contactInfo1.getName().charAt(0));
                        String name2 = PinyinUtil.toPinyin("" + contactInfo2.getName().charAt(0));
                        // Plain compareTo is case sensitive, so pinyin strings are ordered by
                        // character code.
                        return name1.compareTo(name2);
                    }
                });
                emitter.onNext(allContact);
            }

            @Override
            public void accept(List<ContactInfo> contactInfos) {
                // A null or empty result shows the no-data text in place of the list.
                if (contactInfos != null && contactInfos.size() > 0) {
                    contactAdapter.setList(contactInfos);
                    mDataBinding.rvSendContactsList.setVisibility(View.VISIBLE);
                    mDataBinding.tvSendContactsNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSendContactsList.setVisibility(View.GONE);
                    mDataBinding.tvSendContactsNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivSendContactsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvSendContactsManage.setOnClickListener(this);
        mDataBinding.tvSendContactsStart.setOnClickListener(this);
        mDataBinding.rvSendContactsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        contactAdapter = new ContactAdapter();
        mDataBinding.rvSendContactsList.setAdapter(contactAdapter);
        contactAdapter.setOnItemClickListener(this);
        //字母列表
        mDataBinding.rvSendContactsLetter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        letterAdapter = new LetterAdapter();
        mDataBinding.rvSendContactsLetter.setAdapter(letterAdapter);
        letterAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSendContactsManage:
                //管理
                listInfo.clear();
                isAll = !isAll;
                for (ContactInfo contactInfo : contactAdapter.getValidData()) {
                    contactInfo.setSelected(isAll);
                    if (isAll)
                        listInfo.add(contactInfo);
                }
                contactAdapter.notifyDataSetChanged();
                mDataBinding.tvSendContactsManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                // The button text adds the count and a closing bracket to the send_def2 text, for
                // example 3 selected gives the text followed by "3)".
                mDataBinding.tvSendContactsStart.setText(getString(R.string.send_def2) + listInfo.size() + ")");
                break;
            case R.id.tvSendContactsStart:
                //开始发送
                if (listInfo.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_send_contacts);
                    return;
                }
                sendFile();
                break;
        }
    }

    /**
     * Called after each row tap; select-all counts as on when the selection size equals the number
     * of loaded contacts.
     */
    private void isAllSel() {
        if (listInfo.size() == contactAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvSendContactsManage.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvSendContactsManage.setText(R.string.all_sel);
        }
        mDataBinding.tvSendContactsStart.setText(getString(R.string.send_def2) + listInfo.size() + ")");
    }

    private void sendFile() {
        List<Transferable> transferableList = new ArrayList<>();
        // The whole selection goes as a single TfContactInfo, not one transferable per contact.
        transferableList.add(new TfContactInfo(listInfo));
        TransferableSendManager.getInstance().setTransferables(transferableList);
        // The TypeToken keeps the generic list type so the stored list can be read back as
        // ContactInfo items.
        SPUtil.putObject(mContext, listInfo, new TypeToken<List<ContactInfo>>() {
        }.getType());
        startActivity(new Intent(mContext, GetQrActivity.class));
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == contactAdapter) {
            // A tap flips the flag and adds or removes the same object, which keeps listInfo and
            // the row flags in step.
            if (contactAdapter.getItem(position).isSelected()) {
                contactAdapter.getItem(position).setSelected(false);
                listInfo.remove(contactAdapter.getItem(position));
            } else {
                contactAdapter.getItem(position).setSelected(true);
                listInfo.add(contactAdapter.getItem(position));
            }
            contactAdapter.notifyItemChanged(position);
            isAllSel();
        } else if (adapter == letterAdapter) {
            // The old letter is cleared before oldPosition moves, so exactly one letter stays
            // highlighted.
            letterAdapter.getItem(oldPosition).selected = false;
            letterAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            letterAdapter.getItem(position).selected = true;
            letterAdapter.notifyItemChanged(position);
            // Because contacts are sorted by the same pinyin key, the first match found is the
            // start of that letter's group; with no match, the list does not scroll.
            for (int i = 0; i < contactAdapter.getValidData().size(); i++) {
                String name = PinyinUtil.toPinyin("" + contactAdapter.getItem(i).getName().charAt(0));
                // The whole pinyin string is compared to the letter label, ignoring case.
                if (name.equalsIgnoreCase(letterAdapter.getItem(position).letter)) {
                    mDataBinding.rvSendContactsList.smoothScrollToPosition(i);
                    break;
                }
            }
        }
    }
}
