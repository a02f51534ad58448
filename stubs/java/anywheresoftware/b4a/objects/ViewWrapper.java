// Replacement for the B4A runtime's ViewWrapper: a view placed by absolute Left/Top/Width/Height, and its events.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CompoundButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Raises the module's click, checkedchange and textchanged subs of this event name for the view. */
	public static void wireEvents(final BA ba, final View v, String eventName) {
		final String e = eventName.toLowerCase(BA.cul);
		if (e.length() == 0)
			return;
		// No long-click listener is ever set, although B4A views also raise a LongClick event.
		if (ba.subExists(e + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent2(view, false, e + "_click", false);
				}
			});
		}
		if (v instanceof CompoundButton && ba.subExists(e + "_checkedchange")) {
			((CompoundButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					ba.raiseEvent2(b, false, e + "_checkedchange", false, checked);
				}
			});
		}
		// Any TextView gets this listener, labels included, whereas B4A raises TextChanged only
		// for edit texts.
		if (v instanceof TextView && ba.subExists(e + "_textchanged")) {
			((TextView) v).addTextChangedListener(new TextWatcher() {
				String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent2(v, false, e + "_textchanged", false, old, s.toString());
				}
			});
		}
	}

	/** The view's layout params: AbsoluteLayout's (x, y, width, height) in a panel, a plain size elsewhere. */
	private ViewGroup.LayoutParams params() {
		if (getObject().getLayoutParams() == null)
			getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
		return getObject().getLayoutParams();
	}

	public int getLeft() {
		return ((AbsoluteLayout.LayoutParams) params()).x;
	}

	public void setLeft(int left) {
		((AbsoluteLayout.LayoutParams) params()).x = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return ((AbsoluteLayout.LayoutParams) params()).y;
	}

	public void setTop(int top) {
		((AbsoluteLayout.LayoutParams) params()).y = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
