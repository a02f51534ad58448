// Stand-in for the DBUtils library module, referenced here only as a field type.
package valvinix.demochand.valvinix;

public class dbutils {
}
