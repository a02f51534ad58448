/*
 * Builds one row of a search list from a cart item and keeps the shared cart in step with that
 * row. _initialize must come first: it sets up the BA, stores the owning module and loads the row
 * layout into a full-screen holder panel. _show_data then fills the labels from an item and
 * remembers that item in _kala. _getpanel hands the detached background panel to whoever lays out
 * the list, and _getwidth and _getheight report its size plus spacing. A tap on the count label
 * passes _kala to the module's TedadJoz, and _addtosabadbylbltedad rewrites mcode._sabad and asks
 * the module to refresh.
 */
package valvinix.demochand.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Row view of one search result: title, group, price with discount, the loose count that a tap
 * changes through the module, and the picture when asked for.
 */
public class cls_recsearchitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance: the first instance fills it by reflection and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.demochand.valvinix.cls_recsearchitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // This runs outside the null check, so each call of _initialize reruns class_globals and
        // replaces every view field with a new, empty wrapper.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The item last passed to _show_data. The count-label tap sends this same object to the module.
 */
public mcode._adapterlistkala _kala = null;
/**
 * The module that placed the row: its TedadJoz, GetNameGroup and Refresh subs are called.
 */
public Object _module = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_group = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
/**
 * Reused on each _show_data call; Initialize replaces its text before the strikethrough and colour
 * spans are applied.
 */
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
/**
 * Only creates empty wrappers. The labels and panels point at real views once _initialize has
 * loaded the layout.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_group = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_tedad = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
return "";
}
/**
 * Puts the item in the cart, or takes it out at a loose count of 0, and has the module refresh.
 */
public String  _addtosabadbylbltedad(mcode._adapterlistkala _item) throws Exception{
// Walks backward so that RemoveAt never shifts an index still to be visited. Every entry with the
// same FldC_Kala is removed, which leaves at most one entry for this code.
for (int _i = mcode._sabad.getSize()-1; _i >= 0; _i--) {
if (((mcode._adapterlistkala) mcode._sabad.Get(_i)).FldC_Kala.equals(_item.FldC_Kala)) {
mcode._sabad.RemoveAt(_i);
 }
}
// A loose count of 0 or less leaves the item out, and that is how it leaves the cart. A count of 3
// re-adds it at the end of the list, behind items added before.
if (_item.FldTedadJoz>0) {
mcode._sabad.Add((Object)(_item));
 }
// The module redraws after the cart changes, by its Refresh sub called by name; this row does not
// redraw itself.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,"Refresh");
return "";
}
public int  _getheight() throws Exception{
// Panel height plus 10 dip, so whoever stacks the rows leaves that much room.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from the holder so it can be added elsewhere; Android throws when a view that
// still has a parent is added to another one.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Panel width plus 5 dip of spacing.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mdl,boolean _showpic) throws Exception{
// Must run before anything else here, because it creates ba and every later call uses it.
innerInitialize(_ba);
_module = _mdl;
_p.Initialize(ba,"");
// The holder is sized to the full screen before LoadLayout, so the layout is built at screen size.
// _p is never added to a parent here; only _pnl_bk leaves it, through _getpanel.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecSearchItem",ba);
_img_kala.setVisible(_showpic);
return "";
}
public String  _lbl_tedad_click() throws Exception{
// A tap before any _show_data call sends the empty item made in class_globals.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_module,"TedadJoz",(Object)(_kala));
return "";
}
public String  _show_data(mcode._adapterlistkala _item,boolean _showpic) throws Exception{
// Any failure, such as a price that Double.parseDouble rejects, ends the fill early. Labels
// already set keep their new values, the rest keep the previous item's, and the only other effect
// is the two log entries.
try {
_lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
// _kala is set before any parsing, so the catch logs this item's name.
_kala = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
// Shrinks the title's text size until it fits one line of the label.
mycode._fit_label_txtline(ba,_lbl_title,(int) (1));
// The group name comes from the module's GetNameGroup, which is given the item's sub-group code.
_lbl_group.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_module,"GetNameGroup",(Object)(_item.FldC_S_GroohKala))));
_lbl_tedad.setText(BA.ObjectToCharSequence(BA.NumberToString(_item.FldTedadJoz)));
// Stays 0 unless a discount price is given, and this value alone decides whether the old price and
// the percent labels show.
double _darsad = 0;
// A FldFeeBadAzTakhfif above 0 means a discounted price. That price becomes the main one, grouped
// by thousands with no decimals, and FldFee is shown grey and struck through.
if (Double.parseDouble(_item.FldFeeBadAzTakhfif)>0) {
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_rs.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_item.FldFee),(int) (0),(int) (3))));
_rs.Strikethrough((int) (0),_rs.getLength());
_rs.Color((int) (0xff878787),(int) (0),_rs.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
// Percent off from the two prices. FldFee 125000 and FldFeeBadAzTakhfif 110000 give 100 - 88 = 12,
// shown as %12. A discount price equal to or above FldFee gives 0 or less, which hides both
// labels.
_darsad = 100-((Double.parseDouble(_item.FldFeeBadAzTakhfif)*100)/Double.parseDouble(_item.FldFee));
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat(_darsad,(int) (0),(int) (2))));
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 };
_lbl_fee.setVisible(_darsad>0);
_lbl_darsad.setVisible(_darsad>0);
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.True);
_img_kala.setVisible(_showpic);
if (_showpic) {
// A link shorter than 5 characters after trimming, such as "" or "-", shows the bundled
// nothing2.png. Longer links load in the background.
if (_item.FldLink1.trim().length()<5) {
_img_kala.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject());
 }else {
mycode._downloadimage(ba,_item.FldLink1,_img_kala);
 };
 };
// Runs after all the visibility settings above, so it overrides them. FldFeeCall "1" puts a fixed
// message in the old-price label and hides the price and the unit.
if ((_item.FldFeeCall).equals(BA.NumberToString(1))) {
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_fee.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"));
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }
       catch (Exception e) {
			ba.setLastException(e);
// The item name and the exception text are logged as two entries under separate tags.
anywheresoftware.b4a.keywords.Common.LogImpl("4search1",_kala.FldN_Kala,0);
anywheresoftware.b4a.keywords.Common.LogImpl("4search2",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is dispatched by name here; any other sub name returns SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL")) {
return _getpanel();
}
return BA.SubDelegator.SubNotFound;
}
}
