// Replacement for the Hitex recycler library's utilities: filtering a list of typed items by one field.
package wir.hitex.recycler;

import anywheresoftware.b4a.objects.collections.List;

public class Hitex_Utils {
	public class Filter {
		private final String field;
		private final List list;

		Filter(String field, List list) {
			this.field = field;
			this.list = list;
		}

		/** The items whose field equals the value. */
		public List Matches(Object value) throws Exception {
			List result = new List();
			result.Initialize();
			for (Object item : list.getObject()) {
				if (String.valueOf(value).equals(String.valueOf(item.getClass().getField(field).get(item))))
					result.Add(item);
			}
			return result;
		}
	}

	public Filter FilterSearchList(String field, List list) {
		return new Filter(field, list);
	}
}
