/*
 * Raw Comparator that orders City objects by the key CitySorter.sortKeyOf derives from each city's
 * stored sort key.
 */
package com.draneza.hospitalapp.util;

import com.draneza.hospitalapp.http.bean.City;

import java.util.Comparator;

class CitySortKeyComparator implements Comparator {

	@Override
	public int compare( Object course1, Object course2 ) {
		// An element that is not a City throws ClassCastException.
		return compareBySortKey( (City)course1, (City)course2 );
	}
	
	public int compareBySortKey(City course1, City course2) {
		// get sort key
		String sk1 = CitySorter.sortKeyOf(course1.getSortKey());
		String sk2 = CitySorter.sortKeyOf(course2.getSortKey());
		
		// "#" sorts before "A" through "Z" under String.compareTo, so cities with non-letter keys
		// come first.
		return sk1.compareTo(sk2);
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
}
