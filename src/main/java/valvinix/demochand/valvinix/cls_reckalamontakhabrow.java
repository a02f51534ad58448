/*
 * Shows one product record as a row card loaded from the L_RecKalaMontakhabRow layout and opens
 * act_showkala with that record when the row is tapped. The call order is _initialize, which
 * builds the BA context, creates the wrappers and loads the layout into the full-screen panel p,
 * then Show_Data, which fills the labels and image and remembers the record in kala. getPanel
 * detaches the row's root panel for the caller's list, and getWidth and getHeight add fixed
 * spacing around it. When the record's FldFeeCall is the string 1, a fixed message replaces the
 * price.
 */
package valvinix.demochand.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One instance per row. All view fields stay unbound until _initialize has loaded the layout.
 */
public class cls_reckalamontakhabrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name map cached once per class and shared by every instance, so reflection over the
     * class happens only for the first row created.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is built only while ba is still null. _class_globals, however, runs on every call and
     * swaps in new wrappers, so a repeated call loses the views bound by an earlier LoadLayout.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.demochand.valvinix.cls_reckalamontakhabrow");
            // The first instance scans the class and caches the map in the static field for later
            // rows.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // The globals method is invoked directly by reflection in shell mode and through
        // raiseEvent2 otherwise. Both paths leave the fields ready before _initialize continues.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.demochand.valvinix.cls_reckalamontakhabrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Full-screen parent for the loaded layout. It is never handed out; only pnl_bk is.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Record from the last Show_Data call, which pnl_bk_Click forwards. Before any Show_Data it is the
 * blank record from _class_globals.
 */
public valvinix.demochand.valvinix.mcode._adapterlistkala _kala = null;
/**
 * Root view of the row. It supplies the sizes reported by the getters and receives the click.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
/**
 * Rich text rebuilt for each discounted record to draw the old price struck through in grey.
 */
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
/**
 * Module references. In this class only _mycode and _act_showkala are actually read.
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
 * Replaces every view, kala and rs with a fresh wrapper. The views are unbound until LoadLayout
 * attaches them in _initialize.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 9;BA.debugLine="Private p As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private kala As adapterlistkala";
_kala = new valvinix.demochand.valvinix.mcode._adapterlistkala();
 //BA.debugLineNum = 11;BA.debugLine="Private pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private lbl_Darsad As Label";
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Private lbl_Price As Label";
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Private lbl_Fee As Label";
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Private lbl_Title As Label";
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 16;BA.debugLine="Private img_Kala As ImageView";
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 17;BA.debugLine="Private lblvahedpool As Label";
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 18;BA.debugLine="Dim rs As RichString";
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
 //BA.debugLineNum = 19;BA.debugLine="End Sub";
return "";
}
/**
 * Reported row height is pnl_bk's height plus 10dip. At scale 1.5, a 120 px panel reports 120 + 15
 * = 135 px.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 41;BA.debugLine="Public Sub getHeight As Int";
 //BA.debugLineNum = 42;BA.debugLine="Return pnl_bk.Height+10dip";
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Removes pnl_bk from p so it can be placed in another container. Android allows a view only one
 * parent, so this must happen before the caller adds it.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 30;BA.debugLine="Public Sub getPanel As Panel";
 //BA.debugLineNum = 31;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 32;BA.debugLine="Return pnl_bk";
return _pnl_bk;
}
/**
 * Reported row width is pnl_bk's width plus 5dip. A 200 px panel at scale 2 reports 210 px.
 */
