/*
 * Seeds three transfer records through SPUtil, opens the history screen from Home and checks its
 * two tabs, the preview opened from a record's file and the manage and delete flow. Each deletion
 * is checked both on screen, through shows(), and in storage, through times(), which reads the
 * stored list back in its saved order.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tapquick.lsxx.R;

import flc.ast.activity.PreviewImgActivity;
import flc.ast.activity.TranRecordActivity;
import flc.ast.bean.FileEntry;
import flc.ast.bean.SendRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.SPUtil;

public class TranRecordTest extends TranTestBase {

    @Test
    public void tabsPreviewManageAndDeleteRecords() throws Exception {
        String img = addFile("receive/a.png", png(4)).getPath();
        List<ContactInfo> amy = Collections.singletonList(new ContactInfo("Amy", "1"));
        // Two records of type 1 (t1 with one file, t2 with one contact) and one of type 2 (t3);
        // the screen opens on type 1.
        SPUtil.putObject(app, Arrays.asList(
                new SendRecord("t1", 1, Collections.singletonList(new FileEntry(img, false)), new ArrayList<>(), false),
                new SendRecord("t2", 1, new ArrayList<>(), amy, false),
                new SendRecord("t3", 2, new ArrayList<>(), amy, false)), RECORDS);
        click(start(HomeActivity.class), R.id.ivTranRecord);
        TranRecordActivity rec = next(TranRecordActivity.class);
        shows(rec, 1, 2);
        click(rec, R.id.tvTranRecordSend);
        shows(rec, 2, 1);
        click(rec, R.id.tvTranRecordGet);
        shows(rec, 1, 2);
        // Tapping the first file of the first type-1 record opens the image preview in record
        // mode, with its path and no delete button.
        click(row(row(rec.findViewById(R.id.rvTranRecordList), 0).findViewById(R.id.rvTranRecordItemFiles), 0));
        PreviewImgActivity preview = next(PreviewImgActivity.class);
        assertTrue(PreviewImgActivity.isRecord);
        assertEquals(img, PreviewImgActivity.imgPath);
        assertEquals(View.GONE, preview.findViewById(R.id.tvPreviewImgDelete).getVisibility());

        click(rec, R.id.tvTranRecordManage);
        assertEquals(View.VISIBLE, rec.findViewById(R.id.llTranRecordBottom).getVisibility());
        click(rec, R.id.tvTranRecordDelete);
        assertEquals(rec.getString(R.string.please_sel_delete_file), toast());
        // Selecting row 1, which is t2, and deleting it leaves t1 and t3 stored and a single
        // type-1 row on screen.
        click(row(rec.findViewById(R.id.rvTranRecordList), 1));
        click(rec, R.id.tvTranRecordDelete);
        assertEquals(rec.getString(R.string.delete_suc), toast());
        assertEquals(Arrays.asList("t1", "t3"), times());
        shows(rec, 1, 1);
        // After these two taps on manage, the following delete removes t1, the last type-1 record,
        // so the tab shows its no-data view.
        click(rec, R.id.tvTranRecordManage);
        click(rec, R.id.tvTranRecordManage);
        click(rec, R.id.tvTranRecordDelete);
        assertEquals(Collections.singletonList("t3"), times());
        assertEquals(View.VISIBLE, rec.findViewById(R.id.tvTranRecordNoData).getVisibility());
    }

    /**
     * Collects the time field of every stored record in stored order; if nothing is stored,
     * getObject gives null and the loop throws.
     */
    private List<String> times() {
        List<String> times = new ArrayList<>();
        for (SendRecord record : SPUtil.<List<SendRecord>>getObject(app, RECORDS)) {
            times.add(record.time);
        }
        return times;
    }
}
