// Stand-in for MCA's MixinVillagerProfession: only what witcherworld calls; not the real class.
package forge.net.mca.mixin;

import com.google.common.collect.ImmutableSet;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Makes a VillagerProfession.
 */
public class MixinVillagerProfession {
    public static VillagerProfession init(String name, Predicate<Holder<PoiType>> heldWorkstation, Predicate<Holder<PoiType>> acquirableWorkstation,
                                          ImmutableSet<Item> gatherableItems, ImmutableSet<Block> secondaryJobSites, SoundEvent workSound) {
        return new VillagerProfession(name, heldWorkstation, acquirableWorkstation, gatherableItems, secondaryJobSites, workSound);
    }
}