public int  _getwidth() throws Exception{
 //BA.debugLineNum = 45;BA.debugLine="Public Sub getWidth As Int";
 //BA.debugLineNum = 46;BA.debugLine="Return pnl_bk.Width+5dip";
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * Call once right after construction and before any other method. p is sized to the full screen
 * before the layout is loaded into it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Runs first because p.Initialize and LoadLayout both need the ba it creates.
innerInitialize(_ba);
 //BA.debugLineNum = 21;BA.debugLine="Public Sub Initialize As String";
 //BA.debugLineNum = 27;BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 28;BA.debugLine="p.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 29;BA.debugLine="p.LoadLayout(\"L_RecKalaMontakhabRow\")";
_p.LoadLayout("L_RecKalaMontakhabRow",ba);
return "";
}
/**
 * Passes kala to act_showkala through its item field and then starts that activity. Setting the
 * field first is what makes the new screen see this row's record.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLineNum = 143;BA.debugLine="Private Sub pnl_bk_Click";
 //BA.debugLineNum = 144;BA.debugLine="act_showKala.item=kala";
_act_showkala._item = _kala;
 //BA.debugLineNum = 145;BA.debugLine="StartActivity(act_showKala)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_showkala.getObject()));
 //BA.debugLineNum = 146;BA.debugLine="End Sub";
return "";
}
/**
 * Fills the row from one record. Prices are strings parsed with Double.parseDouble, so empty, null
 * or non-numeric text throws into the catch block. With FldFeeBadAzTakhfif above zero, the row
 * shows the discounted price, the struck-through grey FldFee and the percent saved; for example,
 * 90000 against 120000 gives 100 - 9000000/120000 = 25, shown as %25. A FldLink shorter than 5
 * characters after trimming shows the bundled nothing2.png; otherwise its first comma-separated
 * link is downloaded. The title is fitted to one line only after the image step, so an earlier
 * failure skips the fitting.
 */
public String  _show_data(valvinix.demochand.valvinix.mcode._adapterlistkala _item) throws Exception{
 //BA.debugLineNum = 141281280;BA.debugLine="Public Sub Show_Data(item As adapterlistkala)";
 //BA.debugLineNum = 141281281;BA.debugLine="Try";
try {
 //BA.debugLineNum = 141281282;BA.debugLine="lblvahedpool.Text=vahedpool";
_lblvahedpool.setText(BA.ObjectToCharSequence(valvinix.demochand.valvinix.mcode._vahedpool));
 //BA.debugLineNum = 141281283;BA.debugLine="kala=item";
_kala = _item;
 //BA.debugLineNum = 141281285;BA.debugLine="lbl_Title.Text=item.FldN_Kala";
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
 //BA.debugLineNum = 141281287;BA.debugLine="Dim Darsad As Double";
double _darsad = 0;
 //BA.debugLineNum = 141281288;BA.debugLine="If Val(item.FldFeeBadAzTakhfif)>0 Then";
if (Double.parseDouble(_item.FldFeeBadAzTakhfif)>0) { 
 //BA.debugLineNum = 141281289;BA.debugLine="lbl_Price.Text=NumberFormat2(Val(item.FldFeeBadA";
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLineNum = 141281291;BA.debugLine="rs.Initialize(NumberFormat(Val(item.FldFee),0,3)";
_rs.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_item.FldFee),(int) (0),(int) (3))));
 //BA.debugLineNum = 141281292;BA.debugLine="rs.Strikethrough(0,rs.Length)";
_rs.Strikethrough((int) (0),_rs.getLength());
 //BA.debugLineNum = 141281293;BA.debugLine="rs.Color(0xff878787,0,rs.Length)";
_rs.Color((int) (0xff878787),(int) (0),_rs.getLength());
 //BA.debugLineNum = 141281294;BA.debugLine="lbl_Fee.Text=rs";
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
 //BA.debugLineNum = 141281296;BA.debugLine="Darsad=100-((Val(item.FldFeeBadAzTakhfif)*100)";
