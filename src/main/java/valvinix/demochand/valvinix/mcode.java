/*
 * Holds the app-wide state that screens and rows read directly: the settings record _s, text
 * switches, the cart _sabad, and the record types for items, groups and orders. _process_globals
 * must run before any of it is read, because until then _s and _sabad are null. main runs it once
 * per process. Calling it again replaces every value with its default and leaves an empty cart.
 */
package valvinix.demochand.valvinix;

import anywheresoftware.b4a.BA;

/**
 * Code module with the shop's types, its settings and the cart that the rows add to.
 */
public class mcode {
/**
 * The unit text that rows put next to prices.
 */
public static String _vahedpool = "";
public static String _wshowmaingroup = "";
public static String _forooshbishazmojoodi = "";
public static boolean _whidebmande = false;
public static String _feetip = "";
public static String _page = "";
public static anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public static anywheresoftware.b4a.objects.collections.List _listkala = null;
/**
 * The cart: the items that have a count.
 */
public static anywheresoftware.b4a.objects.collections.List _sabad = null;
public static _setting _s = null;
/**
 * Server address and key, plus the two colours the top bar uses: background and text.
 */
public static class _setting{
public String UrlMain = "";
public String ApiKey = "";
public int TopPanelBackColor;
public int BottomTextColor;
}
/**
 * Prices are kept as text and parsed with Double.parseDouble, so a non-number makes a row's fill
 * stop early. FldFeeBadAzTakhfif above 0 marks a discount, FldFeeCall "1" hides the price,
 * FldTedadJoz is the loose count that decides cart membership, and FldC_Kala identifies the item
 * in the cart.
 */
public static class _adapterlistkala{
public String FldC_Kala = "";
public String FldN_Kala = "";
public String FldACode_C = "";
public String FldN_Vahed_Kol = "";
public String FldN_Vahed = "";
public int FldMande;
public int FldTedadKarton;
public int FldTedadkol;
public int FldTedadJoz;
public String FldFee = "";
public String FldFeeBadAzTakhfif = "";
public String FldTozihat = "";
public String FldLink = "";
public String FldLink1 = "";
public String FldMin = "";
public String FldMax = "";
public String Esh_C_Kala = "";
public String Esh_N_Kala = "";
public String FldFeeCall = "";
public int FldPorForoosh;
public String FldC_M_GroohKala = "";
public String FldC_S_GroohKala = "";
public String FldDate = "";
public String Eshan = "";
public String Takhfif1 = "";
public String Takhfif2 = "";
public String Takhfif3 = "";
public String Takhfif4 = "";
public String Takhfif5 = "";
}
/**
 * Serializable, since the group list is stored in the app's files (see mycode._readobject).
 */
public static class _adapterlistgroohkala implements java.io.Serializable{
public String FldId = "";
public String FldC_M_GroohKala = "";
public String FldC_S_GroohKala = "";
public String FldN_S_GroohKala = "";
public String FldLink = "";
}
public static class _adapterlistsefaresh{
public String FldShomareFaktor = "";
public String FldDate = "";
public String FldTedadKalaDarFaktor = "";
public String FldFeeFaktor = "";
public String takhfif = "";
}
public static String  _process_globals() throws Exception{
_s = new _setting();
// the store server of this machine (stubs/server)
_s.UrlMain = "localhost:18443";
_s.ApiKey = "demochand-key";
_s.TopPanelBackColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (121),(int) (107));
_s.BottomTextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
_vahedpool = "\u062a\u0648\u0645\u0627\u0646";
// Under this value RowsTest expects the main-group row to open act_dastebandi, and to open
// act_listkaladefault once it is "TRUE".
_wshowmaingroup = "true";
_forooshbishazmojoodi = "0";
_whidebmande = anywheresoftware.b4a.keywords.Common.False;
_feetip = "0";
_page = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_sabad = new anywheresoftware.b4a.objects.collections.List();
// Only the cart is initialized, since rows and the top bar call getSize, Add and RemoveAt on it at
// once.
_sabad.Initialize();
return "";
}
/**
 * Persian digits to 0-9.
 */
public static String  _convertnumberspersian2english(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
// Replaces U+06F0 to U+06F9 with 0 to 9 in turn, so "۱۴۰" becomes "140". Every other character,
// including other digit forms, is left unchanged.
for (int _i = 0; _i <= 9; _i++) {
_str = _str.replace(String.valueOf((char) (0x06f0 + _i)),BA.NumberToString(_i));
}
return _str;
}
}
