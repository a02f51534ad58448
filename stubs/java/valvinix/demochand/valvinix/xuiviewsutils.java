// Stand-in for XUI Views' utils module, referenced here only as a field type.
package valvinix.demochand.valvinix;

public class xuiviewsutils {
}