_darsad = 100-((Double.parseDouble(_item.FldFeeBadAzTakhfif)*100)/Double.parseDouble(_item.FldFee));
 //BA.debugLineNum = 141281297;BA.debugLine="lbl_Darsad.Text=\"%\" & NumberFormat(Darsad, 0, 2";
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat(_darsad,(int) (0),(int) (2))));
 //BA.debugLineNum = 141281299;BA.debugLine="lbl_Fee.Visible=True";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 141281300;BA.debugLine="lbl_Darsad.Visible=True";
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLineNum = 141281302;BA.debugLine="lbl_Price.Text=NumberFormat2(Val(item.FldFee),0";
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLineNum = 141281304;BA.debugLine="lbl_Fee.Visible=False";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 141281305;BA.debugLine="lbl_Darsad.Visible=False";
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 141281308;BA.debugLine="Log(\"darsad: \" & Darsad ) 'ignore";
anywheresoftware.b4a.keywords.Common.LogImpl("429360149","darsad: "+BA.NumberToString(_darsad),anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 141281309;BA.debugLine="Log(\"lbl_Darsad.Text : \" & lbl_Darsad.Text) 'igno";
anywheresoftware.b4a.keywords.Common.LogImpl("429360150","lbl_Darsad.Text : "+_lbl_darsad.getText(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 141281310;BA.debugLine="Log(\"item.FldFee: \" & item.FldFee ) 'ignore";
anywheresoftware.b4a.keywords.Common.LogImpl("429360151","item.FldFee: "+_item.FldFee,anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 141281311;BA.debugLine="Log(\"item.FldFeeBadAzTakhfif: \" & item.FldFeeBadA";
anywheresoftware.b4a.keywords.Common.LogImpl("429360152","item.FldFeeBadAzTakhfif: "+_item.FldFeeBadAzTakhfif,anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 141281313;BA.debugLine="If item.FldLink.Trim.Length<5 Then";
if (_item.FldLink.trim().length()<5) { 
 //BA.debugLineNum = 141281314;BA.debugLine="img_Kala.Bitmap=LoadBitmap(File.DirAssets,\"noth";
_img_kala.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject());
 }else {
 //BA.debugLineNum = 141281316;BA.debugLine="Dim strs() As String=Regex.Split(\",\",item.FldL";
String[] _strs = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink);
 //BA.debugLineNum = 141281317;BA.debugLine="If strs.Length>0 Then";
if (_strs.length>0) { 
 //BA.debugLineNum = 141281318;BA.debugLine="mycode.DownloadImage(strs(0),img_kala)";
_mycode._downloadimage(ba,_strs[(int) (0)],_img_kala);
 //BA.debugLineNum = 141281319;BA.debugLine="img_kala.Enabled=True";
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 //BA.debugLineNum = 141281323;BA.debugLine="mycode.Fit_Label_TxtLine(lbl_Title,1)";
_mycode._fit_label_txtline(ba,_lbl_title,(int) (1));
 //BA.debugLineNum = 141281324;BA.debugLine="If item.FldFeeCall=1 Then";
if ((_item.FldFeeCall).equals(BA.NumberToString(1))) { 
 //BA.debugLineNum = 141281325;BA.debugLine="lbl_Fee.Visible=True";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 141281326;BA.debugLine="lblvahedpool.Visible=False";
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 141281327;BA.debugLine="lbl_Fee.Text=\"لطفا تماس بگیرید\"";
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
 //BA.debugLineNum = 141281328;BA.debugLine="lbl_Price.Visible=False";
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			// Keeps the exception for the LastException log below. The catch also logs the record
			// name already stored in kala and disables img_kala, reversing the enable set after an
			// image request.
			ba.setLastException(e);
 //BA.debugLineNum = 141281333;BA.debugLine="Log(kala.FldN_Kala)";
anywheresoftware.b4a.keywords.Common.LogImpl("429360170",_kala.FldN_Kala,0);
 //BA.debugLineNum = 141281334;BA.debugLine="img_kala.Enabled=False";
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 141281335;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("429360172",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 141281339;BA.debugLine="End Sub";
return "";
}
/**
 * Lets the framework call getPanel by name without reflection. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so the sub can read it as its Sender.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
