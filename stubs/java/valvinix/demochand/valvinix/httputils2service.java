// Stand-in for OkHttpUtils2's service module, referenced here only as a field type.
package valvinix.demochand.valvinix;

public class httputils2service {
}
