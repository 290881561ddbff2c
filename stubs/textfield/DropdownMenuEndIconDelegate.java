// Stand-in for Material's dropdown end-icon delegate.
package textfield;

public class DropdownMenuEndIconDelegate {
    public android.widget.AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    public void setEndIconChecked(boolean checked) {}
}
