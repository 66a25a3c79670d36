/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.quadevio.nomadic.data.source.remote.model;

public class Property {

}
