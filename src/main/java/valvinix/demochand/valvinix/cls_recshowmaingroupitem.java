/*
 * Builds one tappable group tile from a layout file and sizes it to fit its title. The caller runs
 * _initialize first, which sets up the BA, runs _class_globals, loads the layout into the
 * full-screen holder _p and colours the title. _show_data then stores a group record, writes its
 * name and measures the text to set the label and panel widths. GETPANEL, also reachable through
 * callSub, detaches _pnl_bk for placement elsewhere, and _getwidth and _getheight report its size
 * plus a margin. A tap reads the shared flag mcode._wshowmaingroup to pick which activity opens
 * for the stored group.
 */
package valvinix.demochand.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_recshowmaingroupitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it and
     * later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so a second _initialize keeps it, but the
        // class_globals step below still runs each time and recreates the view wrappers.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.demochand.valvinix.cls_recshowmaingroupitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are set by reflection, otherwise through the BA event call;
        // either way _class_globals runs before the layout is loaded, so the fields exist.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cls_recshowmaingroupitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public mcode._adapterlistgroohkala _group = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.B4XCanvas _measurementcanvas = null;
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
 * Creates empty wrappers; _pnl_bk and _lbl_title get their views only when _initialize loads the
 * layout.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_group = new mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.B4XViewWrapper();
_measurementcanvas = new anywheresoftware.b4a.objects.B4XCanvas();
return "";
}
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from _p so the caller can add it to another parent, since an Android view may
// have only one parent at a time.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecShowMainGroupItem",ba);
// The canvas over _p is used only to measure text in _show_data, so _initialize must run before
// _show_data.
_measurementcanvas.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _p.getObject())));
_lbl_title.setColor(mcode._s.TopPanelBackColor);
_lbl_title.setTextColor(mcode._s.BottomTextColor);
return "";
}
public String  _pnl_bk_click() throws Exception{
// Only the exact strings "true" and "True" select the category screen; any other value, such as
// "TRUE", opens the product list.
if ((mcode._wshowmaingroup).equals("true") || (mcode._wshowmaingroup).equals("True")) { 
// The static field is set before StartActivity so the started activity can read the group code.
act_dastebandi._c_grooh = _group.FldC_M_GroohKala;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_dastebandi.getObject()));
 }else {
act_listkaladefault._group = _group;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_listkaladefault.getObject()));
 };
return "";
}
public String  _show_data(mcode._adapterlistgroohkala _adaptergroohkala) throws Exception{
// Kept for _pnl_bk_click, which hands this record to the next screen.
_group = _adaptergroohkala;
_lbl_title.setText(BA.ObjectToCharSequence(_adaptergroohkala.FldN_S_GroohKala));
anywheresoftware.b4a.keywords.Common.LogImpl("435323907", _lbl_title.getText(), 0);
 // size the title label and the background panel to the measured text width
int _w = (int) (_measurementcanvas.MeasureText(_lbl_title.getText(),_lbl_title.getFont()).getWidth());
// Worked example at density 1: a 100 px title gives a 118 px label that starts at 5 and ends at
// 123, inside a 126 px panel, and _getwidth then reports 141.
_lbl_title.setWidth((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))+_w));
_lbl_title.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_pnl_bk.setWidth((int) (_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))));
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL can be called by name; every other sub name returns SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL")) {
return _getpanel();
}
return BA.SubDelegator.SubNotFound;
}
}
