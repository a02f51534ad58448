// Replacement for the Radius library: rounded corners, stroke and pressed colours for a view, and its text colours.
package ir.aghajari.radius;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class Radius {
	private View view;
	private int radius, strokeWidth, strokeColor, strokeEnabledColor, backgroundColor, backgroundPressedColor;
	private int textColor = android.graphics.Color.BLACK;
	private Integer textEnabledColor, textPressedColor;

	public void Initialize(View view, BA ba) {
		this.view = view;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public void setStrokeWidth(int width) {
		strokeWidth = width;
	}

	public void setStrokeColor(int color) {
		strokeColor = color;
	}

	public void setStrokeEnabledColor(int color) {
		strokeEnabledColor = color;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setBackgroundPressedColor(int color) {
		backgroundPressedColor = color;
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	public void setTextEnabledColor(int color) {
		textEnabledColor = color;
	}

	public void setTextPressedColor(int color) {
		textPressedColor = color;
	}

	private GradientDrawable shape(int color, int stroke) {
		GradientDrawable d = new GradientDrawable();
		d.setCornerRadius(radius);
		d.setColor(color);
		d.setStroke(strokeWidth, stroke);
		return d;
	}

	/** Applies the settings: pressed, enabled and disabled backgrounds, and the text colours on a TextView. */
	public void Start() {
		StateListDrawable s = new StateListDrawable();
		s.addState(new int[] {android.R.attr.state_pressed}, shape(backgroundPressedColor, strokeEnabledColor));
		s.addState(new int[] {android.R.attr.state_enabled}, shape(backgroundColor, strokeEnabledColor));
		s.addState(new int[0], shape(backgroundColor, strokeColor));
		view.setBackground(s);
		if (view instanceof TextView) {
			int enabled = textEnabledColor == null ? textColor : textEnabledColor;
			((TextView) view).setTextColor(new ColorStateList(
					new int[][] {{android.R.attr.state_pressed}, {android.R.attr.state_enabled}, {}},
					new int[] {textPressedColor == null ? enabled : textPressedColor, enabled, textColor}));
		}
	}
}
