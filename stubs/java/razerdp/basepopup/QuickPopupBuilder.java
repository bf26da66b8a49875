// Stand-in for BasePopup's QuickPopupBuilder (razerdp, not served here): names the layout of a QuickPopup.
package razerdp.basepopup;

import androidx.fragment.app.Fragment;

public class QuickPopupBuilder {
    private int contentViewId;

    public static QuickPopupBuilder with(Fragment fragment) {
        return new QuickPopupBuilder();
    }

    public QuickPopupBuilder contentView(int layoutId) {
        contentViewId = layoutId;
        return this;
    }

    public int getContentViewId() {
        return contentViewId;
    }
}
