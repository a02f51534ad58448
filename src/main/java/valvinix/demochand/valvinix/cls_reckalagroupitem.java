/*
 * Binds one product record to a card view loaded from the L_RecKalaGroupItem layout, and opens the
 * product screen when the card is tapped. _initialize must run first. It sets up the BA context
 * through innerInitialize, which creates the view wrappers in _class_globals, and then loads the
 * layout into the full-size host panel p, which fills pnl_bk and the labels. Show_Data then writes
 * the prices, discount percent, title and first image into those views and keeps the record in
 * kala, which pnl_bk_Click later hands to act_showkala. Callers take the card out with getPanel
 * and size their list slots with getWidth and getHeight.
 */
package valvinix.demochand.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance owns one card. Its ba context and views exist only after _initialize, and callSub
 * lets the framework reach getPanel by name.
 */
public class cls_reckalagroupitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This name-to-method map is shared by all instances of the class. The reflective scan of the
     * class runs only while it is still null, and later BA objects reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call. Every call then reruns _class_globals, so
     * calling it a second time replaces all view fields with fresh, unbound wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.demochand.valvinix.cls_reckalagroupitem");
            // Only the first instance of the class pays for the reflective scan, and the result is
            // cached in the static htSubs.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals method is called directly by reflection; otherwise it runs as
        // the class_globals event through the BA method map. Either way the wrappers exist before
        // _initialize touches p.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.demochand.valvinix.cls_reckalagroupitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Host panel sized to the whole screen. It serves only as the parent that LoadLayout fills, and
 * getPanel lifts pnl_bk out of it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Record last passed to Show_Data. Until then it is the empty record built in _class_globals, and
 * that empty record is what a click would forward.
 */
public valvinix.demochand.valvinix.mcode._adapterlistkala _kala = null;
/**
 * Root view of the card from the layout. Its size drives getWidth and getHeight, and its click
 * opens the product screen.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
/**
 * Reused rich text for the struck-through original price. Show_Data re-initializes it for every
 * discounted item, so no styling carries over from an earlier item.
 */
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
/**
 * References to the app's other modules. Of these, only _mycode and _act_showkala are read in this
 * class.
 */
public b4a.example.dateutils _dateutils = null;
public valvinix.demochand.valvinix.main _main = null;
public valvinix.demochand.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.demochand.valvinix.act_home _act_home = null;
public valvinix.demochand.valvinix.mcode _mcode = null;
public valvinix.demochand.valvinix.act_camera _act_camera = null;
public valvinix.demochand.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.demochand.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.demochand.valvinix.act_listkalamahboob _act_listkalamahboob = null;
public valvinix.demochand.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.demochand.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.demochand.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.demochand.valvinix.act_newaddress _act_newaddress = null;
public valvinix.demochand.valvinix.act_notif _act_notif = null;
public valvinix.demochand.valvinix.act_qavanin _act_qavanin = null;
public valvinix.demochand.valvinix.act_regcode _act_regcode = null;
public valvinix.demochand.valvinix.act_regmobile _act_regmobile = null;
public valvinix.demochand.valvinix.act_regusername _act_regusername = null;
public valvinix.demochand.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.demochand.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.demochand.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.demochand.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.demochand.valvinix.act_search _act_search = null;
public valvinix.demochand.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.demochand.valvinix.act_selpayment _act_selpayment = null;
public valvinix.demochand.valvinix.act_showkala _act_showkala = null;
public valvinix.demochand.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.demochand.valvinix.act_tamas _act_tamas = null;
public valvinix.demochand.valvinix.act_ticket_image _act_ticket_image = null;
public valvinix.demochand.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.demochand.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.demochand.valvinix.act_update _act_update = null;
public valvinix.demochand.valvinix.dbutils _dbutils = null;
public valvinix.demochand.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.demochand.valvinix.imagedownloader _imagedownloader = null;
public valvinix.demochand.valvinix.mycode _mycode = null;
public valvinix.demochand.valvinix.service_conection _service_conection = null;
public valvinix.demochand.valvinix.starter _starter = null;
public valvinix.demochand.valvinix.newinst2 _newinst2 = null;
public valvinix.demochand.valvinix.httputils2service _httputils2service = null;
public valvinix.demochand.valvinix.xuiviewsutils _xuiviewsutils = null;
/**
 * Builds a new, unbound wrapper for every view and for kala and rs. The views gain real Android
 * objects only when LoadLayout binds them in _initialize.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 8;BA.debugLine="Private p As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 9;BA.debugLine="Private kala As adapterlistkala";
_kala = new valvinix.demochand.valvinix.mcode._adapterlistkala();
 //BA.debugLineNum = 10;BA.debugLine="Private pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private lbl_Darsad As Label";
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private lbl_Price As Label";
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Private lbl_Fee As Label";
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Private lbl_Title As Label";
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Private img_Kala As ImageView";
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 16;BA.debugLine="Private lblvahedpool As Label";
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 17;BA.debugLine="Dim rs As RichString";
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
/**
 * Slot height for a list is the panel height plus a 10dip gap. At a density scale of 2, a 180 px
 * panel gives 180 + 20 = 200 px.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 45;BA.debugLine="Public Sub getHeight As Int";
 //BA.debugLineNum = 47;BA.debugLine="Return pnl_bk.Height+10dip";
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Detaches pnl_bk from its parent, which is p after LoadLayout, so the caller can add it to its
 * own container. An Android view may have only one parent, so adding it while still attached would
 * throw.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 41;BA.debugLine="Public Sub getPanel As Panel";
 //BA.debugLineNum = 42;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 43;BA.debugLine="Return pnl_bk";
return _pnl_bk;
}
/**
 * Slot width is the panel width plus 5dip, so a 300 px panel at scale 2 reports 310 px.
 */
