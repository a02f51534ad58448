package valvinix.demochand.valvinix;

/**
 * The invoice details screen of the larger program, not in this code: the rows start it after setting _shomarefaktor.
 */
public class act_rizfactorshow extends android.app.Activity {
public static String _shomarefaktor = "";
public static Class<?> getObject() {
	return act_rizfactorshow.class;
}
}
