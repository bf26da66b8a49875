// Stand-in for BasePopup's QuickPopup (razerdp, not served here): a popup built from a QuickPopupBuilder.
package razerdp.widget;

import androidx.fragment.app.Fragment;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;

public class QuickPopup extends BasePopupWindow {

    public QuickPopup(Fragment fragment, QuickPopupBuilder builder) {
        super(fragment.requireContext());
        setContentView(builder.getContentViewId());
    }
}
