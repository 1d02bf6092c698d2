/*
 * Defines a class with no fields, methods or declared constructors.
 */
package com.syvavel.ch.smartnewcountryside.entity;

public class NullEntity {

}
