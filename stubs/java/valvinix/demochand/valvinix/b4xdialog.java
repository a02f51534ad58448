// Replacement for XUI Views' B4XDialog: shows a template's panel with its buttons over a parent view.
package valvinix.demochand.valvinix;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xdialog {
	public String _title = "";
	public B4XViewWrapper _base = new B4XViewWrapper();
	private BA ba;
	private B4XViewWrapper parent;

	public String _initialize(BA ba, B4XViewWrapper parent) {
		this.ba = ba;
		this.parent = parent;
		return "";
	}

	/** Shows the template; each button closes the dialog and raises Complete with its result (-1, -2 or -3). */
	public Common.ResumableSubWrapper _showtemplate(final b4xinputtemplate template, Object yes, Object no, Object cancel) {
		final Common.ResumableSubWrapper rs = new Common.ResumableSubWrapper();
		final PanelWrapper dialog = new PanelWrapper();
		dialog.Initialize(ba, "");
		dialog.setColor(Color.WHITE);
		int width = template._mbase.getWidth(), top = 0, button = Common.DipToCurrent(50);
		if (_title.length() > 0) {
			dialog.AddView(label(_title, Color.BLACK), 0, 0, width, button);
			top = button;
		}
		template._mbase.RemoveView();
		dialog.AddView(template._mbase.getObject(), 0, top, width, template._mbase.getHeight());
		top += template._mbase.getHeight();
		Object[] texts = {yes, no, cancel};
		int[] results = {B4XViewWrapper.XUI.DialogResponse_Positive, B4XViewWrapper.XUI.DialogResponse_Negative,
				B4XViewWrapper.XUI.DialogResponse_Cancel};
		int right = width;
		for (int i = 0; i < 3; i++) {
			String text = String.valueOf(texts[i]);
			if (text.length() == 0)
				continue;
			final int result = results[i];
			View b = label(text, Color.rgb(25, 118, 210));
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The OK button stays clickable and just does nothing while the text is
					// rejected, whereas XUI's input template disables OK until the text is valid.
					if (result == B4XViewWrapper.XUI.DialogResponse_Positive && !template.accept())
						return;
					dialog.RemoveView();
					ba.raiseEvent2(rs, true, "complete", false, result);
				}
			});
			right -= Common.DipToCurrent(90);
			dialog.AddView(b, right, top, Common.DipToCurrent(90), button);
		}
		_base.setObject(dialog.getObject());
		int height = top + button;
		PanelWrapper p = new PanelWrapper();
		p.setObject(parent.getObject());
		// The dialog sits centred straight on the parent, whereas XUI's B4XDialog also puts a
		// dimmed panel over the parent that takes the touches behind the dialog.
		p.AddView(dialog.getObject(), (p.getObject().getWidth() - width) / 2, (p.getObject().getHeight() - height) / 2, width, height);
		return rs;
	}

	private View label(String text, int color) {
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "");
		l.setText(text);
		l.setTextColor(color);
		l.getObject().setGravity(Gravity.CENTER);
		return l.getObject();
	}
}
