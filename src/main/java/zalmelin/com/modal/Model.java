/*
 * Holds a display name, an icon resource integer and a selection flag. The flag starts false, so
 * each new item begins unselected.
 */
package zalmelin.com.modal;

public class Model {
    int icon;
    String name;
    boolean isSelected = false;

    public Model(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    /**
     * This constructor leaves icon at 0, the default for an int field.
     */
    public Model(String name) {
        this.name = name;

    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
