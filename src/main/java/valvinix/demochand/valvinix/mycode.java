package valvinix.demochand.valvinix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Code module of shared helpers: stored objects, value checks, label fitting and image downloads.
 */
public class mycode {
/**
 * The List stored under the key in the app's files (Java serialization); an empty List when none is
 * stored.
 */
public static anywheresoftware.b4a.objects.collections.List  _readobject(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
java.io.File _f = new java.io.File(_ba.context.getFilesDir(),_key);
if (_f.exists()) {
try (java.io.ObjectInputStream _in = new java.io.ObjectInputStream(new java.io.FileInputStream(_f))) {
_l.setObject(_in.readObject());
}
}
return _l;
}
/**
 * The whole number in the text, else 0.
 */
public static int  _is_int(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
try {
return (int) (Double.parseDouble(_str.trim()));
 } catch (Exception e) {
return (int) (0);
 }
}
/**
 * "" for null or "null", else the text.
 */
public static String  _is_null(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
if (_str == null || _str.equals("null")) {
return "";
 }
return _str;
}
/**
 * Shrinks the label's text size until its text fits that many lines of the label's width.
 */
public static String  _fit_label_txtline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _lines) throws Exception{
TextView _t = _lbl.getObject();
Paint _paint = new Paint(_t.getPaint());
float _width = (_lbl.getWidth()-_t.getPaddingLeft()-_t.getPaddingRight())*_lines;
float _size = _t.getTextSize();
while (_size>1 && _paint.measureText(_lbl.getText())>_width) {
_size = _size-1;
_paint.setTextSize(_size);
}
_t.setTextSize(TypedValue.COMPLEX_UNIT_PX,_size);
return "";
}
/**
 * Fetches the image off the main thread and sets it; a bad link leaves the view as it was.
 */
public static String  _downloadimage(anywheresoftware.b4a.BA _ba,final String _link,final anywheresoftware.b4a.objects.ImageViewWrapper _iv) throws Exception{
new Thread(new Runnable() {
public void run() {
try (java.io.InputStream _in = new java.net.URL(_link).openStream()) {
final Bitmap _bmp = BitmapFactory.decodeStream(_in);
if (_bmp != null) {
BA.handler.post(new Runnable() {
public void run() {
_iv.setBitmap(_bmp);
}
});
}
 } catch (Exception e) {
BA.LogInfo("DownloadImage " + _link + ": " + e);
 }
}
}).start();
return "";
}
}
