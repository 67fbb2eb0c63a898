/*
 * Plain data holder for one history entry; the constructor stores the given lists by reference, so
 * later changes to those list objects also show in this record, and the type field takes any int,
 * not only 1 or 2.
 */
package flc.ast.bean;

import java.util.List;

import stark.common.basic.bean.ContactInfo;

/**
 * One transfer in the history: its time, its type (1 received, 2 sent), its files and contacts.
 */
public class SendRecord {
    public String time;
    public int type;
    public List<FileEntry> files;
    public List<ContactInfo> contacts;
    public boolean selected;

    public SendRecord(String time, int type, List<FileEntry> files, List<ContactInfo> contacts, boolean selected) {
        this.time = time;
        this.type = type;
        this.files = files;
        this.contacts = contacts;
        this.selected = selected;
    }
}
