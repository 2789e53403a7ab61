/*
 * Declares an empty class in the datagen package; it has no members.
 */
package pelvitix.datagen;

public class ModBlockStateProvider {

}
