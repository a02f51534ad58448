package valvinix.demochand.valvinix;

/**
 * The product screen of the larger program, not in this code: the rows start it after setting _item.
 */
public class act_showkala extends android.app.Activity {
public static mcode._adapterlistkala _item = null;
public static Class<?> getObject() {
	return act_showkala.class;
}
}
