// Stand-in for the stark library's ContactUtil: reads every phone contact (name and number) from ContactsContract.
package stark.common.basic.utils;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class ContactUtil {

    public static List<ContactInfo> getAllContact() {
        List<ContactInfo> list = new ArrayList<>();
        try (Cursor cursor = Utils.getApp().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new ContactInfo(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }
}
