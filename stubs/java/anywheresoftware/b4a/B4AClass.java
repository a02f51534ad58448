// Replacement for the B4A runtime's B4AClass: the base of every B4A class module.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
