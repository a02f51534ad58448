package valvinix.demochand.valvinix;

/**
 * The product list of one group of the larger program, not in this code: the rows start it after setting _group.
 */
public class act_listkaladefault extends android.app.Activity {
public static mcode._adapterlistgroohkala _group = null;
public static Class<?> getObject() {
	return act_listkaladefault.class;
}
}