public int  _getwidth() throws Exception{
 //BA.debugLineNum = 51;BA.debugLine="Public Sub getWidth As Int";
 //BA.debugLineNum = 52;BA.debugLine="Return pnl_bk.Width+5dip";
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * Must be the first call on a new instance, before Show_Data or getPanel. p gets the full screen
 * size before LoadLayout, so the layout's views are placed against that size.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Has to come before p.Initialize, which needs the ba that innerInitialize creates.
innerInitialize(_ba);
 //BA.debugLineNum = 20;BA.debugLine="Public Sub Initialize As String";
 //BA.debugLineNum = 22;BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 23;BA.debugLine="p.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 24;BA.debugLine="p.LoadLayout(\"L_RecKalaGroupItem\")";
_p.LoadLayout("L_RecKalaGroupItem",ba);
 //BA.debugLineNum = 27;BA.debugLine="End Sub";
return "";
}
/**
 * Hands the shown record to the product screen by setting act_showkala's item before
 * StartActivity. The record travels only through that field, not as an argument to StartActivity,
 * so the assignment must come first.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLineNum = 139;BA.debugLine="Private Sub pnl_bk_Click";
 //BA.debugLineNum = 140;BA.debugLine="act_showKala.item=kala";
_act_showkala._item = _kala;
 //BA.debugLineNum = 141;BA.debugLine="StartActivity(act_showKala)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_showkala.getObject()));
 //BA.debugLineNum = 142;BA.debugLine="End Sub";
return "";
}
/**
 * Fills the card from one record. Prices are strings parsed with Double.parseDouble, so an empty,
 * null or non-numeric price throws into the catch block with the labels half filled. A discounted
 * price above zero shows grouped without decimals in lbl_Price, the original struck through in
 * grey in lbl_Fee, and the saving in lbl_Darsad. For example, FldFee 200000 and FldFeeBadAzTakhfif
 * 150000 give 100 - 15000000/200000 = 25, shown as %25. FldFeeCall must equal the string 1
 * exactly; when it does, a fixed message in lbl_Fee replaces the price labels, overriding either
 * branch.
 */
public String  _show_data(valvinix.demochand.valvinix.mcode._adapterlistkala _item) throws Exception{
 //BA.debugLineNum = 141084160;BA.debugLine="Public Sub Show_Data(item As adapterlistkala)";
 //BA.debugLineNum = 141084161;BA.debugLine="Try";
try {
 //BA.debugLineNum = 141084162;BA.debugLine="lblvahedpool.Text=vahedpool";
_lblvahedpool.setText(BA.ObjectToCharSequence(valvinix.demochand.valvinix.mcode._vahedpool));
 //BA.debugLineNum = 141084163;BA.debugLine="kala=item";
_kala = _item;
 //BA.debugLineNum = 141084165;BA.debugLine="lbl_Title.Text=item.FldN_Kala";
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
 //BA.debugLineNum = 141084166;BA.debugLine="mycode.Fit_Label_TxtLine(lbl_Title,1)";
_mycode._fit_label_txtline(ba,_lbl_title,(int) (1));
 //BA.debugLineNum = 141084168;BA.debugLine="Dim Darsad As Double";
double _darsad = 0;
 //BA.debugLineNum = 141084169;BA.debugLine="If Val(item.FldFeeBadAzTakhfif)>0 Then";
if (Double.parseDouble(_item.FldFeeBadAzTakhfif)>0) { 
 //BA.debugLineNum = 141084170;BA.debugLine="lbl_Price.Text=NumberFormat2(Val(item.FldFeeBadA";
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLineNum = 141084172;BA.debugLine="rs.Initialize(NumberFormat(Val(item.FldFee),0,3)";
_rs.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_item.FldFee),(int) (0),(int) (3))));
 //BA.debugLineNum = 141084173;BA.debugLine="rs.Strikethrough(0,rs.Length)";
