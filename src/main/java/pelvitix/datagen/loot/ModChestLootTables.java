package pelvitix.datagen.loot;

/**
 * Declares no members, so this class contributes nothing on its own.
 */
public class ModChestLootTables {
}
