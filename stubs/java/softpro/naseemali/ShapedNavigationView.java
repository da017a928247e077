// Stand-in for the ShapedNavigationView library (softpro.naseemali), which no registry serves.
package softpro.naseemali;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;

/** The design library's NavigationView, declared in layouts under this name. */
public class ShapedNavigationView extends NavigationView {

    public ShapedNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
