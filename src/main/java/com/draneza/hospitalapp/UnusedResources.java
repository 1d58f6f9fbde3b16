/*
 * Declares an empty final class: no constants, fields or methods.
 */
package com.draneza.hospitalapp;

public final class UnusedResources {
}
