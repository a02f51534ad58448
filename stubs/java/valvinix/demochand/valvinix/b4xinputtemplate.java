// Replacement for XUI Views' B4XInputTemplate: a title and a text field that a B4XDialog shows.
package valvinix.demochand.valvinix;

import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xinputtemplate {
	public PanelWrapper _mbase = new PanelWrapper();
	public LabelWrapper _lbltitle = new LabelWrapper();
	public EditTextWrapper _textfield1 = new EditTextWrapper();
	public String _text = "";
	private boolean numbers;

	public String _initialize(BA ba) {
		_mbase.Initialize(ba, "");
		_mbase.SetLayout(0, 0, Common.DipToCurrent(300), Common.DipToCurrent(110));
		_lbltitle.Initialize(ba, "");
		_mbase.AddView(_lbltitle.getObject(), Common.DipToCurrent(10), 0, Common.DipToCurrent(280), Common.DipToCurrent(40));
		_textfield1.setObject(new EditText(ba.context));
		_textfield1.getObject().setSingleLine();
		_mbase.AddView(_textfield1.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(50), Common.DipToCurrent(280), Common.DipToCurrent(50));
		return "";
	}

	public String _configurefornumbers(boolean decimals, boolean negatives) {
		numbers = true;
		_textfield1.getObject().setInputType(InputType.TYPE_CLASS_NUMBER
				| (decimals ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0) | (negatives ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
		return "";
	}

	/** Called by the dialog's OK: keeps the dialog open while the text is no number (when numbers are asked for). */
	boolean accept() {
		String t = _textfield1.getText();
		if (numbers && !Common.IsNumber(t))
			return false;
		_text = t;
		return true;
	}
}
