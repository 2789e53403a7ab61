/*
 * Declares an empty class with no fields, constructors or methods.
 */
package pelvitix.world.features;

public class DeerPostConfiguration {}
