/*
 * Fills in missing full and initial pinyin for each city from its name and stores a sort key taken
 * from the first character of the full pinyin. It then sorts the list in place with
 * CitySortKeyComparator, which runs sortKeyOf again on each stored key.
 */
package com.draneza.hospitalapp.util;

import com.draneza.hospitalapp.http.bean.City;
import com.draneza.saf.utils.PinyinUtil;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class CitySorter {	
	
	
	/**
	 * 补全城市的全拼、简拼和排序键，并按排序键排序
	 * @param courses
	 */
	public static void sortCities(List<City> courses) {
		for (int i = 0; i < courses.size(); i++) {
			
			String name = courses.get(i).getCityName();
			String fullCsp = courses.get(i).getCityFullPy();
			String simpleCsp = courses.get(i).getCitySimplePy();
			// Cities with a null or empty name are skipped and keep whatever pinyin and sortKey
			// they already had.
			if(name!=null && name.length()>0){
				if (fullCsp==null || fullCsp.length() < 1) {
					fullCsp = PinyinUtil.getPinyin(name);
					courses.get(i).setCityFullPy(fullCsp);
				}
				if (simpleCsp==null || simpleCsp.length() < 1) {
					simpleCsp = PinyinUtil.getPinyinInitials(name);
					courses.get(i).setCitySimplePy(simpleCsp);
				}
				// An existing fullCsp is used instead of the name, so "beijing" yields the key
				// "B".
				String key = sortKeyOf(fullCsp);
				courses.get(i).setSortKey(key);
			}
						
		}
		
		// sort by sort key
		Collections.sort(courses, new CitySortKeyComparator());
		
	}
	
	
	/**
	 * 根据拼音确定排序键：首字母为英文字母时取其大写，否则为"#"
	 * @param csp
	 * @return
	 */
    static String sortKeyOf(String csp) {
		
		String key;
		
		if (csp == null) {
			return "#";
		}
		
		
		String parse = csp.trim();
		if (parse.length() == 0) {
			return "#";
		}
		
		String ch = parse.substring(0, 1);
		char c = ch.charAt(0);
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		// Only an ASCII letter as the first character after trimming counts, so " shanghai" gives
		// "S" and "3x" gives "#".
		if (pattern.matcher(c + "").matches()) {
			key = (c + "").toUpperCase();
		} else {
			key = "#";
		}
		
		return key;
	}

}
