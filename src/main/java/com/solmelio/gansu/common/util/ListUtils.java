/*
 * Null-tolerant list helpers: an emptiness test, a count of targets that are absent from another
 * list, and predicate filtering into a new, trimmed ArrayList.
 */
package com.solmelio.gansu.common.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static int countMissing(List<?> ids, List<?> targets) {
		// Empty or null targets give 0, and empty or null ids give every target. Otherwise each
		// target missing from ids is counted, duplicates included: ids [1,2] and targets [2,3,3]
		// give 2.
		return isEmpty(targets) ? 0 : (isEmpty(ids) ? targets.size() : getContainsCount(ids, targets));
	}

	private static int getContainsCount(List<?> ids, List<?> targets) {
		int count = 0;
		for (Object target : targets) {
			if (!ids.contains(target)) {
				count++;
			}
		}
		return count;
	}

	public static <T> List<T> filter(List<T> list, ItemPredicate<T> predicate) {
		List<T> filtered = new ArrayList<>();
		// list must not be null; iterating over a null list throws NullPointerException.
		for (T item : list) {
			if (predicate.test(item)) {
				filtered.add(item);
			}
		}

		((ArrayList<T>) filtered).trimToSize();
		return filtered;
	}

	public interface ItemPredicate<T> {

		boolean test(T item);

	}

}
