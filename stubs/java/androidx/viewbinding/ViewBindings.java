// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves: the lookup that
// the bind methods in databinding/ use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    /**
     * Searches the descendants of rootView, not rootView itself; null when none has the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
