/*
 * Checks that a password is 8 to 16 characters long and mixes ASCII letters with digits, returning
 * an error code. The flag fields are reset at every in-range call, so concurrent calls on one
 * instance would interfere.
 */
package com.draneza.saf.utils;

public class PasswordChecker {
	

	private boolean hasDigit = false;
	private boolean hasLetter = false;
	private boolean hasIllegalChar = false;
	
	private boolean isLetter(char ch) {
		if (ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z') {
			return true;
		} else 
			return false;
	}
	
	private boolean isDigit(char ch) {
		if (ch >= '0' && ch <= '9') {
			return true;
		} else 
			return false;
	}
	
	
	// 0: valid, -1: length not within 8..16, -2: not letters and digits mixed
	public int checkStrength(String pwd) {
		int errCode = 0;
		
		// A null pwd throws NullPointerException here.
		int len = pwd.length();
		if (len < 8 || len > 16) {
			errCode = -1;
		} else {		
			hasDigit = false;
			hasLetter = false;
			hasIllegalChar = false;
			// Any character other than an ASCII letter or digit, such as '_' or a non-Latin
			// letter, stops the scan and yields -2; e.g. "abc12345" returns 0 and "abcdefgh"
			// returns -2.
			for (int i = 0; i < len; i++) {
				if (isLetter(pwd.charAt(i))) {
					hasLetter = true;
					continue;
				} else if (isDigit(pwd.charAt(i))) {
					hasDigit = true;
					continue;
				} else {
					hasIllegalChar = true;
					break;
				}
			}
			if (!hasLetter || !hasDigit || hasIllegalChar) 
				errCode = -2;
		}
				
		return errCode;
	}	
}
