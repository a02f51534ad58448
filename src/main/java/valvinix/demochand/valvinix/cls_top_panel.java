/*
 * Builds a 50-dip bar across the top of a screen and a body panel that fills the rest, both added
 * straight to the activity by _initialize. The bar holds a square count label at the left and the
 * title label beside it. _refresh writes the size of mcode._sabad into the count label. It runs
 * once at the end of _initialize and can be called again by name. The screen loads its own content
 * into the panel returned by _getbody.
 */
package valvinix.demochand.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The screen's top bar, in the shop's colour, with the title and the cart's item count, and the body
 * panel under it that the screen loads its layout into.
 */
public class cls_top_panel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.demochand.valvinix.cls_top_panel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcount = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbody = null;
public String  _class_globals() throws Exception{
_pnlbar = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcount = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlbody = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbody() throws Exception{
return _pnlbody;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,boolean _b1,boolean _b2,boolean _b3,String _title) throws Exception{
innerInitialize(_ba);
// h is both the bar's height and the side of the square count label.
int _h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_pnlbar.Initialize(ba,"");
_pnlbar.setColor(mcode._s.TopPanelBackColor);
// Sizes are taken from the activity at this moment in fixed pixels, so a later change of size does
// not move these views.
_activity.AddView((android.view.View)(_pnlbar.getObject()),(int) (0),(int) (0),_activity.getWidth(),_h);
_lblcount.Initialize(ba,"");
_lblcount.setTextColor(mcode._s.BottomTextColor);
_lblcount.getObject().setGravity(android.view.Gravity.CENTER);
_pnlbar.AddView((android.view.View)(_lblcount.getObject()),(int) (0),(int) (0),_h,_h);
_lbltitle.Initialize(ba,"");
_lbltitle.setTextColor(mcode._s.BottomTextColor);
_lbltitle.getObject().setGravity(android.view.Gravity.CENTER);
_lbltitle.setText(BA.ObjectToCharSequence(_title));
// The title starts after the count square and is 2h narrower than the screen, so an h-wide strip
// stays empty at the right. For example, a width of 480 px with h at 50 px gives a 380 px title
// starting at x 50.
_pnlbar.AddView((android.view.View)(_lbltitle.getObject()),_h,(int) (0),_activity.getWidth()-2*_h,_h);
_pnlbody.Initialize(ba,"");
// The body starts under the bar and is h shorter than the activity.
_activity.AddView((android.view.View)(_pnlbody.getObject()),(int) (0),_h,_activity.getWidth(),_activity.getHeight()-_h);
// Shows the count at once instead of waiting for a first refresh call.
_refresh();
return "";
}
/**
 * Shows the cart's current item count.
 */
public String  _refresh() throws Exception{
// The size is read when this runs, so a later change to the cart shows only after another
// _refresh.
_lblcount.setText(BA.ObjectToCharSequence(BA.NumberToString(mcode._sabad.getSize())));
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// REFRESH is the only sub name dispatched here; other names return SubNotFound.
if (BA.fastSubCompare(sub, "REFRESH")) {
return _refresh();
}
return BA.SubDelegator.SubNotFound;
}
}
