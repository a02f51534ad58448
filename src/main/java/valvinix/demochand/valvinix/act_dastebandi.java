package valvinix.demochand.valvinix;

/**
 * The category screen of one main group of the larger program, not in this code: the rows start it after setting _c_grooh.
 */
public class act_dastebandi extends android.app.Activity {
public static String _c_grooh = "";
public static Class<?> getObject() {
	return act_dastebandi.class;
}
}