_rs.Strikethrough((int) (0),_rs.getLength());
 //BA.debugLineNum = 141084174;BA.debugLine="rs.Color(0xff878787,0,rs.Length)";
_rs.Color((int) (0xff878787),(int) (0),_rs.getLength());
 //BA.debugLineNum = 141084175;BA.debugLine="lbl_Fee.Text=rs";
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
 //BA.debugLineNum = 141084177;BA.debugLine="Darsad=100-((Val(item.FldFeeBadAzTakhfif)*100)";
_darsad = 100-((Double.parseDouble(_item.FldFeeBadAzTakhfif)*100)/Double.parseDouble(_item.FldFee));
 //BA.debugLineNum = 141084178;BA.debugLine="lbl_Darsad.Text=\"%\" & NumberFormat(Darsad, 0, 2";
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat(_darsad,(int) (0),(int) (2))));
 //BA.debugLineNum = 141084180;BA.debugLine="lbl_Fee.Visible=True";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 141084181;BA.debugLine="lbl_Darsad.Visible=True";
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLineNum = 141084183;BA.debugLine="lbl_Price.Text=NumberFormat2(Val(item.FldFee),0";
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLineNum = 141084185;BA.debugLine="lbl_Fee.Visible=False";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 141084186;BA.debugLine="lbl_Darsad.Visible=False";
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 141084189;BA.debugLine="Log(\"darsad: \" & Darsad ) 'ignore";
anywheresoftware.b4a.keywords.Common.LogImpl("428901399","darsad: "+BA.NumberToString(_darsad),anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 141084190;BA.debugLine="Log(\"lbl_Darsad.Text : \" & lbl_Darsad.Text) 'igno";
anywheresoftware.b4a.keywords.Common.LogImpl("428901400","lbl_Darsad.Text : "+_lbl_darsad.getText(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 141084191;BA.debugLine="Log(\"item.FldFee: \" & item.FldFee ) 'ignore";
anywheresoftware.b4a.keywords.Common.LogImpl("428901401","item.FldFee: "+_item.FldFee,anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 141084192;BA.debugLine="Log(\"item.FldFeeBadAzTakhfif: \" & item.FldFeeBadA";
anywheresoftware.b4a.keywords.Common.LogImpl("428901402","item.FldFeeBadAzTakhfif: "+_item.FldFeeBadAzTakhfif,anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 141084194;BA.debugLine="Dim strs() As String=Regex.Split(\",\",item.FldLink";
String[] _strs = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink);
 //BA.debugLineNum = 141084195;BA.debugLine="If strs.Length>0 Then";
if (_strs.length>0) { 
 //BA.debugLineNum = 141084196;BA.debugLine="mycode.DownloadImage(strs(0),img_kala)";
_mycode._downloadimage(ba,_strs[(int) (0)],_img_kala);
 //BA.debugLineNum = 141084197;BA.debugLine="img_kala.Enabled=True";
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 141084201;BA.debugLine="If item.FldFeeCall=1 Then";
if ((_item.FldFeeCall).equals(BA.NumberToString(1))) { 
 //BA.debugLineNum = 141084202;BA.debugLine="lbl_Fee.Visible=True";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 141084203;BA.debugLine="lblvahedpool.Visible=False";
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 141084204;BA.debugLine="lbl_Fee.Text=\"لطفا تماس بگیرید\"";
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
 //BA.debugLineNum = 141084205;BA.debugLine="lbl_Price.Visible=False";
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			// Stores the error so LastException can log it below. The catch also logs the name of
			// the record that was assigned to kala at the start of the try, and disables img_kala,
			// undoing the enable that follows a successful image request.
			ba.setLastException(e);
 //BA.debugLineNum = 141084210;BA.debugLine="Log(kala.FldN_Kala)";
anywheresoftware.b4a.keywords.Common.LogImpl("428901421",_kala.FldN_Kala,0);
 //BA.debugLineNum = 141084211;BA.debugLine="img_kala.Enabled=False";
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 141084212;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("428901423",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 141084214;BA.debugLine="End Sub";
return "";
}
/**
 * Dispatches GETPANEL without reflection. Every other name returns SubNotFound, so Show_Data and
 * the size getters are not reachable through this path.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender first so the called sub sees it as its Sender.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
