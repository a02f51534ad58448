// A module of the larger program that this code names only as a field type.
package valvinix.demochand.valvinix;

public class act_tamas {
}
