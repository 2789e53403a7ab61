// Stand-in for Forge's IConditionBuilder: only what witcherworld calls; not the real class.
package net.minecraftforge.common.crafting.conditions;

/** Helpers for recipe conditions in data generation. */
public interface IConditionBuilder {
}
