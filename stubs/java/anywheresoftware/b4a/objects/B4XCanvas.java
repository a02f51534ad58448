// Replacement for XUI's B4XCanvas: only text measuring is used here.
package anywheresoftware.b4a.objects;

import android.graphics.Paint;

public class B4XCanvas {
	private final Paint paint = new Paint();

	public static class B4XRect {
		private final float width;

		B4XRect(float width) {
			this.width = width;
		}

		public float getWidth() {
			return width;
		}
	}

	/**
	 * The view argument is ignored here, so this canvas draws on nothing, whereas XUI's B4XCanvas
	 * draws on that view.
	 */
	public void Initialize(B4XViewWrapper view) {
		paint.setAntiAlias(true);
	}

	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		paint.setTypeface(font.typeface);
		paint.setTextSize(font.size);
		return new B4XRect(paint.measureText(text));
	}
}
