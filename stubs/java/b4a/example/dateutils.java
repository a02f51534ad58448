// Stand-in for the DateUtils library module, referenced here only as a field type.
package b4a.example;

public class dateutils {
}
