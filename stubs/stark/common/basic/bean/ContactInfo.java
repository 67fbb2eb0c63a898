// Stand-in for the stark library's ContactInfo: one contact (name, phone) and whether it is selected.
package stark.common.basic.bean;

public class ContactInfo {

    private String name;
    private String phone;
    private boolean selected;

    public ContactInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
