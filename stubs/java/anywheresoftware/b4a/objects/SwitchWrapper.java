// Replacement for the B4A runtime's SwitchWrapper: an android.widget.Switch.
package anywheresoftware.b4a.objects;

import android.widget.Switch;

public class SwitchWrapper extends ViewWrapper<Switch> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}
}
