// Replacement for XUI's B4XViewWrapper: any view, with the text members of the views that have text.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class B4XViewWrapper extends ViewWrapper<View> {
	public static class XUI {
		public static final int DialogResponse_Positive = -1;
		public static final int DialogResponse_Cancel = -3;
		public static final int DialogResponse_Negative = -2;
	}

	public static class B4XFont {
		public final Typeface typeface;
		public final float size;

		public B4XFont(Typeface typeface, float size) {
			this.typeface = typeface;
			this.size = size;
		}
	}

	public String getText() {
		return ((TextView) getObject()).getText().toString();
	}

	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	public void setTextColor(int color) {
		((TextView) getObject()).setTextColor(color);
	}

	public B4XFont getFont() {
		TextView t = (TextView) getObject();
		// Size here is the TextView's size in pixels, whereas XUI's B4XFont gives the text size in
		// the scaled units that Label.TextSize uses.
		return new B4XFont(t.getTypeface(), t.getTextSize());
	}
}
