/*
 * Maps a WitcherSword to its geo resources by asking the sword itself for model and texture. The
 * single-argument texture and animation lookups return null, and the stack-aware texture overload
 * is the one WitcherSwordRender calls.
 */
package pelvitix.items.weapons.swords;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class WitcherSwordModel extends GeoModel<WitcherSword> {
    @Override
    public ResourceLocation getModelResource(WitcherSword sword) {
        return sword.getSwordModel();
    }

    @Override
    public ResourceLocation getTextureResource(WitcherSword object) {
        return null;
    }

    public ResourceLocation getTextureResource(WitcherSword sword, ItemStack item) {
        return sword.getSwordTexture(item);
    }

    @Override
    public ResourceLocation getAnimationResource(WitcherSword object) {
        return null;
    }
}
