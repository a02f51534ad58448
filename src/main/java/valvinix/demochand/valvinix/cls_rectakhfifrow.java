/*
 * Builds one discounted-product tile showing the name, current price, struck price, discount
 * percentage, currency unit and a product image, and opens the product screen when tapped.
 * _initialize sets up the BA, runs _class_globals, loads the row layout into a full-screen holder
 * and colours two labels. _show_data then stores the product record, chooses between a discounted
 * and a plain-price display, and loads the image from the first link or from a bundled
 * placeholder. The caller gets the background panel through GETPANEL or callSub and positions it
 * with _getwidth and _getheight.
 */
package valvinix.demochand.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_rectakhfifrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One lookup table serves all instances; only the first initialization loads it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Repeated _initialize calls keep the existing BA but rerun _class_globals, which replaces
        // the view wrappers.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.demochand.valvinix.cls_rectakhfifrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cls_rectakhfifrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public act_dastebandi _act_dastebandi = null;
public act_home _act_home = null;
public mcode _mcode = null;
public act_camera _act_camera = null;
public act_imageslideshow _act_imageslideshow = null;
public act_listkaladefault _act_listkaladefault = null;
public act_listkalamahboob _act_listkalamahboob = null;
public act_listkalamontakhab _act_listkalamontakhab = null;
public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public act_mysefaresh _act_mysefaresh = null;
public act_newaddress _act_newaddress = null;
public act_notif _act_notif = null;
public act_qavanin _act_qavanin = null;
public act_regcode _act_regcode = null;
public act_regmobile _act_regmobile = null;
public act_regusername _act_regusername = null;
public act_reptakhfifat _act_reptakhfifat = null;
public act_rizfactorshow _act_rizfactorshow = null;
public act_sabadkharid _act_sabadkharid = null;
public act_sabtfaktor _act_sabtfaktor = null;
public act_search _act_search = null;
public act_selectshobe _act_selectshobe = null;
public act_selpayment _act_selpayment = null;
public act_showkala _act_showkala = null;
public act_showmaindastebandi _act_showmaindastebandi = null;
public act_tamas _act_tamas = null;
public act_ticket_image _act_ticket_image = null;
public act_ticketlist _act_ticketlist = null;
public act_ticketsend _act_ticketsend = null;
public act_update _act_update = null;
public dbutils _dbutils = null;
public firebasemessaging _firebasemessaging = null;
public imagedownloader _imagedownloader = null;
public mycode _mycode = null;
public service_conection _service_conection = null;
public starter _starter = null;
public newinst2 _newinst2 = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Fresh wrappers are created here; the layout loaded in _initialize supplies their views.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltopright = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaching from _p lets the caller attach the panel to its own container, since a view may have
// only one parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecTakhfifRow",ba);
// Both labels take the same top-panel colour from mcode._s.
_lblvahedpool.setColor(mcode._s.TopPanelBackColor);
_lbltopright.setColor(mcode._s.TopPanelBackColor);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The whole product record reaches the product screen through its static field, which is set
// before the activity starts.
act_showkala._item = _kala;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_showkala.getObject()));
return "";
}
public String  _show_data(mcode._adapterlistkala _adapterkala) throws Exception{
// Stays 0 when there is no discount, and the log below then prints that 0.
double _darsad = 0;
try { 
_lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
// Assigned before any parsing, so the catch block logs this row's product name.
_kala = _adapterkala;
_lbl_title.setText(BA.ObjectToCharSequence(_adapterkala.FldN_Kala));
// A positive discounted price selects the discount display; zero or a negative value shows only
// the regular fee.
if (Double.parseDouble(_adapterkala.FldFeeBadAzTakhfif)>0) { 
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_adapterkala.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_lbl_fee.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_adapterkala.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 // discount percentage of the discounted price against the original fee
_darsad = 100-(Double.parseDouble(_adapterkala.FldFeeBadAzTakhfif)*100)/Double.parseDouble(_adapterkala.FldFee);
// Worked example: a fee of 30000 discounted to 20000 gives 100 - 66.67 = 33.33, shown as "%33.33"
// with at most two decimals, and 200000 discounted to 150000 gives "%25". Because the arithmetic
// is double, a zero fee yields a non-finite value rather than an exception.
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat(_darsad,(int) (0),(int) (2))));
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_adapterkala.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
// Without a discount, the struck fee and percentage labels are hidden.
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// These four red log lines trace, on every call, the values used for the discount.
anywheresoftware.b4a.keywords.Common.LogImpl("436241426", "darsad: "+BA.NumberToString(_darsad), anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("436241427", "lbl_Darsad.Text : "+_lbl_darsad.getText(), anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("436241428", "item.FldFee: "+_adapterkala.FldFee, anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("436241429", "item.FldFeeBadAzTakhfif: "+_adapterkala.FldFeeBadAzTakhfif, anywheresoftware.b4a.keywords.Common.Colors.Red);
// A link shorter than five characters after trimming counts as absent, and the placeholder image
// from assets is shown instead.
if (_adapterkala.FldLink.trim().length()<5) { 
_img_kala.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject());
 }else {
 // the first of the comma-separated links is shown
String[] _ar = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_adapterkala.FldLink);
// The length check guards against a split that yields no elements.
if (_ar.length>0) { 
// Only the first link is downloaded, by mycode._downloadimage, into the tile's image view.
mycode._downloadimage(ba,_ar[(int) (0)],_img_kala);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 } 
       catch (Exception e) {
			// A parse or image failure lands here: the steps after the failing line are skipped,
			// the image view is disabled, and the product name and exception are logged without
			// being rethrown.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("436241440", _kala.FldN_Kala, 0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("436241442", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
 };
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL answers a call by name; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL")) {
return _getpanel();
}
return BA.SubDelegator.SubNotFound;
}
}
