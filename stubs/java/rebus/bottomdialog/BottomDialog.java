// Stand-in for the BottomDialog library (rebus.bottomdialog), which no registry serves.
package rebus.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen listing the titles of a menu resource's items. A tap
 * passes the item's id to the listener; the dialog closes when the listener returns true.
 */
public class BottomDialog extends Dialog {

    public interface OnItemSelectedListener {
        boolean onItemSelected(int id);
    }

    private final LinearLayout list;
    private OnItemSelectedListener listener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void canceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void cancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void inflateMenu(int menuRes) {
        PopupMenu popup = new PopupMenu(getContext(), new View(getContext()));
        popup.inflate(menuRes);
        Menu menu = popup.getMenu();
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.onItemSelected(item.getItemId())) {
                        dismiss();
                    }
                }
            });
            list.addView(row);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
