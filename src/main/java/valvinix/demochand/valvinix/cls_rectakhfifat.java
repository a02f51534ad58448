/*
 * Builds one order row that shows the invoice number, date, item count, invoice total and a
 * formatted discount, and opens the invoice details when tapped. _initialize sets up the BA, runs
 * _class_globals and loads the row layout into a full-screen holder. _show_data must follow,
 * because it stores the order record that the click handler later reads. A list owner takes the
 * row's background panel through GETPANEL or callSub and spaces it with _getwidth and _getheight.
 */
package valvinix.demochand.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_rectakhfifat extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; the first one that initializes fills it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only when absent, so repeated _initialize calls keep it while
        // _class_globals still reruns.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.demochand.valvinix.cls_rectakhfifat");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cls_rectakhfifat.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public mcode._adapterlistsefaresh _sefaresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_c_factor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_totalfaktor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_thakhfif = null;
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
 * Wrappers are created empty; the label and panel fields get their views from the layout loaded in
 * _initialize.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_sefaresh = new mcode._adapterlistsefaresh();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_c_factor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_tedad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_totalfaktor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_thakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Removes the panel from _p so it can be added to the caller's container, since a view can have
// only one parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Only 5 dip of spacing is added to the width, against 10 dip in _getheight.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecTakhifat",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The invoice number goes into the target activity's static field before the activity starts, so
// the activity can read it when it opens.
act_rizfactorshow._shomarefaktor = _sefaresh.FldShomareFaktor;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_rizfactorshow.getObject()));
return "";
}
public String  _show_data(mcode._adapterlistsefaresh _adaptersefaresh) throws Exception{
try { 
// Stored first, so a tap still opens the right invoice even if a later line in the try block
// fails.
_sefaresh = _adaptersefaresh;
_lbl_c_factor.setText(BA.ObjectToCharSequence(_adaptersefaresh.FldShomareFaktor));
_lbl_date.setText(BA.ObjectToCharSequence(_adaptersefaresh.FldDate));
_lbl_tedad.setText(BA.ObjectToCharSequence(_adaptersefaresh.FldTedadKalaDarFaktor));
_lbl_totalfaktor.setText(BA.ObjectToCharSequence(_adaptersefaresh.FldFeeFaktor));
// The discount is parsed as a double and printed with no decimals and grouped by thousands, then a
// space and the currency unit; for example "12500" becomes "12,500" followed by mcode._vahedpool.
// A non-numeric value throws here and leaves this label unchanged.
_lbl_thakhfif.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_adaptersefaresh.takhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+mcode._vahedpool));
 } 
       catch (Exception e) {
			// Failures are recorded and logged but not rethrown, so the caller always gets an
			// empty string back.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("435782665", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
 };
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// GETPANEL is the only name this class answers; any other name yields SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL")) {
return _getpanel();
}
return BA.SubDelegator.SubNotFound;
}
}
